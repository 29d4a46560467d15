/*
 * Keeps one AudioStreamWrapper, given at construction, in a public field.
 */
package app.audio;

public final class AudioRecordHolder {
    public final AudioStreamWrapper stream;

    public AudioRecordHolder(AudioStreamWrapper stream) {
        this.stream = stream;
    }
}
