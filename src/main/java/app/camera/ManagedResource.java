package app.camera;

/** Handed in by the caller: a resource released with close(). */
public interface ManagedResource {
    void close() throws Exception;
}
