package com.host.bridge;

import android.app.Activity;

/** The bridge to whatever hosts the app's pages: its listener hears when a page is up. */
public final class HostBridge {
    private static Listener listener;

    private HostBridge() {
    }

    public static Listener getListener() {
        return listener;
    }

    public static void setListener(Listener listener) {
        HostBridge.listener = listener;
    }

    public interface Listener {
        void onReady(Activity activity);
    }
}
