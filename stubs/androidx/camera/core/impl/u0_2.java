// Stand-in for CameraX's immutable options bundle (androidx.camera.core.impl, obfuscated u0_2).
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class u0_2 {
    public final Map<e_2, Object> options;

    private u0_2(Map<e_2, Object> options) {
        this.options = options;
    }

    /** A read-only copy of the options set so far; later changes to source don't reach it. */
    public static u0_2 u(p0_2 source) {
        return new u0_2(Collections.unmodifiableMap(new LinkedHashMap<>(source.options)));
    }
}
