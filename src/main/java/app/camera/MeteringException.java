package app.camera;

/**
 * Fails a focus and metering request that the camera could not run or that was cancelled.
 */
public final class MeteringException extends Exception {
    public MeteringException(String message) {
        super(message);
    }
}
