/*
 * Each setting is a BooleanPref bound to one key; every get and set goes straight to the shared
 * preferences file, and no value is cached here.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.shared.account.AppContext;

/** The app's settings, kept in the "app_prefs" SharedPreferences. */
public final class AppPrefs {
    /** The settings page's switch. */
    public static final BooleanPref toggleState = new BooleanPref("toggle_state");

    private AppPrefs() {
    }

    public static final class BooleanPref {
        private final String key;

        /**
         * Package-private, so settings can be declared only within this package.
         */
        BooleanPref(String key) {
            this.key = key;
        }

        private SharedPreferences prefs() {
            return AppContext.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        }

        public boolean get() {
            // A key that was never written reads as false.
            return prefs().getBoolean(key, false);
        }

        public void set(boolean value) {
            // apply writes to disk in the background, but a get right after it already sees the
            // new value.
            prefs().edit().putBoolean(key, value).apply();
        }
    }
}
