/*
 * A checked exception built from a message and an underlying cause.
 */
package app.camera;

public final class ImageCaptureException extends Exception {
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
