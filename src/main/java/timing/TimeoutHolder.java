/*
 * Pairs a duration with its TimeUnit; neither value is checked.
 */
package timing;

import java.util.concurrent.TimeUnit;

public final class TimeoutHolder {
    public final long duration;
    public final TimeUnit unit;

    public TimeoutHolder(long duration, TimeUnit unit) {
        this.duration = duration;
        this.unit = unit;
    }
}
