/*
 * A Runnable posted to an observer's executor that hands the observer the value held in a
 * StateValue.
 */
package app.encoder;

import app.observable.StateValue;

import androidx.camera.core.impl.s0_2;

/** Tells an observer a value (kind 0). */
public final class ExecutorTask implements Runnable {
    public final int kind;
    public final s0_2 observer;
    public final StateValue state;

    public ExecutorTask(int kind, s0_2 observer, StateValue state) {
        this.kind = kind;
        this.observer = observer;
        this.state = state;
    }

    @Override
    public void run() {
        // Any kind other than 0 does nothing when run.
        if (kind == 0) {
            observer.a(state.value);
        }
    }
}
