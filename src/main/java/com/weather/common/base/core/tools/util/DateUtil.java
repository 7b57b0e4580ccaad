package com.weather.common.base.core.tools.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats times. */
public final class DateUtil {
    private DateUtil() {
    }

    public static String format(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    /** The name of the time's day of the week. */
    public static String dayName(long time) {
        return format(time, new SimpleDateFormat("EEEE", Locale.getDefault()));
    }
}
