/*
 * A SimpleReply subclass with nothing added; success puts its value ahead of the wrapped list.
 */
package dispatch;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

public final class NullResultReply extends SimpleReply {
    public NullResultReply(ArrayList wrapped, BasicMessageChannel.Reply reply) {
        super(wrapped, reply);
    }
}
