package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK's entry point. */
public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
