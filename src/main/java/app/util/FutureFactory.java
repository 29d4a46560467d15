package app.util;

import app.futures.CompleterFuture;
import app.futures.CompleterHolder;

public final class FutureFactory {
    private FutureFactory() {
    }

    /**
     * Gives the resolver the completer of a new future. What the resolver throws fails that
     * future.
     */
    public interface Resolver {
        Object attachCompleter(CompleterHolder completer) throws Exception;
    }

    public static CompleterFuture create(Resolver resolver) {
        CompleterHolder completer = new CompleterHolder();
        try {
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer.future;
    }
}
