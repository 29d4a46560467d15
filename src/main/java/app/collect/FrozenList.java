/*
 * copyFrom takes a snapshot of a collection as an array. AbstractList's defaults make add, set and
 * remove throw UnsupportedOperationException.
 */
package app.collect;

import java.util.AbstractList;
import java.util.Collection;

/** An unmodifiable copy of a list. */
public final class FrozenList extends AbstractList<Object> {
    private final Object[] items;

    private FrozenList(Object[] items) {
        this.items = items;
    }

    /**
     * Later changes to source are not seen, because Collection.toArray returns a new array.
     */
    public static FrozenList copyFrom(Collection<?> source) {
        return new FrozenList(source.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
