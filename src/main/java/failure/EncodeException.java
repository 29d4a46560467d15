/*
 * Checked failure of JPEG encoding; its cause may be null.
 */
package failure;

public final class EncodeException extends Exception {
    public EncodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
