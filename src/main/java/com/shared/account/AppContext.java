package com.shared.account;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Holds the application: its context and package name, and the host handed to HTTP calls. */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return Utils.getApp();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }
}
