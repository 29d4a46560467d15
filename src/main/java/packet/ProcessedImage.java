/*
 * Carries an image through capture processing in final fields, with its Exif, format, size, crop
 * rectangle, rotation, sensor-to-buffer matrix and capture result. Nothing is derived or checked
 * here.
 */
package packet;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import image.ExifInfo;

/**
 * An image packet: data is the ImageProxy as captured, or the JPEG bytes once processed.
 */
public final class ProcessedImage {
    /**
     * Callers must test the runtime type of data before using it.
     */
    public final Object data;
    public final ExifInfo exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix sensorToBufferTransform;
    public final Object captureResult;

    /**
     * Stores each argument as given. The Rect, Matrix and Size references are shared rather than
     * copied, so later changes to a mutable Rect or Matrix show through this packet.
     */
    public ProcessedImage(Object data, ExifInfo exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix sensorToBufferTransform, Object captureResult) {
        this.data = data;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransform = sensorToBufferTransform;
        this.captureResult = captureResult;
    }
}
