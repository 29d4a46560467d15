/*
 * Holds one SessionInfo, created with the holder and never replaced.
 */
package app.tasks;

import app.session.SessionInfo;

public final class CameraTaskHolder {
    public final SessionInfo info = new SessionInfo();
}
