// Stand-in for CameraX's quirk: flushing a surface-input codec crashes the media server.
package androidx.camera.video.internal.compat.quirk;

public final class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk {
}
