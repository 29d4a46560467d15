/*
 * A SimpleReply subclass with nothing added; success and error come straight from SimpleReply.
 */
package dispatch;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

public final class CompletionReply extends SimpleReply {
    public CompletionReply(ArrayList wrapped, BasicMessageChannel.Reply reply) {
        super(wrapped, reply);
    }
}
