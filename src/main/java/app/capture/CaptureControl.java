package app.capture;

import A.CameraControl;
import app.camera.MeteringInput;
import app.dispatch.TaskRunner;
import app.executor.TaskScheduler;
import app.futures.CompleterHolder;
import app.util.FutureFactory;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * The program's camera control. Its state lives on the Handler's thread: every call runs there,
 * and the camera device (a host) hands each capture result in there through onCaptureResult.
 * The device builds its repeating request from the settings below and tags it with
 * sessionUpdateId.
 */
public final class CaptureControl implements CameraControl {
    /** Gets each capture result and its session update id; returns true to be removed. */
    public interface ResultListener {
        boolean onCaptureResult(CaptureResult result, long sessionUpdateId);
    }

    /** Holds the zoom, which zoomImpl turns into the crop region. */
    public static final class ZoomControl {
        public final WindowMetricsHolder zoomImpl;

        ZoomControl(WindowMetricsHolder zoomImpl) {
            this.zoomImpl = zoomImpl;
        }
    }

    public final CameraCharacteristics characteristics;
    public final ZoomControl zoomControl;
    public final Executor executor;
    public final MeteringRunner runner;
    private final List<ResultListener> listeners = new ArrayList<>();
    public int exposureIndex;
    public boolean torch;
    /** AF trigger of the last single request sent: 0 none, 1 start, 2 cancel. */
    public int afTrigger;
    public long sessionUpdateId;

    public CaptureControl(CameraCharacteristics characteristics, Handler handler) {
        this.characteristics = characteristics;
        zoomControl = new ZoomControl(new WindowMetricsHolder(characteristics));
        executor = handler::post;
        runner = new MeteringRunner(this, new TaskScheduler(handler));
    }

    /** Completes with whether focus succeeded. */
    @Override
    public ListenableFuture startFocusAndMetering(MeteringInput meteringInput) {
        return FutureFactory.create(completer -> {
            executor.execute(new TaskRunner(runner, completer, meteringInput, 27));
            return "startFocusAndMetering";
        });
    }

    /** Zoom ratio, from 1 to the camera's maximum. */
    @Override
    public ListenableFuture setZoomRatio(float ratio) {
        return onExecutor(completer -> {
            zoomControl.zoomImpl.zoomRatio = ratio;
            updateSessionConfigSynchronous();
            completer.set(null);
        });
    }

    /** Exposure compensation index; completes with it. */
    @Override
    public ListenableFuture setExposureCompensationIndex(int index) {
        return onExecutor(completer -> {
            exposureIndex = index;
            updateSessionConfigSynchronous();
            completer.set(index);
        });
    }

    /** Cancels focus and metering; completes once the device reports the cleared session. */
    @Override
    public ListenableFuture cancelFocusAndMetering() {
        return onExecutor(runner::cancelFocusAndMetering);
    }

    /** Linear zoom from 0 (ratio 1) to 1 (the maximum): the crop width shrinks linearly. */
    @Override
    public ListenableFuture setLinearZoom(float linear) {
        return setZoomRatio(1f / (1f - linear * (1f - 1f / zoomControl.zoomImpl.maxZoom)));
    }

    @Override
    public ListenableFuture enableTorch(boolean on) {
        return onExecutor(completer -> {
            torch = on;
            updateSessionConfigSynchronous();
            completer.set(null);
        });
    }

    private ListenableFuture onExecutor(Consumer<CompleterHolder> step) {
        return FutureFactory.create(completer -> {
            executor.execute(() -> step.accept(completer));
            return null;
        });
    }

    /** Makes the current settings the repeating request's; returns the id it is tagged with. */
    public long updateSessionConfigSynchronous() {
        return ++sessionUpdateId;
    }

    /** The preferred AF mode when the camera lists it, otherwise CONTROL_AF_MODE_OFF. */
    public int getSupportedAfMode(int preferred) {
        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if (modes != null) {
            for (int mode : modes) {
                if (mode == preferred) {
                    return mode;
                }
            }
        }
        return CameraMetadata.CONTROL_AF_MODE_OFF;
    }

    public void addCaptureResultListener(ResultListener listener) {
        listeners.add(listener);
    }

    public void removeCaptureResultListener(ResultListener listener) {
        listeners.remove(listener);
    }

    /** Called by the camera device for each capture result, with its request's session update id. */
    public void onCaptureResult(CaptureResult result, long sessionUpdateId) {
        for (ResultListener listener : new ArrayList<>(listeners)) {
            if (listener.onCaptureResult(result, sessionUpdateId)) {
                listeners.remove(listener);
            }
        }
    }
}
