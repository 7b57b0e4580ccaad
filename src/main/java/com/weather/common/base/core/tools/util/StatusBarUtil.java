package com.weather.common.base.core.tools.util;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/** Sets the status bar's mode: light (dark icons) or dark (light icons). */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static void setLightMode(Activity activity, boolean light) {
        Window window = activity.getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
