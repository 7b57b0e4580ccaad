/*
 * Hosts DayListFragment in a plain FragmentActivity. It checks the RecyclerView against the view
 * model's day list, the logging and tracking done on a tap, the detail intent that is started, and
 * the argument newInstance stores. setUp leaves the activity, list and days in fields, and each
 * test reads logs by tag from ShadowLog.
 */
package com.ralrazo.daylist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidcalendar.projects.cloud.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import keys.BundleKeys;
import model.DayItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import route.RoutePaths;

@RunWith(RobolectricTestRunner.class)
public class DayListFragmentTest {
    private FragmentActivity activity;
    private DayListFragment fragment;
    private RecyclerView list;
    private List<DayItem> days;

    @Before
    public void setUp() {
        ActivityController<FragmentActivity> controller =
                Robolectric.buildActivity(FragmentActivity.class);
        activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        // The fragment is added with commitNow and the looper is idled, so its view and list rows
        // exist before the fields below are read.
        fragment = DayListFragment.newInstance("ad");
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        list = fragment.binding.recyclerView;
        // Read once, and the tests compare the adapter and the taps against this list.
        days = fragment.viewModel.getDayList().getValue();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void listShowsTheViewModelDays() {
        assertEquals(days.size(), list.getAdapter().getItemCount());
        // The first row's text is the first day's solar date string.
        assertEquals(days.get(0).getDate().solar, ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void tappingADayLogsTracksAndOpensItsDetail() {
        DayItem day = days.get(1);
        // Row 1 of the list stands for days index 1.
        list.getChildAt(1).performClick();
        // One Logger line is written, holding the tapped day's solar date.
        assertEquals(Collections.singletonList(day.getDate().solar), logs("Logger"));
        // 100213 comes from opening, as the last test shows, and 100215 from the tap, in that
        // order.
        assertEquals(Arrays.asList("100213", "100215"), logs("EventTracker"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The detail route travels as the intent action, with the day's solar date and year in a
        // bundle under the EXTRAS key.
        assertEquals(RoutePaths.DAY_DETAIL, intent.getAction());
        Bundle extras = intent.getBundleExtra(BundleKeys.EXTRAS);
        assertEquals(day.getDate().solar, extras.getString(BundleKeys.SOLAR));
        assertEquals(day.getDate().year, extras.getInt(BundleKeys.YEAR));
    }

    @Test
    public void openingRunsTheEmptyHookWhichTracks100213() {
        // With no tap, only the opening event is tracked.
        assertEquals(Collections.singletonList("100213"), logs("EventTracker"));
    }

    @Test
    public void newInstanceKeepsItsArgument() {
        // newInstance stores its argument under BUNDLE_AD.
        assertEquals("ad", fragment.getArguments().getString("BUNDLE_AD"));
    }
}
