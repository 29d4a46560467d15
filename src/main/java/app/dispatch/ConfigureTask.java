/*
 * Resolver for FutureFactory: given a completer, it queues creation of the encoder on the
 * session's io executor and returns a label naming the request.
 */
package app.dispatch;

import app.camera.OutputSurfaceRequest;
import app.encoder.EncoderSettings;
import app.futures.CompleterHolder;
import app.recorder.EncoderSession;
import app.util.FutureFactory;

/** Kind 3: creates the session's encoder from the settings on its io executor and completes with it. */
public final class ConfigureTask implements FutureFactory.Resolver {
    public final EncoderSession session;
    public final OutputSurfaceRequest request;
    public final EncoderSettings settings;
    public final int kind;

    public ConfigureTask(EncoderSession session, OutputSurfaceRequest request, EncoderSettings settings, int kind) {
        this.session = session;
        this.request = request;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CompleterHolder completer) {
        // The factory runs on the io executor, not the caller's thread, so the completer is set
        // later, from that executor.
        session.ioExecutor.execute(() -> {
            try {
                completer.set(session.encoderFactory.apply(settings));
            } catch (RuntimeException e) {
                completer.setException(e);
            }
        });
        // Built from the request's toString and returned to FutureFactory as the resolver's
        // result.
        return "ConfigureVideoEncoder " + request;
    }
}
