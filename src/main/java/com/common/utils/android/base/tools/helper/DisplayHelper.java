/*
 * Uses the system display metrics rather than the app's resources. For example, pxToDp(300) at
 * density 2.625 rounds 114.29 down to 114.
 */
package com.common.utils.android.base.tools.helper;

import android.content.res.Resources;

/** Screen sizes from the display metrics. */
public final class DisplayHelper {
    private DisplayHelper() {
    }

    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int pxToDp(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }
}
