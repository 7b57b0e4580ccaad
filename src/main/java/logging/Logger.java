/*
 * Writes plain messages at info, debug or error level under the tag "Logger", formatting no
 * arguments.
 */
package logging;

import android.util.Log;

/** Writes the app's log lines to android.util.Log. */
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
