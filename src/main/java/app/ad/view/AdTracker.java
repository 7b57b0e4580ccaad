/*
 * A single shared instance logs each load at info level, naming the simple classes of the ad
 * object and the activity.
 */
package app.ad.view;

import android.app.Activity;
import android.util.Log;

/** Reports ad loads by logging them. */
public final class AdTracker {
    public static final String TAG = "AdTracker";
    private static final AdTracker INSTANCE = new AdTracker();

    public static AdTracker getInstance() {
        return INSTANCE;
    }

    public void trackLoad(Activity activity, Object ad) {
        // ad must not be null, since getClass on null throws.
        Log.i(TAG, "load " + ad.getClass().getSimpleName() + " in " + activity.getClass().getSimpleName());
    }
}
