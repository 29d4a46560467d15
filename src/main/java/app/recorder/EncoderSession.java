/*
 * Mutable state for one encoder's lifecycle, shared by the code that drives it. The state starts
 * at NOT_INITIALIZED, and SessionCompleter fills the completer fields.
 */
package app.recorder;

import app.camera.OutputSurfaceRequest;
import app.encoder.EncoderSettings;
import app.encoder.VideoEncoderImpl;
import app.futures.CompleterFuture;
import app.futures.CompleterHolder;

import java.util.concurrent.Executor;
import java.util.function.Function;

/** One video encoder configured for one surface request. */
public final class EncoderSession {
    public final Function<EncoderSettings, VideoEncoderImpl> encoderFactory;
    /** Where the session's own callbacks run. */
    public final Executor executor;
    /** Where the encoder is created. */
    public final Executor ioExecutor;
    public EncoderSessionState state = EncoderSessionState.NOT_INITIALIZED;
    public OutputSurfaceRequest request;
    public VideoEncoderImpl encoder;
    public CompleterFuture readyToReleaseFuture;
    public CompleterFuture releasedFuture;
    /**
     * SessionCompleter kind 0 stores this completer; kind 1 stores releasedCompleter.
     */
    public CompleterHolder readyToReleaseCompleter;
    public CompleterHolder releasedCompleter;

    /**
     * RecorderState passes its sequential executor as executor and its other executor as
     * ioExecutor.
     */
    public EncoderSession(Function<EncoderSettings, VideoEncoderImpl> encoderFactory, Executor executor,
            Executor ioExecutor) {
        this.encoderFactory = encoderFactory;
        this.executor = executor;
        this.ioExecutor = ioExecutor;
    }
}
