/*
 * Keeps one SessionController, set at construction and never replaced afterwards.
 */
package app.player;

import app.analytics.SessionController;

public final class SessionHolder {
    public final SessionController controller;

    public SessionHolder(SessionController controller) {
        this.controller = controller;
    }
}
