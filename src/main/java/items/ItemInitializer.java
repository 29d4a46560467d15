package items;

import factory.Initializer;

import registry.Registry;

/**
 * Initializes items of a registry entry; kind 16 is the one passed.
 */
public final class ItemInitializer implements Initializer {
    public final Registry entry;
    public final int kind;

    public ItemInitializer(Registry entry, int kind) {
        this.entry = entry;
        this.kind = kind;
    }
}
