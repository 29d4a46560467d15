/*
 * An Executor that posts each command to a Handler, so the command runs on that handler's thread.
 */
package app.executor;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Runs audio callbacks on a handler's thread. */
public final class AudioCallback implements Executor {
    public final Handler handler;

    public AudioCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // post returns false when the looper is exiting, and without this check the command would
        // be dropped unnoticed.
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
