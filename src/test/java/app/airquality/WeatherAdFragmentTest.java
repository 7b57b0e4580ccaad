/*
 * Robolectric tests for the start-up page's tip-and-ad step, run through SplashActivity and its
 * WeatherAdFragment and AdHost. Weather and its save time are put in CacheStore before each start,
 * and that store carries over between runs within a test. A test can therefore start the page
 * several times and check how the tip changes from run to run. The tests check outcomes through
 * view text and visibility, the next started activity, AdHost flags, and lines logged under the
 * EventTracker tag.
 */
package app.airquality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidcalendar.projects.cloud.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.data.config.AdConfig;
import app.weather.data.model.bean.WeatherBean;
import app.weather.data.repo.WeatherRepository;
import app.main.ui.page.settings.MainActivity;
import client.ui.handlers.ActionRunner;
import data.cache.store.CacheStore;

@RunWith(RobolectricTestRunner.class)
public class WeatherAdFragmentTest {
    private static final long MINUTE = 60_000L;

    private static ActivityController<SplashActivity> start() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling runs the posted loading work, so the tip and ad are in place when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static SplashActivity run() {
        return start().get();
    }

    private static void cacheWeather(String city, long ageMs) {
        // Weather with a realtime AQI of 42 and the given city is stored together with a save
        // time.
        WeatherBean weather = new Gson().fromJson("{\"realtime\":{\"aqi\":{\"value\":42}}}", WeatherBean.class);
        WeatherBean.Location location = new WeatherBean.Location();
        location.setCity(city);
        weather.setLocation(location);
        CacheStore.putObject("", weather);
        // The save time is set ageMs in the past, so the loader sees weather exactly that old.
        CacheStore.putLong("", System.currentTimeMillis() - ageMs);
    }

    private static void assertOpened(Class<?> page, SplashActivity splash) {
        // getNextStartedActivity removes the intent, so each call checks a different start.
        assertEquals(page.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(SplashActivity splash, int id) {
        return ((TextView) splash.findViewById(id)).getText().toString();
    }

    private static boolean tracked(int event) {
        // Matches any EventTracker log line whose message is the event number as text.
        return ShadowLog.getLogsForTag("EventTracker").stream().anyMatch(log -> log.msg.equals(String.valueOf(event)));
    }

    @Test
    public void showsFirstAvailableTipWithTheAdThenTheNextTipSameDay() {
        // Ten minutes is under the thirty-minute limit, so the cached Oslo weather is used.
        cacheWeather("Oslo", 10 * MINUTE);
        SplashActivity splash = run();
        assertEquals("Oslo", text(splash, R.id.tip_city));
        assertEquals("Good air quality: air is fresh, enjoy outdoor activities", text(splash, R.id.tip_weather));
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.ad_container)).getChildCount());
        assertTrue(tracked(620304));
        ShadowLog.clear();
        // A second run on the same day logs a different event and not the first one, showing that
        // it moved on to the next tip.
        run();
        assertTrue(tracked(620306));
        assertFalse(tracked(620304));
    }

    @Test
    public void closeEndsOnTheSettingsPageAndATipTapOnActionRunnerWhichClosesTheStartUpPage() {
        cacheWeather("Oslo", 0);
        SplashActivity splash = run();
        View close = splash.findViewById(R.id.ad_close);
        assertEquals(View.INVISIBLE, close.getVisibility());
        // The close button turns visible only after three seconds of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(splash.host.closed && splash.step.isFinished() && splash.isFinishing());
        assertOpened(MainActivity.class, splash);

        splash = run();
        ((ViewGroup) splash.findViewById(R.id.ad_content_parent)).getChildAt(0).performClick();
        assertTrue(splash.step.isFinished());
        assertFalse(splash.isFinishing());
        assertOpened(ActionRunner.class, splash);
        Robolectric.buildActivity(ActionRunner.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aFreshStartSkipsToTheSettingsPageAndAnAdErrorSkips() {
        // With no cached weather the host is marked skipped, the step finishes and the settings
        // page opens.
        SplashActivity splash = run();
        assertTrue(splash.host.skipped && splash.step.isFinished() && tracked(620312) && splash.isFinishing());
        assertOpened(MainActivity.class, splash);
        cacheWeather("Oslo", 0);
        AdHost host = new AdHost();
        // A fragment is built directly with this placement config; its ad load fails, so the host
        // is skipped and the step finishes.
        WeatherAdFragment step = new WeatherAdFragment(host, run(), "", new AdConfig.Builder().withPlacementId("").build());
        step.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.skipped && step.isFinished());
    }

    @Test
    public void theFallbackTipFollowsTheFiveOthersEveryRunAndDestroyingTheHostDestroysTheAd() {
        cacheWeather("Oslo", 0);
        // The first five runs use up the other tips. The sixth and seventh runs, after the log is
        // cleared, both log the fallback tip's event, giving a count of two.
        for (int i = 0; i < 5; i++) {
            run();
        }
        ShadowLog.clear();
        run();
        ActivityController<SplashActivity> last = start();
        assertEquals(2, ShadowLog.getLogsForTag("EventTracker").stream().filter(log -> log.msg.equals("620330")).count());
        View ad = last.get().findViewById(R.id.ad_container);
        // Destroying the host activity hides the ad container.
        last.destroy();
        assertEquals(View.GONE, ad.getVisibility());
    }

    /** Places every location in Bergen. */
    @Implements(Geocoder.class)
    public static class BergenGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.ROOT);
            address.setLocality("Bergen");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = BergenGeocoder.class)
    public void loaderReusesWeatherUnderThirtyMinutesAndFetchesOlder() {
        Context app = RuntimeEnvironment.getApplication();
        // Granting permission, enabling the network provider and setting a last known location let
        // the loader get a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("", Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, new Location(LocationManager.NETWORK_PROVIDER));
        // Weather stored under Bergen's cache key gives the fetch path data for that city.
        CacheStore.putObject(WeatherRepository.cacheKey("Bergen"), new WeatherBean());

        // At 29 minutes old the cached city is reused; at 31 the loader fetches Bergen instead.
        cacheWeather("Oslo", 29 * MINUTE);
        assertEquals("Oslo", text(run(), R.id.tip_city));
        cacheWeather("Oslo", 31 * MINUTE);
        assertEquals("Bergen", text(run(), R.id.tip_city));
        // Fetching also resets the saved time, so it is now less than a minute old.
        assertTrue(System.currentTimeMillis() - CacheStore.getLong("", 0) < MINUTE);
    }
}
