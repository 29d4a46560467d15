// Stand-in for CameraX's mutable options bundle (androidx.camera.core.impl, obfuscated p0_2): options set in order.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public final class p0_2 {
    public final Map<e_2, Object> options = new LinkedHashMap<>();

    /** Sets option to value, replacing an earlier value. */
    public void y(e_2 option, Object value) {
        options.put(option, value);
    }
}
