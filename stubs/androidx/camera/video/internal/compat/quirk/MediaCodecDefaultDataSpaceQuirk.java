// Stand-in for CameraX's quirk: the device's codec needs an explicit default data space.
package androidx.camera.video.internal.compat.quirk;

public final class MediaCodecDefaultDataSpaceQuirk {
}
