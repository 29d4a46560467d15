package app.camera;

import android.util.Range;
import android.util.Size;

/** A request for a surface to record into, at a size and frame rate range (null for any). */
public final class OutputSurfaceRequest {
    public final CameraInfoHolder cameraInfo;
    public final Size resolution;
    public final Range<Integer> frameRate;
    /** Set once a surface was provided for the request, or it was refused. */
    public boolean serviced;

    public OutputSurfaceRequest(CameraInfoHolder cameraInfo, Size resolution, Range<Integer> frameRate) {
        this.cameraInfo = cameraInfo;
        this.resolution = resolution;
        this.frameRate = frameRate;
    }

    public boolean isServiced() {
        return serviced;
    }
}
