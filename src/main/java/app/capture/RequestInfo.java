package app.capture;

/** Identifies a tracked request in logs. */
public final class RequestInfo {
}
