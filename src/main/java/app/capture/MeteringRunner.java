package app.capture;

import app.camera.MeteringException;
import app.executor.TaskScheduler;
import app.futures.CompleterHolder;

import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Focus and metering state of one camera control. Used on the control's executor thread only.
 */
public final class MeteringRunner {
    public static final MeteringRectangle[] EMPTY_RECTANGLES = new MeteringRectangle[0];

    public final CaptureControl cameraControl;
    public final TaskScheduler scheduler;
    public boolean active;
    /** Shape of the preview the points are given in; null: the crop region's own. */
    public Rational previewAspectRatio;
    public FocusResultListener focusListener;
    public CaptureControl.ResultListener cancelListener;
    public CompleterHolder focusCompleter;
    public CompleterHolder cancelCompleter;
    public Future<?> autoCancelHandle;
    public Future<?> focusTimeoutHandle;
    public MeteringRectangle[] afRegions = EMPTY_RECTANGLES;
    public MeteringRectangle[] aeRegions = EMPTY_RECTANGLES;
    public MeteringRectangle[] awbRegions = EMPTY_RECTANGLES;
    public boolean inAfAutoMode;
    public boolean autoFocusCompleted;
    public boolean focusSuccessful;
    /** Last AF state a capture result reported. */
    public int currentAfState;
    /** Id of the latest focus request; its timeout tasks carry it. */
    public long focusTimeoutCounter;

    public MeteringRunner(CaptureControl cameraControl, TaskScheduler scheduler) {
        this.cameraControl = cameraControl;
        this.scheduler = scheduler;
    }

    /**
     * Turns at most max supported points into rectangles inside the crop region. The preview
     * shows the centre of the crop region: a preview wider than it shows a band of its height
     * (y is pulled towards the centre), a narrower one a band of its width. A point's size is
     * a share of the crop's width and height. The rules are the same for each mode (1 AF,
     * 2 AE, 4 AWB).
     */
    public List<MeteringRectangle> toMeteringRectangles(List<float[]> points, int max,
            Rational aspect, Rect crop, int mode) {
        List<MeteringRectangle> rectangles = new ArrayList<>();
        float ratio = aspect.floatValue() * crop.height() / crop.width();
        for (float[] point : points) {
            if (rectangles.size() >= max) {
                break;
            }
            float x = point[0];
            float y = point[1];
            if (x < 0f || x > 1f || y < 0f || y > 1f) {
                continue;
            }
            if (ratio > 1f) {
                y = 0.5f + (y - 0.5f) / ratio;
            } else {
                x = 0.5f + (x - 0.5f) * ratio;
            }
            int centerX = crop.left + (int) (x * crop.width());
            int centerY = crop.top + (int) (y * crop.height());
            int halfWidth = (int) (point[2] * crop.width() / 2);
            int halfHeight = (int) (point[2] * crop.height() / 2);
            Rect rect = new Rect(centerX - halfWidth, centerY - halfHeight,
                    centerX + halfWidth, centerY + halfHeight);
            rect.intersect(crop);
            rectangles.add(new MeteringRectangle(rect, MeteringRectangle.METERING_WEIGHT_MAX));
        }
        return rectangles;
    }

    /** Sends the device a single request with AF trigger START (true) or CANCEL (false). */
    public void triggerAf(boolean start) {
        cameraControl.afTrigger = start
                ? CaptureRequest.CONTROL_AF_TRIGGER_START : CaptureRequest.CONTROL_AF_TRIGGER_CANCEL;
    }

    /** Completes the pending focus request, if any, with whether focus succeeded. */
    public void completeFocus(boolean successful) {
        if (focusCompleter != null) {
            focusCompleter.set(successful);
            focusCompleter = null;
        }
    }

    /**
     * Fails a pending focus request, clears the regions and the timeouts, cancels a running
     * AF, and completes completer (when given) once a result of the new session update arrives.
     */
    public void cancelFocusAndMetering(CompleterHolder completer) {
        cameraControl.removeCaptureResultListener(focusListener);
        if (focusCompleter != null) {
            focusCompleter.setException(new MeteringException("Cancelled by cancelFocusAndMetering()"));
            focusCompleter = null;
        }
        cameraControl.removeCaptureResultListener(cancelListener);
        if (cancelCompleter != null) {
            cancelCompleter.setException(new MeteringException("Cancelled by another cancelFocusAndMetering()"));
        }
        cancelCompleter = completer;
        if (autoCancelHandle != null) {
            autoCancelHandle.cancel(true);
        }
        if (focusTimeoutHandle != null) {
            focusTimeoutHandle.cancel(true);
        }
        autoCancelHandle = focusTimeoutHandle = null;
        afRegions = aeRegions = awbRegions = EMPTY_RECTANGLES;
        if (inAfAutoMode) {
            triggerAf(false);
            inAfAutoMode = false;
        }
        long id = cameraControl.updateSessionConfigSynchronous();
        if (completer != null) {
            cameraControl.addCaptureResultListener(cancelListener = (result, resultUpdateId) -> {
                if (resultUpdateId < id) {
                    return false;
                }
                completer.set(null);
                cancelCompleter = null;
                return true;
            });
        }
    }
}
