/*
 * Keeps one VideoEncoderImpl, set at construction and never replaced.
 */
package app.encoder;

public final class EncoderHolder {
    public final VideoEncoderImpl encoder;

    public EncoderHolder(VideoEncoderImpl encoder) {
        this.encoder = encoder;
    }
}
