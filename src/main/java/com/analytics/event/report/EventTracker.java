/*
 * Logs each event id at info level under the tag EventTracker; onEvent ignores its context and
 * defers to track.
 */
package com.analytics.event.report;

import android.content.Context;
import android.util.Log;

/** Reports analytics events by logging their ids. */
public final class EventTracker {
    public static final String TAG = "EventTracker";

    private EventTracker() {
    }

    public static void track(int eventId) {
        Log.i(TAG, String.valueOf(eventId));
    }

    public static void onEvent(Context context, int eventId) {
        track(eventId);
    }
}
