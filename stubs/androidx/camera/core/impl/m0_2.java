// Stand-in for a CameraX stream object that a stream sink attaches and detaches by identity.
package androidx.camera.core.impl;

public final class m0_2 {
}
