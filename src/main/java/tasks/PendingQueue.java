package tasks;

/** Holds the pending result; null when there is none. */
public final class PendingQueue {
    public Object result;

    public void setResult(Object result) {
        this.result = result;
    }
}
