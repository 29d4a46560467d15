package app.observable;

/** The value an observable holds at one moment. */
public final class StateValue {
    public final Object value;

    public StateValue(Object value) {
        this.value = value;
    }
}
