package app.futures;

/**
 * Completes one CompleterFuture. Only the first set or setException takes effect.
 */
public final class CompleterHolder {
    public final CompleterFuture future = new CompleterFuture();

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable t) {
        return future.setException(t);
    }
}
