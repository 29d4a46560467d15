package app.util;

import android.util.Log;

import java.util.ArrayList;

public final class ErrorMapper {
    private ErrorMapper() {
    }

    /**
     * The channel's error reply: the error's class name as its code, its message, and its stack
     * trace as details.
     */
    public static ArrayList wrapError(Throwable t) {
        ArrayList error = new ArrayList(3);
        error.add(t.getClass().getSimpleName());
        error.add(t.getMessage());
        error.add(Log.getStackTraceString(t));
        return error;
    }
}
