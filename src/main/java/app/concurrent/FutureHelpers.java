/*
 * Static wrappers over Guava's Futures: one attaches a callback that runs on a chosen executor,
 * the other wraps a future so that cancelling the wrapper leaves the source running.
 */
package app.concurrent;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureHelpers {
    private FutureHelpers() {
    }

    /**
     * The callback runs on executor once the future completes, with either its value or its
     * failure.
     */
    public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }

    /** A view of the future whose cancellation does not reach the original. */
    public static ListenableFuture nonCancellable(ListenableFuture future) {
        return Futures.nonCancellationPropagating(future);
    }
}
