package guard;

import android.content.Context;

/**
 * The app's guard against repackaged copies.
 */
public final class AppChecker {
    private static final String PACKAGE_NAME = "com.androidcalendar.projects.cloud";

    private AppChecker() {
    }

    /**
     * True when the app runs under a package other than its own.
     */
    public static boolean shouldExitApp(Context context) {
        return !PACKAGE_NAME.equals(context.getPackageName());
    }
}
