/*
 * Keeps one ChannelHolder, set at construction and never replaced afterwards.
 */
package app.dispatch;

public final class LogDispatcher {
    public final ChannelHolder channelHolder;

    public LogDispatcher(ChannelHolder channelHolder) {
        this.channelHolder = channelHolder;
    }
}
