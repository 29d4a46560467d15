package app.status;

/** Whether the channel is active, read when the task runs. */
public final class ChannelState {
    public volatile boolean active;
}
