package app.concurrent;

import java.util.concurrent.Executor;

import tasks.TaskExecutors;

public final class DispatchExecutor implements Executor {

    public final int mode;

    /**
     * No mode value is rejected here; it stays fixed afterward.
     */
    public DispatchExecutor(int mode) {
        this.mode = mode;
    }

    private final void dispatch(Runnable command) {
    }

    // Mode 0 runs the command on the calling thread, mode 1 passes it to the shared executor,
    // any other mode ignores it.
    @Override
    public final void execute(Runnable command) {
        switch(mode) {
            case 0:
                // Runs synchronously, so any exception thrown by the command reaches the caller of
                // execute.
                command.run();
                break;
            case 1: 
                TaskExecutors.getInstance().delegate.backgroundExecutor.execute(command);
                break;
        }
    }


}
