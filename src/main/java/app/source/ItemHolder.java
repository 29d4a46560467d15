package app.source;

/** An item, known by its key. */
public final class ItemHolder {
    public final Object key;

    public ItemHolder(Object key) {
        this.key = key;
    }
}
