/*
 * An immutable copy of a video encoder's configuration, taken field by field from an
 * EncoderSettingsBuilder; VideoEncoderImpl reads it once to fill its MediaFormat.
 */
package app.encoder;

import android.util.Size;

import androidx.camera.core.impl.O0_2;

/** What a video encoder is configured with. A profile of -1 leaves it to the codec. */
public final class EncoderSettings {
    public final String mimeType;
    public final int profile;
    public final O0_2 inputTimebase;
    public final Size resolution;
    public final int colorFormat;
    /**
     * FALLBACK makes VideoEncoderImpl set BT.709, SDR transfer and limited range; UNSPECIFIED sets
     * none of these keys.
     */
    public final DataSpaceMode dataSpace;
    public final int frameRate;
    public final int captureFrameRate;
    public final int iFrameInterval;
    public final int bitrate;

    /**
     * Package-private, so code outside app.encoder gets settings only through
     * EncoderSettingsBuilder.build().
     */
    EncoderSettings(EncoderSettingsBuilder b) {
        mimeType = b.mimeType;
        profile = b.profile;
        inputTimebase = b.inputTimebase;
        resolution = b.resolution;
        colorFormat = b.colorFormat;
        dataSpace = b.dataSpace;
        frameRate = b.frameRate;
        captureFrameRate = b.captureFrameRate;
        iFrameInterval = b.iFrameInterval;
        bitrate = b.bitrate;
    }
}
