package app.media;

import android.media.MediaCodecInfo;
import android.util.Range;
import android.util.Size;

import app.camera.CameraInfoHolder;
import app.encoder.EncoderSettings;
import app.encoder.EncoderSettingsBuilder;
import app.recorder.SurfaceFormat;

import androidx.camera.core.impl.O0_2;
import androidx.camera.core.impl.h_2;

import java.util.function.Supplier;

/**
 * Surface-input encoder settings for a request: bitrate and profile from the encoder profile
 * (from the video spec when there is none), frame rate from the request's range, else the
 * profile's, else 30; one key frame a second; data space left unspecified.
 */
public final class SurfaceRequestFactory implements Supplier<EncoderSettings> {
    private final String mimeType;
    private final O0_2 timebase;
    private final SurfaceFormat format;
    private final Size resolution;
    private final h_2 profile;
    private final Range<Integer> frameRate;

    public SurfaceRequestFactory(String mimeType, O0_2 timebase, SurfaceFormat format, Size resolution, h_2 profile,
            CameraInfoHolder camera, Range<Integer> frameRate) {
        this.mimeType = mimeType;
        this.timebase = timebase;
        this.format = format;
        this.resolution = resolution;
        this.profile = profile;
        this.frameRate = frameRate;
    }

    @Override
    public EncoderSettings get() {
        EncoderSettingsBuilder b = new EncoderSettingsBuilder();
        b.mimeType = mimeType;
        b.inputTimebase = timebase;
        b.resolution = resolution;
        b.colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
        b.frameRate = frameRate != null ? frameRate.getUpper() : profile != null ? profile.frameRate : 30;
        b.captureFrameRate = b.frameRate;
        b.iFrameInterval = 1;
        if (profile != null) {
            b.profile = profile.profile;
            b.bitrate = profile.bitrate;
        } else {
            b.bitrate = format.bitrate;
        }
        return b.build();
    }
}
