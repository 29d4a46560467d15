/*
 * Keeps one RecorderState, set at construction and never replaced afterwards.
 */
package app.recorder;

public final class EncoderSessionHolder {
    public final RecorderState recorder;

    public EncoderSessionHolder(RecorderState recorder) {
        this.recorder = recorder;
    }
}
