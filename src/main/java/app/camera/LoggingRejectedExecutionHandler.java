/*
 * Handles tasks that a ThreadPoolExecutor refuses by logging one fixed CameraExecutor message; the
 * rejected Runnable is never run, retried or rethrown.
 */
package app.camera;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import log.Logger;

public final class LoggingRejectedExecutionHandler implements RejectedExecutionHandler {
    @Override // java.util.concurrent.RejectedExecutionHandler
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        Logger.log("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
    }
}
