/*
 * A Resolver that stores the completer it is handed on an EncoderSession, then returns a label
 * naming the future and the session.
 */
package app.recorder;

import app.futures.CompleterHolder;
import app.util.FutureFactory;

/** Hands the session the completer of its ready-to-release (kind 0) or released (kind 1) future. */
public final class SessionCompleter implements FutureFactory.Resolver {
    public final EncoderSession session;
    public final int kind;

    public SessionCompleter(EncoderSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CompleterHolder completer) {
        // Any kind other than 0 is handled as kind 1, the released future.
        if (kind == 0) {
            session.readyToReleaseCompleter = completer;
            return "ReadyToReleaseFuture " + session;
        }
        session.releasedCompleter = completer;
        return "ReleasedFuture " + session;
    }
}
