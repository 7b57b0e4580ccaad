package app.core.text.res.strings;

/**
 * The app's hidden-string helper, shared by every caller under its four names. The strings stay
 * hidden: each method hands its argument back as given.
 */
public final class MessagePrefixer {
    private MessagePrefixer() {
    }

    public static String resolve(String text) {
        return text;
    }

    public static String prefix(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }

    public static String apply(String text) {
        return text;
    }
}
