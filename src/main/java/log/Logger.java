/*
 * Writes each message at Android's error level under the given tag.
 */
package log;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.e(tag, message);
    }
}
