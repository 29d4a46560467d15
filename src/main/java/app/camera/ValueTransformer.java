package app.camera;

/**
 * Turns one value into another.
 */
public interface ValueTransformer {
    Object apply(Object obj);
}
