package com.shared.account;

import android.app.Application;
import android.content.Context;

/** Holds the application: its context and package name, and the host handed to HTTP calls. */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();
    private static Application application;

    private AppContext() {
    }

    /** Called by the app's Application when the process starts. */
    public static void init(Application app) {
        application = app;
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return application;
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }
}
