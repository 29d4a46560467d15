package app.recorder;

/** The recording's media spec: the wanted mime type (null for any) and its video spec. */
public final class EncoderProfileHolder {
    public final String mimeType;
    public final SurfaceFormat format;

    public EncoderProfileHolder(String mimeType, SurfaceFormat format) {
        this.mimeType = mimeType;
        this.format = format;
    }
}
