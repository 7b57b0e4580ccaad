/*
 * Checks under Robolectric that each helper forwards to the subclass or owner that uses it. The
 * helpers covered are a click presenter's row click, an index dispatch and a task release that run
 * on the main looper, a caller that starts an activity by class name, and a renderer's paint hook.
 * It also checks that a default task builds a new registry on each call while the registry's
 * getInstance returns one object.
 */
package core.runtime.util.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import com.app.core.ui.page.view.click.ClickPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.client.module.common.view.support.DefaultTask;
import app.client.module.common.view.support.TaskRegistry;
import app.main.ui.page.settings.TaskHolder;
import app.render.paint.callback.Renderer;
import callbacks.ValueAction;

@RunWith(RobolectricTestRunner.class)
public class ForwardingClassesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Records, in call order, what each overridden hook received, so one list shows both which
     * hooks ran and in what order.
     */
    private final List<Object> done = new ArrayList<>();

    @Test
    public void eachForwardingClassReachesItsOwner() {
        View row = new View(app);
        new ClickPresenter() {
            protected void onRowClick(View view) { done.add(view); }
        }.createHolder(row).itemView.performClick();

        new IndexDispatcher() {
            protected void onDispatch(int index) { done.add(index); }
        }.post(4);
        new TaskHolder(new TaskHolder.Task() {
            protected void onRelease() { done.add("released"); }
        }).release();
        // So far only the click has run. The dispatch and the release reach done only after the
        // main looper's queue is drained, and they then run in posting order: row, 4, released.
        assertEquals(List.of(row), done);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(row, 4, "released"), done);

        // The asserts below expect call to start an activity for the named class, with its
        // argument as the EXTRA_TEXT extra.
        ValueAction open = new TargetCaller("com.androidcalendar.projects.cloud.Page");
        open.call("2024-05-01");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.androidcalendar.projects.cloud.Page", started.getComponent().getClassName());
        assertEquals("2024-05-01", started.getStringExtra(Intent.EXTRA_TEXT));

        // The paint is built through the renderer's host field, so RED shows that newPaint passed
        // it through the onApplyPaint override.
        Paint paint = new Renderer() {
            protected void onApplyPaint(Paint paint) { paint.setColor(Color.RED); }
        }.host.newPaint();
        assertEquals(Color.RED, paint.getColor());

        TaskRegistry.Task task = DefaultTask.INSTANCE;
        Object made = task.call();
        assertTrue(made instanceof TaskRegistry);
        assertNotSame(made, task.call());
        assertSame(TaskRegistry.getInstance(), TaskRegistry.getInstance());
    }
}
