package com.fenvirio.vhu.lrkavmy;

import android.content.Context;

/**
 * Converts dp to pixels with the display metrics.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
