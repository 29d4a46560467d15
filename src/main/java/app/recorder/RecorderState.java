package app.recorder;

import app.encoder.EncoderSettings;
import app.encoder.ExecutorHolder;
import app.encoder.VideoEncoderImpl;

import androidx.camera.core.impl.h_2;

import java.util.concurrent.Executor;
import java.util.function.Function;

/** A video recorder's state: its encoder session, media spec and configured encoder. */
public final class RecorderState {
    public final Function<EncoderSettings, VideoEncoderImpl> encoderFactory = VideoEncoderImpl::new;
    public final Executor sequentialExecutor;
    public final Executor executor;
    /** The observable media spec, holding an EncoderProfileHolder. */
    public final ExecutorHolder mediaSpec;
    /** The camera's encoder profile, or null. */
    public h_2 encoderProfiles;
    /** Whether the codec's default data space is to be set when the quirk asks for it. */
    public boolean defaultDataSpace;
    public EncoderSession encoderSession;
    public EncoderSettings encoderConfig;
    public VideoEncoderImpl videoEncoder;

    public RecorderState(Executor sequentialExecutor, Executor executor, EncoderProfileHolder mediaSpec) {
        this.sequentialExecutor = sequentialExecutor;
        this.executor = executor;
        this.mediaSpec = new ExecutorHolder(mediaSpec);
        encoderSession = new EncoderSession(encoderFactory, sequentialExecutor, executor);
    }

    public static Object currentValue(ExecutorHolder holder) {
        return holder.currentValue.value;
    }
}
