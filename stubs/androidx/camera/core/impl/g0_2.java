// Stand-in for a CameraX use-case config (androidx.camera.core.impl, obfuscated g0_2) over an options bundle.
package androidx.camera.core.impl;

public final class g0_2 {
    public static final e_2 O = new e_2("g0_2.O");

    public final u0_2 config;

    public g0_2(u0_2 config) {
        this.config = config;
    }
}
