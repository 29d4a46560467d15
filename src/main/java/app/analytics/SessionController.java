/*
 * Holds a ConfigHolder given at construction, together with a new SurfaceCallbackHolder that it
 * creates itself.
 */
package app.analytics;

import app.capture.SurfaceCallbackHolder;
import app.playback.ConfigHolder;

public final class SessionController {
    public final ConfigHolder config;
    public final SurfaceCallbackHolder callbackHolder = new SurfaceCallbackHolder();

    public SessionController(ConfigHolder config) {
        this.config = config;
    }
}
