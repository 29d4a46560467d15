package callback;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import config.ConfigSource;

/**
 * Holds the device's IncorrectJpegMetadataQuirk, or null when the device has none.
 */
public final class QuirkHolder {
    public final IncorrectJpegMetadataQuirk quirk;

    public QuirkHolder(ConfigSource source) {
        this.quirk = source.get(IncorrectJpegMetadataQuirk.class);
    }
}
