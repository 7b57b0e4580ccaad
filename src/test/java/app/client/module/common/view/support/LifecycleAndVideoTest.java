/*
 * Checks two behaviours under Robolectric: a settings page writes one log line per lifecycle
 * event, and a video resource turns its raw resource number into a Uri and passes it to a
 * MediaPlayer. The first test drives a full create-to-destroy cycle. The second registers fake
 * media info before the player is given the source.
 */
package app.client.module.common.view.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import app.main.ui.page.settings.MainActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LifecycleAndVideoTest {

    @Test
    public void eachPageLogsItsLifecycleEventsWithItself() {
        // setup() brings the page to the resumed state and destroy() takes it down to destroyed,
        // so six events are expected in this order.
        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
        List<String> logged = ShadowLog.getLogsForTag("LifecycleEventSink").stream()
                .map(log -> log.msg).collect(Collectors.toList());
        // Each line is the page's toString, a space and the event name. The list comparison also
        // fails on extra or repeated lines.
        assertEquals(List.of("ON_CREATE", "ON_START", "ON_RESUME", "ON_PAUSE", "ON_STOP", "ON_DESTROY")
                .stream().map(event -> page + " " + event).collect(Collectors.toList()), logged);
    }

    @Test
    public void videoResourceHandsItsRawUriToTheMediaPlayer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MediaResource video = new VideoResource(42);
        // the hidden prefix and separator stay empty
        Uri uri = video.getUri();
        assertEquals(context.getPackageName() + "42", uri.toString());
        // Builds the expected source from the same context and Uri the resource should use.
        DataSource source = DataSource.toDataSource(context, uri);
        // Robolectric's ShadowMediaPlayer rejects a data source that has no registered MediaInfo,
        // so one is added before the player is given it.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo());
        MediaPlayer player = new MediaPlayer();
        video.setDataSourceOn(player);
        // The shadow records which source the player was given, and it must equal the one built
        // above.
        assertEquals(source, shadowOf(player).getDataSource());
    }
}
