/*
 * Declares the asynchronous camera controls for focus and metering, zoom, exposure compensation
 * and torch, where each call returns a ListenableFuture for its outcome.
 */
package A;

import app.camera.MeteringInput;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture startFocusAndMetering(MeteringInput meteringInput);

    ListenableFuture setZoomRatio(float ratio);

    ListenableFuture setExposureCompensationIndex(int index);

    ListenableFuture cancelFocusAndMetering();

    /**
     * In CaptureControl, 0 maps to zoom ratio 1 and 1 to the camera's maximum.
     */
    ListenableFuture setLinearZoom(float linearZoom);

    ListenableFuture enableTorch(boolean torch);
}
