/*
 * Converts dp to whole pixels using the system display density, rounding to the nearest pixel.
 */
package com.weather.common.base.core.tools.util;

import android.content.res.Resources;

/** Converts sizes with the display metrics. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dpToPx(float dp) {
        // At density 2.75, 10 dp gives 27.5, which rounds to 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
