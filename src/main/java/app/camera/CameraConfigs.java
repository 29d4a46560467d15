/*
 * Holds one shared DefaultCameraConfig; the class cannot be instantiated.
 */
package app.camera;

/**
 * Shared camera configurations.
 */
public final class CameraConfigs {
    public static final DefaultCameraConfig DEFAULT_CONFIG = new DefaultCameraConfig();

    private CameraConfigs() {
    }
}
