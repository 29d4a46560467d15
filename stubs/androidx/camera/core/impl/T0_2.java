// Stand-in for CameraX's use-case config option keys (androidx.camera.core.impl, obfuscated T0_2).
package androidx.camera.core.impl;

public interface T0_2 {
    e_2 A = new e_2("T0_2.A");
}
