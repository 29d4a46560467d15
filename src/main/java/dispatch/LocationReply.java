/*
 * A SimpleReply with no additions; tests pair it with kind 8's location results.
 */
package dispatch;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

public final class LocationReply extends SimpleReply {
    public LocationReply(ArrayList wrapped, BasicMessageChannel.Reply reply) {
        super(wrapped, reply);
    }
}
