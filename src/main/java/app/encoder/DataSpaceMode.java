package app.encoder;

/** The encoder's color data space: left to the codec, or the SDR default (BT.709, limited). */
public enum DataSpaceMode {
    UNSPECIFIED, FALLBACK
}
