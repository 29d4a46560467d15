package app.flow;

/** Names the response a ResultCallback handles. */
public final class ResponseKey {
}
