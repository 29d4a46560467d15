/*
 * Owns one Registry of output sizes, and SessionControl copies that map when it refreshes.
 */
package app.session;

import java.util.HashMap;
import java.util.Map;

public final class CameraBinding {
    public final Registry registry = new Registry();

    /** Output sizes by surface index. */
    public static final class Registry {
        public final Map<Integer, OutputSize> sizes = new HashMap<>();
    }
}
