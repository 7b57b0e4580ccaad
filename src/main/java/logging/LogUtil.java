/*
 * Logs every message under the tag "LogUtil"; info and error append their arguments in brackets,
 * so info("a", 1, 2) logs "a[1, 2]".
 */
package logging;

import android.util.Log;

import java.util.Arrays;

/** Writes log lines, with their arguments, to android.util.Log. */
public final class LogUtil {
    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    /**
     * With no arguments the line still ends in "[]".
     */
    public static void info(String message, Object... args) {
        Log.i(TAG, message + Arrays.toString(args));
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, message + Arrays.toString(args));
    }
}
