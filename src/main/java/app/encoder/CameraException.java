package app.encoder;

/** An encoder error, with its message and cause. */
public final class CameraException extends Exception {
    public CameraException(String message, Throwable cause) {
        super(message, cause);
    }
}
