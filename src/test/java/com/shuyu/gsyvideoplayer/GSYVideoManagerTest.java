/*
 * Tests the shared GSYVideoManager. It covers the back check that looks for a full-screen player
 * in an activity, the static pause and resume calls that reach the listener, tmpInstance copying
 * state into a separate manager, and releaseAllVideos resetting the shared one. Each listener
 * built by player() appends its name and the event to heard, so the expected lists show which
 * listener was told and in what order.
 */
package com.shuyu.gsyvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import listener.VideoPlayerListener;

@RunWith(RobolectricTestRunner.class)
public class GSYVideoManagerTest {
    /**
     * Collects events from every listener in a test, in the order they arrive.
     */
    private final List<String> heard = new ArrayList<>();

    private VideoPlayerListener player(String name) {
        return new VideoPlayerListener() {
            public void onBackFullscreen() { heard.add(name + " back"); }
            public void onCompletion() { heard.add(name + " complete"); }
            public void onVideoPause() { heard.add(name + " pause"); }
            public void onVideoResume() { heard.add(name + " resume"); }
            public void onVideoResume(boolean seek) { heard.add(name + " resume " + seek); }
        };
    }

    @Before
    public void clearShared() {
        // Hands null to changeManager before each test so a manager left by an earlier test is not
        // reused.
        GSYVideoManager.changeManager(null);
    }

    @Test
    public void backCheckFindsTheFullScreenPlayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Setting a second listener still leaves the first one reachable, because the back below
        // is heard by small, not full.
        GSYVideoManager.instance().setListener(player("small"));
        GSYVideoManager.instance().setListener(player("full"));
        // No player with FULLSCREEN_ID is in the content view yet, so both checks are false.
        assertFalse(GSYVideoManager.backFromWindowFull(activity));
        assertFalse(GSYVideoManager.isFullState(activity));

        GSYVideoPlayer full = new GSYVideoPlayer(activity);
        // The full-screen player is recognised by this id once it sits in the content view.
        full.setId(GSYVideoManager.FULLSCREEN_ID);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(full);
        assertTrue(GSYVideoManager.isFullState(activity));
        // Going back from full screen tells the small listener and leaves the hide-navigation bit
        // set on the decor view.
        assertTrue(GSYVideoManager.backFromWindowFull(activity));
        assertEquals(List.of("small back"), heard);
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Test
    public void sharedManagerTellsItsListenerAndCopiesItsState() {
        GSYVideoManager shared = GSYVideoManager.instance();
        // instance() returns the same manager on repeated calls.
        assertSame(shared, GSYVideoManager.instance());
        shared.setListener(player("p"));
        GSYVideoManager.onPause();
        GSYVideoManager.onResume();
        GSYVideoManager.onResume(true);
        // Three fields are set so the copy below can be checked for them.
        shared.OooO00o = "http://localhost/v.mp4";
        shared.OooO0oO = 640;
        shared.OooOOOO = true;

        VideoPlayerListener other = player("q");
        // tmpInstance builds a separate manager with the same field values and the given listener,
        // and instance() stays unchanged.
        GSYVideoManager copy = GSYVideoManager.tmpInstance(other);
        assertNotSame(shared, copy);
        assertSame(shared, GSYVideoManager.instance());
        assertEquals("http://localhost/v.mp4", copy.OooO00o);
        assertEquals(640, copy.OooO0oO);
        assertTrue(copy.OooOOOO);
        assertSame(other, copy.listener());

        // Releasing all videos ends with complete on the shared listener, and resets OooO00o to
        // null and OooOOOO to false.
        GSYVideoManager.releaseAllVideos();
        assertEquals(List.of("p pause", "p resume", "p resume true", "p complete"), heard);
        assertNull(shared.OooO00o);
        assertFalse(shared.OooOOOO);

        // changeManager swaps the shared manager, so instance() now returns the copy.
        GSYVideoManager.changeManager(copy);
        assertSame(copy, GSYVideoManager.instance());
    }
}
