package app.executor;

import android.os.Handler;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.TimeUnit;

/**
 * Runs tasks after a delay on a Handler's thread, on that Handler's clock.
 */
public final class TaskScheduler {
    public final Handler handler;

    public TaskScheduler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Cancelling the returned future before the delay ends keeps the task from running; it
     * never interrupts the Handler's thread, so a task may cancel its own future.
     */
    public ListenableFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
        SettableFuture<Object> future = SettableFuture.create();
        handler.postDelayed(() -> {
            if (!future.isCancelled()) {
                task.run();
                future.set(null);
            }
        }, unit.toMillis(delay));
        return future;
    }
}
