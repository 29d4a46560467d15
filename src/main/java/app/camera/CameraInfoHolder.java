package app.camera;

/**
 * What a camera tells of itself to the pieces that configure its outputs.
 */
public final class CameraInfoHolder {
    public static final CameraInfoHolder DEFAULT = new CameraInfoHolder();
}
