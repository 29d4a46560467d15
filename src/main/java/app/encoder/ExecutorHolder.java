package app.encoder;

import app.observable.StateValue;

import androidx.camera.core.impl.s0_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** An observable value: its current value and each observer with the executor it is told on. */
public final class ExecutorHolder {
    public final Map<s0_2, Executor> observers = new HashMap<>();
    public final StateValue currentValue;

    public ExecutorHolder(Object value) {
        currentValue = new StateValue(value);
    }
}
