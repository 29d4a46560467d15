/*
 * Owns one CameraTaskHolder, created with the holder and never replaced.
 */
package app.session;

import app.tasks.CameraTaskHolder;

public final class ProcessorHolder {
    public final CameraTaskHolder taskHolder = new CameraTaskHolder();
}
