package com.platform.compat.os.device.build.version;

import android.os.Build;

/** The API level of the device the app runs on. */
public final class SdkInfo {
    private SdkInfo() {
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
