package app.recorder;

/** The recording's video spec: its bitrate when no encoder profile gives one. */
public final class SurfaceFormat {
    public final int bitrate;

    public SurfaceFormat(int bitrate) {
        this.bitrate = bitrate;
    }
}
