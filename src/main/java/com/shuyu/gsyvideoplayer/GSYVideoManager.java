/*
 * Keeps one shared video-player manager per process, made lazily by instance() and replaceable
 * through changeManager(). The static helpers pass pause, resume and completion events on to the
 * shared manager's listener when one is set. They also find a fullscreen player by looking up
 * FULLSCREEN_ID under the activity's content view. tmpInstance makes a second manager that takes
 * the shared one's state but has its own listener.
 */
package com.shuyu.gsyvideoplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import listener.VideoPlayerListener;

public class GSYVideoManager extends GSYVideoBaseManager {
    public static final int FULLSCREEN_ID = R.id.full_id;
    public static final int SMALL_ID = R.id.small_id;
    public static String TAG = "GSYVideoManager";

    @SuppressLint({"StaticFieldLeak"})
    private static GSYVideoManager videoManager;

    /**
     * Private, so new instances come only from instance or tmpInstance.
     */
    private GSYVideoManager() {
        // Every new manager runs the base class's init(), including the temporary ones that
        // tmpInstance makes.
        init();
    }

    public static synchronized void changeManager(GSYVideoManager manager) {
        // Shares the class lock with instance() and tmpInstance, so a swap never lands halfway
        // through a lazy creation or a copy.
        videoManager = manager;
    }

    public static boolean backFromWindowFull(Context context) {
        // The context's activity is found first, and its content view is then searched for the
        // fullscreen player's id. A match means a fullscreen player is attached.
        boolean showing = ((ViewGroup) CommonUtil.scanForActivity(context).findViewById(android.R.id.content)).findViewById(FULLSCREEN_ID) != null;
        if (showing) {
            CommonUtil.hideNavKey(context);
            // Only when that view exists does the code hide the navigation keys and tell the last
            // listener about the return from fullscreen.
            if (instance().lastListener() != null) {
                instance().lastListener().onBackFullscreen();
            }
        }
        return showing;
    }

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    public static boolean isFullState(Activity activity) {
        View fullView = ((ViewGroup) CommonUtil.scanForActivity(activity).findViewById(android.R.id.content)).findViewById(FULLSCREEN_ID);
        // Only nullness is tested, so the result equals fullView != null.
        GSYVideoPlayer player = fullView != null ? (GSYVideoPlayer) fullView : null;
        return player != null;
    }

    public static void releaseAllVideos() {
        // The listener hears of completion before the media player is released.
        if (instance().listener() != null) {
            instance().listener().onCompletion();
        }
        instance().releaseMediaPlayer();
    }

    public static void onPause() {
        if (instance().listener() != null) {
            instance().listener().onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener() != null) {
            instance().listener().onVideoResume();
        }
    }

    public static void onResume(boolean seek) {
        if (instance().listener() != null) {
            instance().listener().onVideoResume(seek);
        }
    }

    // Copies the current instance's player state into a new instance with its own listener
    public static synchronized GSYVideoManager tmpInstance(VideoPlayerListener listener) {
        GSYVideoManager tmpManager = new GSYVideoManager();
        // This reads videoManager directly rather than through instance(), so the shared manager
        // must already exist. Each field is assigned from it, and only the listener differs.
        tmpManager.OooOOOO = videoManager.OooOOOO;
        tmpManager.OooO0oO = videoManager.OooO0oO;
        tmpManager.OooO0oo = videoManager.OooO0oo;
        tmpManager.OooOO0O = videoManager.OooOO0O;
        tmpManager.OooOO0o = videoManager.OooOO0o;
        tmpManager.OooO00o = videoManager.OooO00o;
        tmpManager.OooOOO0 = videoManager.OooOOO0;
        tmpManager.OooOOO = videoManager.OooOOO;
        tmpManager.OooOOOo = videoManager.OooOOOo;
        tmpManager.OooOOo0 = videoManager.OooOOo0;
        tmpManager.OooOOo = videoManager.OooOOo;
        tmpManager.setListener(listener);
        return tmpManager;
    }
}
