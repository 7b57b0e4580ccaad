/*
 * Launches the app's start page under Robolectric and follows each page it opens until one opens
 * no other, then dumps the final page's view tree. start drives the flow: open builds each page
 * and runs the main looper, the loop asks that page's shadow for its next started intent, and
 * print walks the views recursively. Output goes to standard output only; nothing is asserted.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, as a device would: launches the manifest's launcher
 * activity, follows the pages it opens and prints each visible view on the screen left on top
 * (class, id name, text), indented by depth.
 * Run by name only: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry; if there is none this is
        // null, and open fails with a NullPointerException on getComponent.
        Activity activity = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // getNextStartedActivity removes the intent it returns, so each is followed once. Only the
        // newest page's queue is checked, and the loop ends when that page has started nothing.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = open(next);
        }
        // The content root holds only the page's own layout, so the window decor views are not
        // printed.
        print(activity.findViewById(android.R.id.content), 0);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component; asSubclass throws ClassCastException if the named class is
        // not an Activity.
        Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume; visible attaches the window so views get laid out
        // before they are printed.
        Activity activity = Robolectric.buildActivity(page, intent).setup().visible().get();
        // Runs posted main-thread work, so a page that opens the next one from a posted task has
        // queued it before the loop checks.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + page.getName());
        return activity;
    }

    private static void print(View view, int depth) {
        // A hidden or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                // Ids with no resource entry, such as generated ones, print as their number.
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }
}
