// Stand-in for CameraX's video encoder profile: the codec settings a camera advertises.
package androidx.camera.core.impl;

public final class h_2 {
    public final String mimeType;
    public final int profile;
    public final int bitrate;
    public final int frameRate;

    public h_2(String mimeType, int profile, int bitrate, int frameRate) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
    }
}
