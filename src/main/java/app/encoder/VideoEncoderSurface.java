package app.encoder;

import android.view.Surface;

/** An encoder input fed through the codec's input surface. */
public final class VideoEncoderSurface {
    public final Surface surface;

    public VideoEncoderSurface(Surface surface) {
        this.surface = surface;
    }
}
