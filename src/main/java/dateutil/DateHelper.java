package dateutil;

import java.util.Date;

/** Turns times into dates; PATTERN is the day's pattern. */
public final class DateHelper {
    public static final String PATTERN = "yyyy-MM-dd";

    private DateHelper() {
    }

    public static Date convert(long millis) {
        return new Date(millis);
    }
}
