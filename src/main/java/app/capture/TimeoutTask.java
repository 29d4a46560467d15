package app.capture;

/**
 * Kind 1: the focus timeout completes the focus as unsuccessful. Kind 2: the auto-cancel
 * cancels focus and metering. A task of an earlier request carries an older id and does nothing.
 */
public final class TimeoutTask implements Runnable {
    public final int kind;
    public final long id;
    public final MeteringRunner runner;

    public TimeoutTask(int kind, long id, MeteringRunner runner) {
        this.kind = kind;
        this.id = id;
        this.runner = runner;
    }

    @Override
    public void run() {
        if (id != runner.focusTimeoutCounter) {
            return;
        }
        if (kind == 1) {
            runner.cameraControl.removeCaptureResultListener(runner.focusListener);
            runner.completeFocus(false);
        } else {
            runner.cancelFocusAndMetering(null);
        }
    }
}
