package provider;

import A.d1_2;

/**
 * Gives a Surface to a preview surface request.
 */
public interface SurfaceRequestCallback {
    void provideSurface(d1_2 request);
}
