package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for GSYVideoPlayer's player view: a plain frame.
 */
public class GSYVideoPlayer extends FrameLayout {
    public GSYVideoPlayer(Context context) {
        super(context);
    }
}
