package app.flow;

/** A switch read when the task runs. */
public final class ResponseHolder {
    public volatile boolean enabled;
}
