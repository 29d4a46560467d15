/*
 * A SimpleReply subclass that adds no fields or behaviour of its own.
 */
package dispatch;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

public final class AckReply extends SimpleReply {
    public AckReply(ArrayList wrapped, BasicMessageChannel.Reply reply) {
        super(wrapped, reply);
    }
}
