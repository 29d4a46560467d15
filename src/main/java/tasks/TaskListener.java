/*
 * Callback that is told of an Exception raised by a task.
 */
package tasks;

public interface TaskListener {
    void onException(Exception e);
}
