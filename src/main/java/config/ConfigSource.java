package config;

import java.util.ArrayList;
import java.util.List;

/**
 * The quirks held for this device, looked up by their class.
 */
public final class ConfigSource {
    private final List<Object> quirks;

    public ConfigSource(List<?> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    public <T> T get(Class<T> quirkClass) {
        for (Object quirk : quirks) {
            if (quirk.getClass() == quirkClass) {
                return quirkClass.cast(quirk);
            }
        }
        return null;
    }
}
