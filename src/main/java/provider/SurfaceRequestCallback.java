package provider;

import A.SurfaceRequest;

/**
 * Gives a Surface to a preview surface request.
 */
public interface SurfaceRequestCallback {
    void provideSurface(SurfaceRequest request);
}
