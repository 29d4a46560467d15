package app.camera;

import java.nio.ByteBuffer;

/**
 * A captured image handed in by the camera pipeline: its planes, and close() once it is used.
 */
public interface ImageProxy {
    void close();

    Plane[] getPlanes();

    interface Plane {
        ByteBuffer getBuffer();

        int getRowStride();

        int getPixelStride();
    }
}
