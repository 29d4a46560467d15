/*
 * A SimpleReply with no additions; tests pair it with kind 11's boolean success.
 */
package dispatch;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

public final class BooleanReply extends SimpleReply {
    public BooleanReply(ArrayList wrapped, BasicMessageChannel.Reply reply) {
        super(wrapped, reply);
    }
}
