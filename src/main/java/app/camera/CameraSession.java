package app.camera;

import java.util.concurrent.atomic.AtomicReference;

/** A session with a value that a pending change may replace; the caller says how the change is made. */
public abstract class CameraSession {
    public final AtomicReference<Integer> pendingValue = new AtomicReference<>();

    public abstract int getCurrentValue();

    public abstract void applyChange();
}
