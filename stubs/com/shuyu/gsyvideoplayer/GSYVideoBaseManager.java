package com.shuyu.gsyvideoplayer;

import java.util.Map;

import listener.VideoPlayerListener;

/**
 * Stand-in for GSYVideoPlayer's base video manager: holds the player state
 * and the players' listeners; it plays nothing.
 */
public class GSYVideoBaseManager {
    /** Play URL. */
    protected String OooO00o;
    /** Video width and height, px. */
    protected int OooO0oO;
    protected int OooO0oo;
    /** Buffered percent and play position (ms). */
    protected int OooOO0O;
    protected long OooOO0o;
    /** Prepare timeout (ms). */
    protected int OooOOO0;
    /** Muted, looping, prepared. */
    protected boolean OooOOO;
    protected boolean OooOOOo;
    protected boolean OooOOOO;
    /** Playback speed. */
    protected float OooOOo0;
    /** Request headers of the play URL. */
    protected Map<String, String> OooOOo;

    private VideoPlayerListener listener;
    private VideoPlayerListener lastListener;

    /**
     * Init: the state of a manager with nothing loaded.
     */
    protected void init() {
        OooO00o = null;
        OooO0oO = 0;
        OooO0oo = 0;
        OooOO0O = 0;
        OooOO0o = 0;
        OooOOO0 = 8000;
        OooOOO = false;
        OooOOOo = false;
        OooOOOO = false;
        OooOOo0 = 1f;
        OooOOo = null;
    }

    public VideoPlayerListener listener() {
        return listener;
    }

    public VideoPlayerListener lastListener() {
        return lastListener;
    }

    /**
     * The listener it replaces becomes the last listener.
     */
    public void setListener(VideoPlayerListener listener) {
        lastListener = this.listener;
        this.listener = listener;
    }

    public void releaseMediaPlayer() {
        init();
    }
}
