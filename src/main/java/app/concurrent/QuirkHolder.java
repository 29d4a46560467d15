/*
 * Handles the result of configuring a session's encoder. On success it stores the encoder in the
 * session and marks the session READY. On failure it logs the error and marks the session
 * RELEASED.
 */
package app.concurrent;

import app.encoder.VideoEncoderImpl;
import app.log.LogHelper;
import app.recorder.EncoderSession;
import app.recorder.EncoderSessionState;

import tasks.TaskCallback;

/** Kind 19: a session's configure result; the configured encoder makes the session READY. */
public final class QuirkHolder implements TaskCallback<Object> {
    public final int kind;
    public final EncoderSession session;

    public QuirkHolder(int kind, EncoderSession session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public void onSuccess(Object encoder) {
        // The cast expects a VideoEncoderImpl; any other result type throws ClassCastException
        // here, before the state changes.
        session.encoder = (VideoEncoderImpl) encoder;
        session.state = EncoderSessionState.READY;
    }

    @Override
    public void onFailure(Throwable t) {
        LogHelper.error("VideoEncoderSession", "VideoEncoder configuration failed.", t);
        // The session's encoder field is left as it was on failure.
        session.state = EncoderSessionState.RELEASED;
    }
}
