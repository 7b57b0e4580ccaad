/*
 * Checks each permission against the application context and stops at the first one that is not
 * granted.
 */
package app.airquality;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.shared.account.AppContext;

/** Tells whether the app holds permissions. */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    /**
     * An empty array returns true, because the loop has nothing to refuse.
     */
    public static boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(AppContext.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
