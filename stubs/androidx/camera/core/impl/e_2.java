// Stand-in for CameraX's config option key (androidx.camera.core.impl, obfuscated e_2): an option named by its id.
package androidx.camera.core.impl;

public final class e_2 {
    public final String id;

    public e_2(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
