package app.playback;

import app.futures.CompleterFuture;

import java.util.ArrayList;
import java.util.List;

/** The requests still running; each is removed once it is done. */
public final class RequestTracker {
    public final List<CompleterFuture> requests = new ArrayList<>();
}
