// Stand-in for CameraX's observable observer: told each new value.
package androidx.camera.core.impl;

public interface s0_2 {
    void a(Object value);
}
