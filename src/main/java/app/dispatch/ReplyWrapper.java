package app.dispatch;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

/** A reply list and where to send it. */
public final class ReplyWrapper {
    public final ArrayList replyList;
    public final BasicMessageChannel.Reply reply;

    public ReplyWrapper(ArrayList replyList, BasicMessageChannel.Reply reply) {
        this.replyList = replyList;
        this.reply = reply;
    }
}
