package app.ad.view;

/** Hidden-string helper of the ad code; the strings stay hidden, so it hands its argument back. */
public final class StringResolver {
    private StringResolver() {
    }

    public static String resolve(String text) {
        return text;
    }
}
