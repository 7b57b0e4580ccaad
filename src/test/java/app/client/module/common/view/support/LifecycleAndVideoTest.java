package app.client.module.common.view.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LifecycleAndVideoTest {

    static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }

        @Override
        public String toString() {
            return "owner";
        }
    }

    @Test
    public void registeredOwnersLogEachLifecycleEvent() {
        Owner owner = new Owner();
        LifecycleLogger.register(owner);
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        List<String> logged = ShadowLog.getLogsForTag("LifecycleEventSink").stream()
                .map(log -> log.msg).collect(Collectors.toList());
        assertEquals(List.of("owner ON_CREATE", "owner ON_START", "owner ON_RESUME",
                "owner ON_PAUSE", "owner ON_STOP", "owner ON_DESTROY"), logged);
    }

    @Test
    public void videoResourceHandsItsRawUriToTheMediaPlayer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MediaResource video = new VideoResource(42);
        // the hidden prefix and separator stay empty
        Uri uri = video.getUri();
        assertEquals(context.getPackageName() + "42", uri.toString());
        DataSource source = DataSource.toDataSource(context, uri);
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo());
        MediaPlayer player = new MediaPlayer();
        video.setDataSourceOn(player);
        assertEquals(source, shadowOf(player).getDataSource());
    }
}
