package app.common.helper.util;

/** The current time, in milliseconds since the epoch. */
public final class TimeSource {
    public static final Companion Companion = new Companion();

    private TimeSource() {
    }

    public static final class Companion {
        public long now() {
            return System.currentTimeMillis();
        }
    }
}
