package com.danikula.videocache;

import android.util.Log;

/** Stand-in for the video cache library's logger: writes to android.util.Log. */
public final class Logger {
    private static final String TAG = "VideoCache";

    private Logger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
