/*
 * A single shared instance writes info-level lines under its tag: one when a download finishes,
 * naming the app and file, and one when an app is installed.
 */
package app.ad.view;

import android.util.Log;

/** Reports apps that ads download and install by logging them. */
public final class AppDownloadTracker {
    public static final String TAG = "AppDownloadTracker";
    private static final AppDownloadTracker INSTANCE = new AppDownloadTracker();

    public static AppDownloadTracker getInstance() {
        return INSTANCE;
    }

    public void trackFinished(String appName, String fileName) {
        Log.i(TAG, "finished " + appName + " " + fileName);
    }

    public void trackInstalled(String appName) {
        Log.i(TAG, "installed " + appName);
    }
}
