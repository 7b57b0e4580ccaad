package com.danikula.videocache;

import android.util.Log;

/** Stand-in for the video cache library's logger: writes to android.util.Log. */
public final class OooOOO0 {
    private static final String TAG = "VideoCache";

    private OooOOO0() {
    }

    public static void OooO0oo(String message) {
        Log.i(TAG, message);
    }

    public static void OooO0o0(String message) {
        Log.e(TAG, message);
    }
}
