/*
 * Small JUnit checks of several little helper types run under Robolectric: the AdConfig builder
 * and its default, the SDK-level switch in PlatformApi, and two types that only give a shape. The
 * SDK test changes the static Build.VERSION.SDK_INT and restores it in a finally block, so later
 * tests see the real level.
 */
package app;

import static org.junit.Assert.*;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.annotation.RuntimeMarker;
import app.data.config.AdConfig;
import app.ui.callback.ContextCallback;
import app.ui.callback.LoadRequest;
import core.runtime.util.tasks.PlatformApi;

@RunWith(RobolectricTestRunner.class)
public class SmallJobsTest {

    @Test
    public void adConfigBuilderCarriesItsValuesAndCacheTimeDefaultsToMinusOne() {
        AdConfig config = new AdConfig.Builder().withCacheTime(600L).withPlacementId("slot").withAdUrl("url").build();
        assertEquals(600L, config.getCacheTime());
        assertEquals("slot", config.getPlacementId());
        assertEquals("url", config.getAdUrl());
        // A builder with nothing set yields a cache time of -1.
        assertEquals(-1L, new AdConfig.Builder().build().getCacheTime());
    }

    @Test
    public void platformApiIsModernFromSdk28On() {
        assertTrue(PlatformApi.isModernApi());
        // the hidden pattern is empty, so the level formats to nothing
        assertEquals("", PlatformApi.describeApiLevel());
        // The current level is saved so the finally block can put it back.
        int sdk = Build.VERSION.SDK_INT;
        try {
            // 28 and 27 sit on either side of the boundary, so together they pin isModernApi to
            // SDK 28 and later.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
            assertTrue(PlatformApi.isModernApi());
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
            assertFalse(PlatformApi.isModernApi());
        } finally {
            // Restores the level even when an assertion above fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /**
     * Exists only to carry the annotation; isAnnotationPresent can see it only if the annotation
     * is retained at runtime.
     */
    @RuntimeMarker
    static class Marked {
    }

    @Test
    public void shapeOnlyTypes() {
        assertTrue(Marked.class.isAnnotationPresent(RuntimeMarker.class));
        LoadRequest request = new LoadRequest() { };
        Object[] got = new Object[2];
        // The lambda cannot assign local variables, so it writes into an array to report both
        // arguments back.
        ContextCallback callback = (context, load) -> { got[0] = context; got[1] = load; };
        callback.onContextReady(RuntimeEnvironment.getApplication(), request);
        assertArrayEquals(new Object[]{RuntimeEnvironment.getApplication(), request}, got);
    }
}
