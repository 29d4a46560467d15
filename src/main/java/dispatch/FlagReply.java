/*
 * A SimpleReply with no additions; tests pair it with kind 12's failure path.
 */
package dispatch;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

public final class FlagReply extends SimpleReply {
    public FlagReply(ArrayList wrapped, BasicMessageChannel.Reply reply) {
        super(wrapped, reply);
    }
}
