// Stand-in for CameraX's session config builder: its repeating capture callbacks (b.f) and its
// single-capture callbacks (e).
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class B0_2 {
    public final Capture b = new Capture();
    public final List e = new ArrayList();

    public static final class Capture {
        public final List f = new ArrayList();
    }
}
