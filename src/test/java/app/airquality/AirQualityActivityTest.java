/*
 * Robolectric tests for the air-quality page, which reads a city-and-weather JSON string from its
 * intent and lists up to five sections in a RecyclerView. Each test builds the JSON, starts the
 * page through open (setup, then idle the main looper), and reads the bound section views back by
 * adapter position. Private drawing state of custom views is read with ReflectionHelpers. The last
 * test places an ad record in AdManager's static KEPT map to check that destroying the page
 * releases it.
 */
package app.airquality;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidcalendar.projects.cloud.R;
import com.blankj.utilcode.util.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adcallback.AdEventListener;
import adsdk.AdManager;

import app.core.widget.view.titlebar.TitleBar;
import app.home.city.model.HomeWeather;
import app.weather.data.model.bean.WeatherBean;
import app.weather.data.repo.AqiLevel;
import app.weather.data.repo.WeatherRepository;
import data.cache.store.CacheStore;
import lorsatec.vbsfereq.hpuwndoo.NativeAdLoader;

/**
 * The tall screen lets the list lay out and bind every section at once, so
 * findViewHolderForAdapterPosition finds all of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AirQualityActivityTest {
    private static final long HOUR = 3_600_000L;
    /**
     * A fixed base time in milliseconds, so hour and day entries are exact offsets from it.
     */
    private static final long NOW = 1_700_000_000_000L;

    /** City and weather in one object: realtime AQI 57, hourly AQI 20*i that stops at hour 10, three days. */
    private static String json(boolean realtime) {
        // Hour i is dated NOW + i*HOUR with AQI 20*i; for example hour 3 has AQI 60. Hour 10 has
        // no aqi object.
        StringBuilder hours = new StringBuilder();
        for (int i = 0; i < 24; i++) {
            hours.append(i == 0 ? "" : ",").append("{\"date\":").append(NOW + i * HOUR)
                    .append(i == 10 ? "" : ",\"aqi\":{\"value\":" + 20 * i + "}").append('}');
        }
        // The realtime block and the hourly list appear only when realtime is true. Daily entries
        // always follow: day 0 has AQI 150, day 1 has none and day 2 has 300.
        return "{\"homeWeatherTitle\":\"Hangzhou\",\"showGpsIco\":true," + (realtime
                ? "\"realtime\":{\"aqi\":{\"value\":57},\"pm25\":12.5,\"pm10\":40,\"so2\":3,\"no2\":21,\"co\":0.6,\"o3\":88,\"date\":" + NOW + "},"
                + "\"hourly\":{\"item\":[" + hours + "]}," : "")
                + "\"daily\":{\"item\":[{\"time\":" + NOW + ",\"aqi\":{\"value\":150}},{\"time\":" + (NOW + 24 * HOUR) + "},"
                + "{\"time\":" + (NOW + 48 * HOUR) + ",\"aqi\":{\"value\":300}}]}}";
    }

    private static ActivityController<AirQualityActivity> open(Intent intent) {
        ActivityController<AirQualityActivity> controller = Robolectric.buildActivity(AirQualityActivity.class, intent).setup();
        // Idling runs work the page posted during setup, so the sections are bound before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static Intent intentWithJson(boolean realtime) {
        return new Intent().putExtra("", json(realtime));
    }

    private static View section(AirQualityActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.apcziesdyx);
        // Returns null for a position that is not laid out, so callers must ask only for sections
        // that exist.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTitleAndFiveSectionsFromTheJson() {
        // Puts the weather under the repository's cache key for the city, so the page finds it
        // there.
        CacheStore.putObject(WeatherRepository.cacheKey("Hangzhou"), GsonUtils.fromJson(json(true), WeatherBean.class));
        AirQualityActivity activity = open(intentWithJson(true)).get();

        // Child 1 of the title bar is the title text; the right compound drawable is expected
        // because the JSON sets showGpsIco.
        TextView title = (TextView) ((TitleBar) activity.findViewById(R.id.apcziesddk)).getChildAt(1);
        assertEquals("Hangzhou", title.getText().toString());
        assertNotNull(title.getCompoundDrawables()[2]);

        RecyclerView list = activity.findViewById(R.id.apcziesdyx);
        // With a realtime reading all five sections show in this order, and each section's view
        // type is its layout id.
        int[] layouts = {R.layout.apczlfmfcq, R.layout.apczlfmeff, R.layout.apczlfmelr, R.layout.apczlfmenv, R.layout.apczlfmety};
        assertEquals(layouts.length, list.getAdapter().getItemCount());
        for (int i = 0; i < layouts.length; i++) {
            assertEquals(layouts[i], list.getAdapter().getItemViewType(i));
        }

        View aqi = section(activity, 0);
        Object dial = aqi.findViewById(R.id.apcziesdby);
        // The dial shows the realtime AQI of 57, which AqiLevel places at satisfactory.
        assertEquals(57, (int) ReflectionHelpers.getField(dial, "value"));
        assertEquals(AqiLevel.satisfactory.getNameLong(), ReflectionHelpers.getField(dial, "name"));
        HomeWeather city = GsonUtils.fromJson(json(true), HomeWeather.class);
        String described = WeatherRepository.Companion.getInstance().describe(city);
        assertTrue(described.length() > 0);
        assertEquals(described, text(aqi, R.id.apcziesdak));
        assertEquals(activity.getString(R.string.aqi_tips, AqiLevel.satisfactory.getDesc()), text(aqi, R.id.apcziesdgz));
        Object gauge = activity.findViewById(R.id.apcziesedj);
        // The gauge gradient has these two colours and is as tall as the AQI section.
        assertArrayEquals(new int[]{-1007809, -931247}, ((GradientDrawable) ReflectionHelpers.getField(gauge, "gradient")).getColors());
        assertEquals(aqi.getHeight(), (int) ReflectionHelpers.getField(gauge, "gradientHeight"));

        RecyclerView grid = section(activity, 1).findViewById(R.id.apcziesczt);
        List<Double> values = new ArrayList<>();
        for (AirQualityActivity.PollutantSection.PollutantItem item
                : ((AirQualityActivity.PollutantSection.PollutantAdapter) grid.getAdapter()).getData()) {
            values.add(item.value);
        }
        // The six pollutant values appear in the JSON's order: pm25, pm10, so2, no2, co, o3.
        assertEquals(List.of(12.5, 40.0, 3.0, 21.0, 0.6, 88.0), values);
        assertEquals(6, grid.getChildCount());
        GradientDrawable badge = (GradientDrawable) grid.getChildAt(5).findViewById(R.id.apczieseh_).getBackground();
        // The sixth badge, o3 at 88, is coloured as satisfactory.
        assertEquals(AqiLevel.satisfactory.getColor(), badge.getColor().getDefaultColor());

        List<?> points = ReflectionHelpers.getField(section(activity, 3).findViewById(R.id.apcziesdzx), "points");
        List<Integer> hourly = new ArrayList<>();
        for (Object point : points) {
            hourly.add(ReflectionHelpers.getField(point, "value"));
        }
        // The first point is the realtime 57 in place of hour 0, then hours 1 to 9 give 20 to 180.
        // The series stops at hour 10 because that hour has no AQI.
        assertEquals(List.of(57, 20, 40, 60, 80, 100, 120, 140, 160, 180), hourly);
        // The tenth point, 180, is rated unhealthy.
        assertEquals(AqiLevel.unhealthy.getNames(), ReflectionHelpers.getField(points.get(9), "name"));
        assertEquals(AqiLevel.unhealthy.getColor(), (int) ReflectionHelpers.getField(points.get(9), "color"));

        // The hidden date pattern is "", so every day formats like today and shows the realtime reading.
        RecyclerView days = section(activity, 4).findViewById(R.id.apcziesczt);
        assertEquals(3, days.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("57", text(days.getChildAt(i), R.id.apcziesdxw));
            assertEquals(AqiLevel.satisfactory.getNames(), text(days.getChildAt(i), R.id.apcziesczm));
        }
    }

    @Test
    public void withoutARealtimeReadingEachDayWithAnAqiShowsItsOwn() {
        AirQualityActivity activity = open(intentWithJson(false)).get();
        RecyclerView list = activity.findViewById(R.id.apcziesdyx);
        // Without a realtime reading only two sections remain, and the first uses the layout that
        // was third in the full list.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(R.layout.apczlfmelr, list.getAdapter().getItemViewType(0));
        RecyclerView days = section(activity, 1).findViewById(R.id.apcziesczt);
        // Day 1 has no AQI, so only the days with 150 and 300 get rows.
        assertEquals(2, days.getChildCount());
        assertEquals("150", text(days.getChildAt(0), R.id.apcziesdxw));
        assertEquals(AqiLevel.moderate.getNames(), text(days.getChildAt(0), R.id.apcziesczm));
        assertEquals("300", text(days.getChildAt(1), R.id.apcziesdxw));
        assertEquals(AqiLevel.verypoor.getNames(), text(days.getChildAt(1), R.id.apcziesczm));
    }

    @Test
    public void hourlyDataWithoutARealtimeReadingAndUnder24HoursStillCharts() {
        String json = "{\"homeWeatherTitle\":\"Hangzhou\",\"hourly\":{\"item\":[{\"date\":" + NOW + ",\"aqi\":{\"value\":20}},"
                + "{\"date\":" + (NOW + HOUR) + ",\"aqi\":{\"value\":40}},{\"date\":" + (NOW + 2 * HOUR) + ",\"aqi\":{\"value\":160}}]}}";
        AirQualityActivity activity = open(new Intent().putExtra("", json)).get();
        List<?> points = ReflectionHelpers.getField(section(activity, 1).findViewById(R.id.apcziesdzx), "points");
        // Only two of the three hours are charted; the first point is 40, so the 20 reading is
        // left out and 160 ends the series as unhealthy.
        assertEquals(2, points.size());
        assertEquals(40, (int) ReflectionHelpers.getField(points.get(0), "value"));
        assertEquals(AqiLevel.unhealthy.getNames(), ReflectionHelpers.getField(points.get(1), "name"));
    }

    @Test
    public void withoutTheCityItToastsAndFinishes() {
        // An intent with no JSON extra makes the page show one toast and finish.
        AirQualityActivity activity = open(new Intent()).get();
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void backButtonFinishesAndDestroyReleasesTheAd() throws Exception {
        ActivityController<AirQualityActivity> controller = open(intentWithJson(true));
        ((TitleBar) controller.get().findViewById(R.id.apcziesddk)).getChildAt(0).performClick();
        assertTrue(controller.get().isFinishing());

        // The hidden placement key "" gets no ad from the stand-in, so keep one under it by hand.
        boolean[] closed = {false};
        Map<String, Object> kept = new HashMap<>();
        // An AdManager$Kept record is built by reflection from a NativeAdLoader and a listener
        // that marks closed. It is then filed in the static KEPT map under the activity, so
        // destroy can find it and close it.
        kept.put("", ReflectionHelpers.callConstructor(Class.forName("adsdk.AdManager$Kept"),
                ClassParameter.from(NativeAdLoader.class, new NativeAdLoader()),
                ClassParameter.from(AdEventListener.class, new AdEventListener() {
                    @Override
                    public void onClosed() {
                        closed[0] = true;
                    }
                })));
        ((Map<Object, Object>) ReflectionHelpers.getStaticField(AdManager.class, "KEPT")).put(controller.get(), kept);
        controller.destroy();
        assertTrue(closed[0]);
    }
}
