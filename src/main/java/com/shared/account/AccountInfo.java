/*
 * Wraps the token AccountStore reads from preferences; it is fixed at construction.
 */
package com.shared.account;

/** A logged-in account. */
public final class AccountInfo {
    private final String token;

    public AccountInfo(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
