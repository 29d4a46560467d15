// Stand-in for CameraX's time base of the frames fed to an encoder.
package androidx.camera.core.impl;

public enum O0_2 {
    UPTIME, REALTIME
}
