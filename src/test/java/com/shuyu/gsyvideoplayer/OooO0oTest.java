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
public class OooO0oTest {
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
        OooO0o.OooOoo(null);
    }

    @Test
    public void backCheckFindsTheFullScreenPlayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OooO0o.OooOooO().setListener(player("small"));
        OooO0o.OooOooO().setListener(player("full"));
        assertFalse(OooO0o.OooOoo0(activity));
        assertFalse(OooO0o.OooOooo(activity));

        GSYVideoPlayer full = new GSYVideoPlayer(activity);
        full.setId(OooO0o.OooOoOO);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(full);
        assertTrue(OooO0o.OooOooo(activity));
        assertTrue(OooO0o.OooOoo0(activity));
        assertEquals(List.of("small back"), heard);
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Test
    public void sharedManagerTellsItsListenerAndCopiesItsState() {
        OooO0o shared = OooO0o.OooOooO();
        assertSame(shared, OooO0o.OooOooO());
        shared.setListener(player("p"));
        OooO0o.Oooo000();
        OooO0o.Oooo00O();
        OooO0o.Oooo00o(true);
        shared.OooO00o = "http://localhost/v.mp4";
        shared.OooO0oO = 640;
        shared.OooOOOO = true;

        VideoPlayerListener other = player("q");
        OooO0o copy = OooO0o.Oooo0O0(other);
        assertNotSame(shared, copy);
        assertSame(shared, OooO0o.OooOooO());
        assertEquals("http://localhost/v.mp4", copy.OooO00o);
        assertEquals(640, copy.OooO0oO);
        assertTrue(copy.OooOOOO);
        assertSame(other, copy.listener());

        OooO0o.Oooo0();
        assertEquals(List.of("p pause", "p resume", "p resume true", "p complete"), heard);
        assertNull(shared.OooO00o);
        assertFalse(shared.OooOOOO);

        OooO0o.OooOoo(copy);
        assertSame(copy, OooO0o.OooOooO());
    }
}
