// Stand-in for CameraX's image output option keys (androidx.camera.core.impl, obfuscated i0_2).
package androidx.camera.core.impl;

public interface i0_2 {
    e_2 m = new e_2("i0_2.m");
    e_2 u = new e_2("i0_2.u");
}
