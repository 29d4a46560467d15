/*
 * Runnable cleanup whose kind picks the work; kind 0 releases a Surface and then its
 * SurfaceTexture.
 */
package cleanup;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Kind 0: releases a provided preview Surface and the SurfaceTexture behind it.
 */
public final class SurfaceCleanup implements Runnable {
    public final int kind;
    public final Surface surface;
    public final SurfaceTexture texture;

    public SurfaceCleanup(int kind, Surface surface, SurfaceTexture texture) {
        this.kind = kind;
        this.surface = surface;
        this.texture = texture;
    }

    @Override
    public void run() {
        // Any kind other than 0 matches no case, so run does nothing.
        switch (kind) {
            case 0:
                // Both must be non-null for kind 0, or run throws NullPointerException.
                surface.release();
                texture.release();
                break;
        }
    }
}
