/*
 * A SimpleReply with no additions; tests pair it with kind 7, which replies null first.
 */
package dispatch;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

public final class EmptyResultReply extends SimpleReply {
    public EmptyResultReply(ArrayList wrapped, BasicMessageChannel.Reply reply) {
        super(wrapped, reply);
    }
}
