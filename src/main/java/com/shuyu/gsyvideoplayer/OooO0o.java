package com.shuyu.gsyvideoplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import listener.VideoPlayerListener;

public class OooO0o extends OooO0OO {
    public static final int OooOoOO = R.id.full_id;
    public static final int OooOoO = R.id.small_id;
    public static String OooOoo0 = "GSYVideoManager";

    @SuppressLint({"StaticFieldLeak"})
    private static OooO0o OooOoo;

    /**
     * Private, so new instances come only from OooOooO or Oooo0O0.
     */
    private OooO0o() {
        OooOOOO();
    }

    /**
     * Replaces the shared instance; later static calls act on it.
     */
    public static synchronized void OooOoo(OooO0o videoManager) {
        OooOoo = videoManager;
    }

    /**
     * True when a view with id R.id.full_id sits under the activity content; only then are nav
     * keys hidden and lastListener told onBackFullscreen.
     */
    public static boolean OooOoo0(Context context) {
        boolean showing = ((ViewGroup) CommonUtil.scanForActivity(context).findViewById(android.R.id.content)).findViewById(OooOoOO) != null;
        if (showing) {
            CommonUtil.hideNavKey(context);
            if (OooOooO().lastListener() != null) {
                OooOooO().lastListener().onBackFullscreen();
            }
        }
        return showing;
    }

    /**
     * Created lazily on first call; synchronized so concurrent first calls share one instance.
     */
    public static synchronized OooO0o OooOooO() {
        if (OooOoo == null) {
            OooOoo = new OooO0o();
        }
        return OooOoo;
    }

    public static boolean OooOooo(Activity activity) {
        View findViewById = ((ViewGroup) CommonUtil.scanForActivity(activity).findViewById(android.R.id.content)).findViewById(OooOoOO);
        // Only nullness is tested, so the result equals findViewById != null.
        GSYVideoPlayer gSYVideoPlayer = findViewById != null ? (GSYVideoPlayer) (Object) findViewById : null;
        return gSYVideoPlayer != null;
    }

    /**
     * The listener hears onCompletion before release; release runs even with no listener.
     */
    public static void Oooo0() {
        if (OooOooO().listener() != null) {
            OooOooO().listener().onCompletion();
        }
        OooOooO().releaseMediaPlayer();
    }

    public static void Oooo000() {
        if (OooOooO().listener() != null) {
            OooOooO().listener().onVideoPause();
        }
    }

    public static void Oooo00O() {
        if (OooOooO().listener() != null) {
            OooOooO().listener().onVideoResume();
        }
    }

    public static void Oooo00o(boolean z) {
        if (OooOooO().listener() != null) {
            OooOooO().listener().onVideoResume(z);
        }
    }

    // Copies the current instance's player state into a new instance with its own listener
    public static synchronized OooO0o Oooo0O0(VideoPlayerListener videoPlayerListener) {
        // Fields are read from the shared instance, which must already exist or this throws
        // NullPointerException; the copy is returned but not made shared.
        OooO0o videoManager = new OooO0o();
        videoManager.OooOOOO = OooOoo.OooOOOO;
        videoManager.OooO0oO = OooOoo.OooO0oO;
        videoManager.OooO0oo = OooOoo.OooO0oo;
        videoManager.OooOO0O = OooOoo.OooOO0O;
        videoManager.OooOO0o = OooOoo.OooOO0o;
        videoManager.OooO00o = OooOoo.OooO00o;
        videoManager.OooOOO0 = OooOoo.OooOOO0;
        videoManager.OooOOO = OooOoo.OooOOO;
        videoManager.OooOOOo = OooOoo.OooOOOo;
        videoManager.OooOOo0 = OooOoo.OooOOo0;
        videoManager.OooOOo = OooOoo.OooOOo;
        videoManager.setListener(videoPlayerListener);
        return videoManager;
    }
}
