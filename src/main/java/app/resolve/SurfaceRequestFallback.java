/*
 * Wraps a SurfaceRequestFactory made once with a null encoder profile, so the settings take the
 * video spec's bitrate, a profile of -1, and the range's upper frame rate or else 30.
 */
package app.resolve;

import android.util.Range;
import android.util.Size;

import app.camera.CameraInfoHolder;
import app.encoder.EncoderSettings;
import app.media.SurfaceRequestFactory;
import app.recorder.SurfaceFormat;

import androidx.camera.core.impl.O0_2;

import java.util.function.Supplier;

/** Encoder settings for a request when no encoder profile matches. */
public final class SurfaceRequestFallback implements Supplier<EncoderSettings> {
    private final SurfaceRequestFactory settings;

    public SurfaceRequestFallback(String mimeType, O0_2 timebase, SurfaceFormat format, Size resolution,
            CameraInfoHolder camera, Range<Integer> frameRate) {
        settings = new SurfaceRequestFactory(mimeType, timebase, format, resolution, null, camera, frameRate);
    }

    @Override
    public EncoderSettings get() {
        // Each call builds a new EncoderSettings from the same inputs.
        return settings.get();
    }
}
