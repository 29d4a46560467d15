/*
 * Keeps a reference to one EditText, set once at construction.
 */
package input;

import android.widget.EditText;

public final class CallbackBinder {
    public final EditText editText;

    public CallbackBinder(EditText editText) {
        this.editText = editText;
    }
}
