package app.session;

/** A surface's output size (null when unknown) and its index. */
public record SurfaceEntry(OutputSize outputSize, int index) {
}
