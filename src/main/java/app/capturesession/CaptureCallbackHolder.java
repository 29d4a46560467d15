/*
 * Keeps one CameraCaptureSession.StateCallback, given at construction, in a public final field.
 */
package app.capturesession;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackHolder {
    public final CameraCaptureSession.StateCallback callback;

    public CaptureCallbackHolder(CameraCaptureSession.StateCallback callback) {
        this.callback = callback;
    }
}
