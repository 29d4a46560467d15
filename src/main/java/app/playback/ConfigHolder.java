package app.playback;

import app.player.ConfigProvider;

/** The config: its current value and the key of the item it is on. */
public final class ConfigHolder implements ConfigProvider {
    public Object value;
    public Object currentKey;

    @Override
    public Object currentValue() {
        return value;
    }
}
