package app.session;

public final class SessionInfo {
    /** The camera info key of the session. */
    public String key;
    public final SessionControl control = new SessionControl();
}
