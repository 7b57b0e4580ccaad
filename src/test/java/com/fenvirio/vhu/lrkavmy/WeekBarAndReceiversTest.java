/*
 * Covers two separate pieces under an xhdpi configuration. One is the apccjg week bar: its style,
 * labels, measured height and first-day index. The other is the three broadcast receivers plus the
 * AppChecker package check. Labels and heights are read back from the bar's child TextViews and
 * from a measure pass at a fixed 700-pixel width.
 */
package com.fenvirio.vhu.lrkavmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import guard.AppChecker;

/**
 * xhdpi fixes the screen density, so the bar's pixel sizes come out the same on each run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class WeekBarAndReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String labels(apccjg bar) {
        // Joins each child's text with single spaces.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            text.append(((TextView) bar.getChildAt(i)).getText()).append(' ');
        }
        return text.toString().trim();
    }

    private static int measuredHeight(apccjg bar) {
        // Exact width and unspecified height, so the bar reports the height it wants by itself.
        bar.measure(MeasureSpec.makeMeasureSpec(700, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        return bar.getMeasuredHeight();
    }

    @Test
    public void weekBarStylesLabelsAndMeasures() {
        apccjg bar = new apccjg(app);
        // Height before any style is applied.
        assertEquals(80, measuredHeight(bar));

        // The style carries text size, text colour, background colour, horizontal padding and
        // height, checked one by one below.
        bar.setup(new WeekStyle(30, Color.RED, Color.BLUE, 12, 90));
        // Index 6 is the last day label, checked as a sample of the label styling.
        TextView day = (TextView) bar.getChildAt(6);
        assertEquals(30f, day.getTextSize(), 0f);
        assertEquals(Color.RED, day.getCurrentTextColor());
        assertEquals(Color.BLUE, ((ColorDrawable) bar.getBackground()).getColor());
        assertEquals(12, bar.getPaddingLeft());
        assertEquals(12, bar.getPaddingRight());
        assertEquals(90, measuredHeight(bar));

        // The argument is the week's first day counted with Sunday as 1, so 2 starts at Monday and
        // 7 at Saturday.
        bar.applyWeekLabels(1);
        assertEquals("Sun Mon Tue Wed Thu Fri Sat", labels(bar));
        bar.applyWeekLabels(2);
        assertEquals("Mon Tue Wed Thu Fri Sat Sun", labels(bar));
        bar.applyWeekLabels(7);
        assertEquals("Sat Sun Mon Tue Wed Thu Fri", labels(bar));

        // The expected values fit (day - (first - 1) + 7) % 7. Day 3 with first 1 gives 3, day 0
        // with first 2 gives 6, and day 2 with first 7 gives (2 - 6 + 7) % 7 = 3.
        assertEquals(3, bar.computeFirstDayIndex(new WeekDay(3), 1));
        assertEquals(6, bar.computeFirstDayIndex(new WeekDay(0), 2));
        assertEquals(2, bar.computeFirstDayIndex(new WeekDay(3), 2));
        assertEquals(0, bar.computeFirstDayIndex(new WeekDay(6), 7));
        assertEquals(3, bar.computeFirstDayIndex(new WeekDay(2), 7));
    }

    @Test
    public void broadcastsReachEachReceiverAndTheGuardWatchesThePackage() {
        // Each receiver type is looked up among the receivers registered with the application and
        // then sent an explicit broadcast.
        for (Class<?> type : new Class<?>[] {BaseReceiver.class, RetryReceiver.class, CycleReceiver.class}) {
            BroadcastReceiver declared = null;
            for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
                // If a type is registered more than once, the last match is used.
                if (type.isInstance(wrapper.getBroadcastReceiver())) {
                    declared = wrapper.getBroadcastReceiver();
                }
            }
            // No pending result before the broadcast, so a non-null one afterwards shows this
            // receiver got it.
            assertNull(declared.getPendingResult());
            app.sendBroadcast(new Intent("com.androidcalendar.projects.cloud.TICK").setClass(app, type));
            // Delivery happens on the main looper, so it is idled before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(declared.getPendingResult());
        }
        // The real package name passes, while a wrapper that reports another name must make
        // shouldExitApp true.
        assertFalse(AppChecker.shouldExitApp(app));
        assertTrue(AppChecker.shouldExitApp(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.copy";
            }
        }));
    }
}
