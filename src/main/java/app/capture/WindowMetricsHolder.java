package app.capture;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;

/**
 * The zoom of the sensor's active pixel array.
 */
public final class WindowMetricsHolder {
    public final Rect activeArray;
    public final float maxZoom;
    public float zoomRatio = 1f;

    public WindowMetricsHolder(CameraCharacteristics characteristics) {
        activeArray = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Float max = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        maxZoom = max == null ? 1f : max;
    }

    /**
     * The centred part of the active array that the zoom ratio keeps: 2000x1500 of a
     * 4000x3000 array at 2x.
     */
    public Rect getCropRegion() {
        int width = (int) (activeArray.width() / zoomRatio);
        int height = (int) (activeArray.height() / zoomRatio);
        int left = activeArray.left + (activeArray.width() - width) / 2;
        int top = activeArray.top + (activeArray.height() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
