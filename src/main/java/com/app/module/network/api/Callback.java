package com.app.module.network.api;

/** Receives the outcome of a UserApi call: onComplete first, then onSuccess or onError. */
public interface Callback<T> {
    void onComplete();

    void onError(int code, String message);

    void onSuccess(T result);
}
