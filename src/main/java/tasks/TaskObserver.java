package tasks;

/** Marks an object that watches a task. */
public interface TaskObserver {
}
