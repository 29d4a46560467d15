/*
 * Mutable fields are filled one by one, then build() copies their current values into a new
 * EncoderSettings.
 */
package app.encoder;

import android.util.Size;

import androidx.camera.core.impl.O0_2;

public final class EncoderSettingsBuilder {
    public String mimeType;
    /**
     * Starts at -1, so no KEY_PROFILE is set unless a caller assigns one.
     */
    public int profile = -1;
    public O0_2 inputTimebase;
    public Size resolution;
    public int colorFormat;
    public DataSpaceMode dataSpace = DataSpaceMode.UNSPECIFIED;
    public int frameRate;
    public int captureFrameRate;
    public int iFrameInterval;
    public int bitrate;

    public EncoderSettings build() {
        return new EncoderSettings(this);
    }
}
