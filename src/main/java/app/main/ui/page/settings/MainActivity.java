/*
 * Settings screen with a light title bar, a back action that finishes the activity, and a switch
 * mirrored to AppPrefs.toggleState. onCreate reads the stored toggle value into the switch before
 * attaching the listener, so restoring the state does not write it back. Later user changes go
 * through onCheckedChanged to applySwitchState. A map caches view lookups by id;
 * _$_findCachedViewById fills it lazily and _$_clearFindViewByIdCache empties it.
 */
package app.main.ui.page.settings;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.androidcalendar.projects.cloud.R;

import app.core.text.res.strings.MessagePrefixer;

import app.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import prefs.AppPrefs;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

import app.core.ui.base.annotation.layout.ContentLayout;

import app.core.widget.view.titlebar.TitleBar;

import ui.cards.layout.binding.BaseViewBinding;

@ContentLayout(R.layout.activity_main)
public final class MainActivity extends BaseActivity<BaseViewBinding> {

    /**
     * Insertion-ordered cache from view id to found view; only successful lookups are stored.
     */
    @NotNull
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Writes every toggle straight to AppPrefs.toggleState; the button argument is not read.
     */
    private static final void applySwitchState(CompoundButton compoundButton, boolean isChecked) {
        AppPrefs.toggleState.set(isChecked);
    }

    /**
     * Passes an empty string to MessagePrefixer.apply and ignores the result, then finishes the
     * given activity.
     */
    private static final void closePage(MainActivity activity, View view) {
        MessagePrefixer.apply("");
        activity.finish();
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Checks the cache first and falls back to findViewById. A null lookup is not cached, so a
     * missing id is searched again on every call.
     */
    @Nullable
    public View _$_findCachedViewById(int viewId) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(viewId);
        if (view == null) {
            View found = findViewById(viewId);
            if (found != null) {
                map.put(viewId, found);
                view = found;
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Walks this app's tasks and stops at the first one whose top activity has this class's name.
     * Nothing is returned, and a null ActivityManager ends the method at once.
     */
    public void checkExistingTask() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return;
        }
        for (ActivityManager.AppTask appTask : activityManager.getAppTasks()) {
            ActivityManager.RecentTaskInfo recentTaskInfo = appTask.getTaskInfo();
            if (recentTaskInfo != null && recentTaskInfo.topActivity != null
                    && getClass().getName().equals(recentTaskInfo.topActivity.getClassName())) {
                break;
            }
        }
    }

    /**
     * Computes the class tag once, when the loop counter reaches 10, and only if
     * ACCESS_NETWORK_STATE has been granted.
     */
    public void checkNetworkPermission() {
        if (checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 26; i++) {
                if (i == 10) {
                    getClassTag();
                }
            }
        }
    }

    /**
     * Doubles the simple name, so "MainActivity" gives "MainActivityMainActivity"; an empty simple
     * name gives an empty string.
     */
    public String getClassTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding.titleBar.setStyle(TitleBar.Style.LIGHT);
        checkNetworkPermission();
        getClassTag();
        getClassTag();
        binding.titleBar.setTitle(MessagePrefixer.apply(""));
        pauseFrames();
        checkExistingTask();
        // The back icon routes through the static onCloseClick, which ends in closePage and
        // finishes this activity.
        binding.titleBar.setActionIcon(R.drawable.ic_back, view -> onCloseClick(this, view));
        pauseFrames();
        // The stored value is applied before any listener is attached, so this setChecked call
        // does not reach applySwitchState.
        binding.switchView.setChecked(AppPrefs.toggleState.get());
        binding.switchView.setOnCheckedChangeListener(MainActivity::onCheckedChanged);
    }

    public String getSimpleTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    // Entry points used by the listeners set in onCreate.
    public static void onCloseClick(MainActivity activity, View view) {
        closePage(activity, view);
    }

    /**
     * Method-reference target for the switch listener; it forwards each change to
     * applySwitchState, so the preference follows every toggle.
     */
    public static void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        applySwitchState(compoundButton, isChecked);
    }

    private void idleWait() {
        int i = 0;
        while (i < 98) {
            i++;
        }
    }

    public void pauseFrames() {
        for (int i = 0; i < 77; i++) {
        }
    }
}
