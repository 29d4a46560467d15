package timeout;

public final class TimeoutDefaults {
    private TimeoutDefaults() {
    }

    /** The default timeout, in the caller's unit. */
    public static final long DEFAULT = 1L;
}
