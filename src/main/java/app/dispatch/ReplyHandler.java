package app.dispatch;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

/**
 * Reads a channel answer (kind 2): a one-element list is the value, a longer list is code,
 * message and details, anything else means the other end was not reached.
 */
public final class ReplyHandler implements BasicMessageChannel.Reply {
    public final ListenerAdapter listener;
    public final int kind;

    public ReplyHandler(ListenerAdapter listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void reply(Object obj) {
        List list = obj instanceof List ? (List) obj : null;
        if (list == null || list.isEmpty()) {
            listener.error(new ChannelError("channel-error", "No answer came back on the channel.", ""));
        } else if (list.size() > 1) {
            listener.error(new ChannelError((String) list.get(0), (String) list.get(1), list.size() > 2 ? list.get(2) : null));
        } else {
            listener.success(list.get(0));
        }
    }
}
