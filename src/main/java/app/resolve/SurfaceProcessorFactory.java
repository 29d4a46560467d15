package app.resolve;

import app.camera.CameraInfoHolder;
import app.recorder.EncoderProfileHolder;

import androidx.camera.core.impl.h_2;

public final class SurfaceProcessorFactory {
    private SurfaceProcessorFactory() {
    }

    /**
     * The camera's profile is used when the media spec wants no mime type or the profile's own;
     * otherwise the spec's mime type (AVC when none) goes without a profile.
     */
    public static SurfaceRequestResult resolve(CameraInfoHolder camera, EncoderProfileHolder spec, h_2 profile) {
        if (profile != null && (spec.mimeType == null || spec.mimeType.equals(profile.mimeType))) {
            return new SurfaceRequestResult(profile.mimeType, profile);
        }
        return new SurfaceRequestResult(spec.mimeType != null ? spec.mimeType : "video/avc", null);
    }
}
