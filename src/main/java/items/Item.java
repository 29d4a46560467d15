package items;

/**
 * An item a transformer may pass on unchanged.
 */
public interface Item {
}
