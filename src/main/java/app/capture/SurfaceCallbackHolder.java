package app.capture;

import app.collect.FrozenList;
import app.playback.ConfigHolder;
import app.playback.OptionHolder;
import app.source.ItemHolder;

import java.util.List;
import java.util.Objects;

/** The tracked item list, its first, last and current items, and the value they were updated with. */
public final class SurfaceCallbackHolder {
    public List items;
    public ItemHolder first;
    public ItemHolder last;
    public ItemHolder current;
    public final OptionHolder options = new OptionHolder();
    public Object value;

    /** The item whose key is the config's current key, else first. */
    public static ItemHolder resolveCurrent(ConfigHolder config, FrozenList items, ItemHolder first,
            OptionHolder options) {
        options.key = config.currentKey;
        for (Object item : items) {
            if (Objects.equals(((ItemHolder) item).key, options.key)) {
                return (ItemHolder) item;
            }
        }
        return first;
    }

    public void update(Object value) {
        this.value = value;
    }
}
