/*
 * A SimpleReply with no additions; tests pair it with kind 9's versioning results.
 */
package dispatch;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

public final class VersioningReply extends SimpleReply {
    public VersioningReply(ArrayList wrapped, BasicMessageChannel.Reply reply) {
        super(wrapped, reply);
    }
}
