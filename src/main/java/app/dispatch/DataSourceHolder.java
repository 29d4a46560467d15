/*
 * Keeps one ChannelHolder, set at construction and never replaced.
 */
package app.dispatch;

public final class DataSourceHolder {
    public final ChannelHolder channelHolder;

    public DataSourceHolder(ChannelHolder channelHolder) {
        this.channelHolder = channelHolder;
    }
}
