/*
 * The overrides keep set and setException protected, so only code in the same package, such as
 * CompleterHolder, can complete it.
 */
package app.futures;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future that only its CompleterHolder completes.
 */
public final class CompleterFuture<V> extends AbstractFuture<V> {
    @Override
    protected boolean set(V value) {
        return super.set(value);
    }

    @Override
    protected boolean setException(Throwable t) {
        return super.setException(t);
    }
}
