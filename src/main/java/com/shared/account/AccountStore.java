package com.shared.account;

import android.content.SharedPreferences;

/**
 * The logged-in account and the server environment, kept in the "account" preferences: "token"
 * holds the account's token (none: no one is logged in), "environment" the environment's name.
 */
public final class AccountStore {
    public static final String PREFS = "account";
    private static final AccountStore INSTANCE = new AccountStore();

    private AccountStore() {
    }

    public static AccountStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, 0);
    }

    public AccountInfo getCurrentAccount() {
        String token = prefs().getString("token", null);
        return token == null ? null : new AccountInfo(token);
    }

    public String getEnvironment() {
        return prefs().getString("environment", "production");
    }
}
