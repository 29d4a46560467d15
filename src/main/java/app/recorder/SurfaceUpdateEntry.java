package app.recorder;

/** A surface update registered with a session config's capture callbacks, removed when cancelled. */
public final class SurfaceUpdateEntry {
}
