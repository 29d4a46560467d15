package app.camera;

import androidx.camera.core.impl.p0_2;

/**
 * Gathers the options of a camera config; kind 1 is the one passed.
 */
public final class ConfigBuilder {
    public final int kind;
    public final p0_2 options = new p0_2();

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
