package app.client.module.common.view.support;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

/** Records lifecycle events by logging each one with its owner. */
public final class LifecycleEventSink {
    private static final String TAG = "LifecycleEventSink";

    private LifecycleEventSink() {
    }

    public static void record(LifecycleOwner owner, String eventName) {
        Log.d(TAG, owner + " " + eventName);
    }
}
