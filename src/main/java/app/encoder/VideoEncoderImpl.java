package app.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import app.log.LogHelper;

import java.io.IOException;
import java.io.UncheckedIOException;

/** A video encoder over a MediaCodec, configured from its settings on creation. */
public final class VideoEncoderImpl {
    public final String tag = "VideoEncoder";
    public final MediaCodec mediaCodec;
    private final MediaFormat format;
    public EncoderState state;
    /** A VideoEncoderSurface for surface input, else null. */
    public Object input;
    public boolean sourceStopSignalled;
    public boolean useStopForFlush;
    /** The codec was flushed, or stopped in place of a flush, when encoding stopped. */
    public boolean flushedAfterStop;

    public VideoEncoderImpl(EncoderSettings s) {
        try {
            mediaCodec = MediaCodec.createEncoderByType(s.mimeType);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        format = MediaFormat.createVideoFormat(s.mimeType, s.resolution.getWidth(), s.resolution.getHeight());
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, s.colorFormat);
        format.setInteger(MediaFormat.KEY_BIT_RATE, s.bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, s.frameRate);
        format.setInteger(MediaFormat.KEY_CAPTURE_RATE, s.captureFrameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, s.iFrameInterval);
        if (s.profile != -1) {
            format.setInteger(MediaFormat.KEY_PROFILE, s.profile);
        }
        if (s.dataSpace == DataSpaceMode.FALLBACK) {
            format.setInteger(MediaFormat.KEY_COLOR_STANDARD, MediaFormat.COLOR_STANDARD_BT709);
            format.setInteger(MediaFormat.KEY_COLOR_TRANSFER, MediaFormat.COLOR_TRANSFER_SDR_VIDEO);
            format.setInteger(MediaFormat.KEY_COLOR_RANGE, MediaFormat.COLOR_RANGE_LIMITED);
        }
        configure();
    }

    private void configure() {
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        boolean surface = format.getInteger(MediaFormat.KEY_COLOR_FORMAT)
                == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
        input = surface ? new VideoEncoderSurface(mediaCodec.createInputSurface()) : null;
        setState(EncoderState.CONFIGURED);
    }

    public void setState(EncoderState s) {
        LogHelper.debug(tag, "Transitioning encoder internal state: " + state + " --> " + s);
        state = s;
    }

    public void start() {
        // A codec stopped in place of a flush must be configured again; a flushed one only starts.
        if (flushedAfterStop && useStopForFlush) {
            configure();
        }
        flushedAfterStop = false;
        mediaCodec.start();
        setState(EncoderState.STARTED);
    }

    public void pause() {
        setState(EncoderState.PAUSED);
    }

    /** Back to a freshly configured codec, with a new input. */
    public void reset() {
        mediaCodec.reset();
        configure();
    }

    public void releaseInternal() {
        mediaCodec.release();
        setState(EncoderState.RELEASED);
    }
}
