/*
 * The lifecycle stages for EncoderSession.state, which starts at NOT_INITIALIZED.
 */
package app.recorder;

public enum EncoderSessionState {
    NOT_INITIALIZED, INITIALIZING, PENDING_RELEASE, READY, RELEASED
}
