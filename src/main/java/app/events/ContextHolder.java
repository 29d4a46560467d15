package app.events;

import android.content.Context;

/** The context whose external cache dir holds the event log. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
