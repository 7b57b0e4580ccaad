package com.feature.core.settings.build;

import android.content.pm.ApplicationInfo;

import com.shared.account.AppContext;

/** The build's settings: a debuggable build has debugging on and is not the release channel. */
public final class BuildSettings {
    private static final BuildSettings INSTANCE = new BuildSettings();

    private BuildSettings() {
    }

    public static BuildSettings getInstance() {
        return INSTANCE;
    }

    public boolean isDebugEnabled() {
        return (AppContext.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isReleaseChannel() {
        return !isDebugEnabled();
    }
}
