package app.concurrent;

import com.google.common.util.concurrent.AbstractFuture;

/** A future already failed with the given error (kind 1). */
public final class FailedFuture extends AbstractFuture<Object> {
    public final int kind;

    public FailedFuture(int kind, Throwable t) {
        this.kind = kind;
        setException(t);
    }
}
