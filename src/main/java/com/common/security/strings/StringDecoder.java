package com.common.security.strings;

/** Hidden-string helper; the strings stay hidden, so it hands its argument back as given. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
