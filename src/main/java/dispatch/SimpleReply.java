package dispatch;

import app.util.ErrorMapper;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

/** Answers one channel message: the result list, or the error list. */
public class SimpleReply {
    public final ArrayList wrapped;
    public final BasicMessageChannel.Reply reply;

    public SimpleReply(ArrayList wrapped, BasicMessageChannel.Reply reply) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    /** Puts the value at index 0, ahead of what the list holds, and replies with the list. */
    public void success(Object value) {
        wrapped.add(0, value);
        reply.reply(wrapped);
    }

    public void error(Throwable t) {
        reply.reply(ErrorMapper.wrapError(t));
    }
}
