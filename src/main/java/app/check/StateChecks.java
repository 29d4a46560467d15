/*
 * Static guards that throw IllegalStateException when the condition is false; requireState also
 * attaches a message.
 */
package app.check;

public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static void requireState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
