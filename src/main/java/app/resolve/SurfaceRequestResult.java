package app.resolve;

import androidx.camera.core.impl.h_2;

/** The mime type to encode with, and the encoder profile matching it (or null). */
public final class SurfaceRequestResult {
    public final String mimeType;
    public final h_2 profile;

    public SurfaceRequestResult(String mimeType, h_2 profile) {
        this.mimeType = mimeType;
        this.profile = profile;
    }
}
