/*
 * Process-wide singleton that exposes, through its Delegate, one background executor. That
 * executor is built when TaskExecutors is first initialized.
 */
package tasks;

import app.camera.CallbackAdapter;

import threads.ThreadFactoryHolder;

import java.util.concurrent.Executor;

/** The shared executors. */
public final class TaskExecutors {
    private static final TaskExecutors INSTANCE = new TaskExecutors();
    /**
     * Only INSTANCE is created here, so one Delegate, and with it one executor, is shared.
     */
    public final Delegate delegate = new Delegate();

    public static TaskExecutors getInstance() {
        return INSTANCE;
    }

    /**
     * The CallbackAdapter's target must be an Executor, or the cast throws while the class
     * initializes.
     */
    public static final class Delegate {
        /** The cached pool of CallbackAdapter kind 29. */
        public final Executor backgroundExecutor =
                (Executor) new CallbackAdapter(new ThreadFactoryHolder()).target;
    }
}
