// Stand-in for CameraX's IncorrectJpegMetadataQuirk: a marker that the device's JPEG buffers may hold bytes outside the image.
package androidx.camera.core.internal.compat.quirk;

public final class IncorrectJpegMetadataQuirk {
}
