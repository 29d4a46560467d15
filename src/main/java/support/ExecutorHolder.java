package support;

import app.concurrent.DispatchExecutor;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    private ExecutorHolder() {
    }

    /** The direct executor: runs each task on the calling thread. */
    public static Executor executor() {
        return new DispatchExecutor(0);
    }
}
