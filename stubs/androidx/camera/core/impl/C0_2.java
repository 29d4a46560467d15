// Stand-in for CameraX's session config builder (the concrete builder of B0_2).
package androidx.camera.core.impl;

public final class C0_2 extends B0_2 {
}
