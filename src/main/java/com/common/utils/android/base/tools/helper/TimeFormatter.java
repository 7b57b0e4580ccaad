/*
 * Builds a new formatter in the default locale on every call, so no instance is shared across
 * threads.
 */
package com.common.utils.android.base.tools.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats dates with a pattern. */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
