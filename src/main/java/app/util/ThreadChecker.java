/*
 * Tells whether the calling thread is the Android main thread.
 */
package app.util;

import android.os.Looper;

public final class ThreadChecker {
    private ThreadChecker() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().isCurrentThread();
    }
}
