/*
 * Opens ActionRunner and checks two things: it hands itself to the HostBridge listener once the
 * main looper runs, and its run button starts an activity with the MAIN action.
 */
package client.ui.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.androidcalendar.projects.cloud.R;
import com.host.bridge.HostBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnerTest {
    @Test
    public void opensAndItsHandlersReachIt() {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda store the activity it receives.
        Activity[] ready = new Activity[1];
        HostBridge.setListener(activity -> ready[0] = activity);

        ActionRunner runner = Robolectric.buildActivity(ActionRunner.class).setup().get();
        // Runs anything posted to the main looper, so a deferred report has happened before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(runner, ready[0]);
        runner.findViewById(R.id.action_run).performClick();
        assertEquals(Intent.ACTION_MAIN, shadowOf(app).getNextStartedActivity().getAction());
        // The listener is set through a static call, so it is cleared here to keep it from
        // reaching other tests.
        HostBridge.setListener(null);
    }
}
