package app.capture;

import android.hardware.camera2.CaptureResult;

/**
 * Completes the focus request once a capture result of its session update (or a later one)
 * shows focus ended: FOCUSED_LOCKED is a success, NOT_FOCUSED_LOCKED a failure. Without AF
 * regions the first such result completes it unsuccessfully; without an AF state to follow
 * (AUTO mode unsupported, or no state in the result) the lens counts as in focus.
 */
public final class FocusResultListener implements CaptureControl.ResultListener {
    public final MeteringRunner runner;
    public final boolean afModeSupported;
    public final long sessionUpdateId;

    public FocusResultListener(MeteringRunner runner, boolean afModeSupported, long sessionUpdateId) {
        this.runner = runner;
        this.afModeSupported = afModeSupported;
        this.sessionUpdateId = sessionUpdateId;
    }

    @Override
    public boolean onCaptureResult(CaptureResult result, long resultUpdateId) {
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        if (afState != null) {
            runner.currentAfState = afState;
        }
        if (resultUpdateId < sessionUpdateId) {
            return false;
        }
        if (!runner.autoFocusCompleted) {
            if (!afModeSupported || afState == null) {
                runner.autoFocusCompleted = runner.focusSuccessful = true;
            } else if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                    || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                runner.autoFocusCompleted = true;
                runner.focusSuccessful = afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED;
            }
        }
        if (!runner.autoFocusCompleted) {
            return false;
        }
        runner.completeFocus(runner.focusSuccessful);
        return true;
    }
}
