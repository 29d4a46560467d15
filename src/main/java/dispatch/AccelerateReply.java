/*
 * A SimpleReply with no additions; the bucket tests pair it with adapter kind 14.
 */
package dispatch;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

public final class AccelerateReply extends SimpleReply {
    public AccelerateReply(ArrayList wrapped, BasicMessageChannel.Reply reply) {
        super(wrapped, reply);
    }
}
