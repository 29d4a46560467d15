package registry;

/**
 * A registry entry; DEFAULT_ENTRY is the shared default one.
 */
public final class Registry {
    public static final Registry DEFAULT_ENTRY = new Registry();
}
