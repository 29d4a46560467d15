package app.binding;

import app.encoder.VideoEncoderImpl;
import app.log.LogHelper;
import app.recorder.EncoderSession;
import app.recorder.EncoderSessionHolder;

import tasks.TaskCallback;

/** Kind 25: hands the recorder's current session's configured encoder to the recorder. */
public final class CallbackBinder implements TaskCallback<Object> {
    public final int kind;
    public final EncoderSessionHolder holder;
    public final EncoderSession session;

    public CallbackBinder(int kind, EncoderSessionHolder holder, EncoderSession session) {
        this.kind = kind;
        this.holder = holder;
        this.session = session;
    }

    @Override
    public void onSuccess(Object encoder) {
        // A session that a later surface request replaced keeps its encoder to itself.
        if (holder.recorder.encoderSession != session) {
            return;
        }
        holder.recorder.videoEncoder = (VideoEncoderImpl) encoder;
    }

    @Override
    public void onFailure(Throwable t) {
        LogHelper.error("Recorder", "VideoEncoder Setup error: " + session, t);
    }
}
