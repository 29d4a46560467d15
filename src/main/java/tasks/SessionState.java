/*
 * Holds one Completion whose volatile flag, once set by finish, stays true, because no method
 * resets it.
 */
package tasks;

public final class SessionState {
    public final Completion completion = new Completion();

    public static final class Completion {
        public volatile boolean finished;

        public void finish() {
            finished = true;
        }
    }
}
