/*
 * Builds one static g0_2 value, CONFIG, when the class is first initialised. A SizeSelector made
 * from the default size and aspect preferences, the default CameraInfoHolder and the integers 4, 0
 * and 0 go into a ConfigBuilder's options under five keys, and u0_2.u of those options becomes the
 * value that g0_2 wraps.
 */
package app.camera;

import androidx.camera.core.impl.T0_2;
import androidx.camera.core.impl.g0_2;
import androidx.camera.core.impl.h0_2;
import androidx.camera.core.impl.i0_2;
import androidx.camera.core.impl.p0_2;
import androidx.camera.core.impl.u0_2;

import selection.AspectPreference;
import selection.SizePreference;
import selection.SizeSelector;

public final class DefaultCameraConfig {
    public static final g0_2 CONFIG;

    static {
        AspectPreference aspectPreference = AspectPreference.DEFAULT;
        SizePreference sizePreference = SizePreference.DEFAULT;
        SizeSelector sizeSelector = new SizeSelector(null, sizePreference, aspectPreference);
        CameraInfoHolder cameraInfoHolder = CameraInfoHolder.DEFAULT;
        ConfigBuilder configBuilder = new ConfigBuilder(1);
        androidx.camera.core.impl.e_2 option = T0_2.A;
        Integer num = 4;
        p0_2 options = configBuilder.options;
        options.y(option, num);
        options.y(i0_2.m, 0);
        options.y(i0_2.u, sizeSelector);
        options.y(g0_2.O, 0);
        options.y(h0_2.l, cameraInfoHolder);
        CONFIG = new g0_2(u0_2.u(options));
    }
}
