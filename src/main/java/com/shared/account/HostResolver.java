package com.shared.account;

/** Names the server of an environment: its base URL is the setting of that name in "hosts". */
public final class HostResolver {
    public static final String PREFS = "hosts";

    private HostResolver() {
    }

    public static String resolveUrl(String environment) {
        return AppContext.getContext().getSharedPreferences(PREFS, 0).getString(environment, "");
    }
}
