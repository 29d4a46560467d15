// Stand-in for CameraX's camera-info option keys (androidx.camera.core.impl, obfuscated h0_2).
package androidx.camera.core.impl;

public interface h0_2 {
    e_2 l = new e_2("h0_2.l");
}
