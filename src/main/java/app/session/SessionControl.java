package app.session;

import java.util.HashMap;
import java.util.Map;

public final class SessionControl {
    public final CameraBinding binding = new CameraBinding();
    public boolean dirty;
    /** The output sizes the session was last refreshed with. */
    public Map<Integer, OutputSize> applied = new HashMap<>();

    /** A dirty session takes the binding's current sizes and is clean again. */
    public void refresh() {
        if (dirty) {
            applied = new HashMap<>(binding.registry.sizes);
            dirty = false;
        }
    }
}
