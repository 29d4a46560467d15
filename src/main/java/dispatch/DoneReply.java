/*
 * A SimpleReply with no additions; tests pair it with kind 17's argument-free success.
 */
package dispatch;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

public final class DoneReply extends SimpleReply {
    public DoneReply(ArrayList wrapped, BasicMessageChannel.Reply reply) {
        super(wrapped, reply);
    }
}
