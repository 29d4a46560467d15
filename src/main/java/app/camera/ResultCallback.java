package app.camera;

import app.flow.ResponseKey;

import java.util.Map;

/** Handed in by the caller: handles one response entry. */
public interface ResultCallback {
    void handle(ResponseKey key, Map.Entry entry);
}
