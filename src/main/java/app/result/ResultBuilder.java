package app.result;

import com.google.common.util.concurrent.AbstractFuture;

/** The answer to one channel request: set once with a value or an error, and waited on as a future. */
public final class ResultBuilder extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable t) {
        return super.setException(t);
    }
}
