/*
 * Keeps a reference to one TextView, set once at construction.
 */
package views;

import android.widget.TextView;

public final class ViewBinder {
    public final TextView view;

    public ViewBinder(TextView view) {
        this.view = view;
    }
}
