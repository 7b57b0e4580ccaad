/*
 * Each test runs on a Robolectric activity, and callbacks the loaders post to the main looper run
 * only when idle() drains it. A single Events object records every listener call in order, and
 * each test checks the whole sequence at the end. The tests cover the video loader's cache expiry,
 * single show and empty-code error; the interstitial loader's reload, expiry and destroy; the
 * native loader's ad count and empty id; and ad views placed into a measured frame.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.hm.il.sdk.ad.R;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import admodel.NativeAdItem;
import ads.video.fullscreen.AdCallbacks;
import ads.video.fullscreen.FullScreenVideoLoader;
import adview.AdViewListener;
import app.ui.layout.FrameLayoutFactory;
import lorsatec.vbsfereq.hpuwndoo.AdLoadCallbacks;
import lorsatec.vbsfereq.hpuwndoo.InterstitialAdLoader;
import lorsatec.vbsfereq.hpuwndoo.NativeAdLoader;

/**
 * The ad loaders and ad views as the app calls them. The ad SDK stand-ins keep the listeners the
 * loaders set in public fields; the tests call them to play the user's click, skip, close and
 * download, which the stand-ins cannot do themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadersTest {
    private Activity activity;
    /**
     * It is a list, so its contents serve as the ordered log of events compared at the end of each
     * test.
     */
    private final Events events = new Events();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so views can be attached
        // and measured.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including the loaders' posted callbacks, so
        // the assertions after it see their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullScreenVideo() {
        FullScreenVideoLoader loader = new FullScreenVideoLoader(activity);
        loader.loadAd(activity, "code-1", false, events);
        idle();
        TTFullScreenVideoAd ad = loader.fullScreenAd;
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals("code-1", ad.slot.codeId);
        // The requested width is in dp, the pixel width divided by density; 1080 px at density
        // 2.625 gives about 411.4.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / density, ad.slot.width, 0.01);
        assertTrue(ad.slot.supportDeepLink);
        assertEquals(1, ad.slot.orientation);
        // The load logs exactly one line under the tag AdTracker.
        assertEquals(1, ShadowLog.getLogsForTag("AdTracker").size());
        // A successful load reports loaded and then cached, and marks the ad ready.
        assertEquals(Arrays.asList("loaded", "cached"), events);
        assertTrue(loader.isAdReady);

        // Setting the load time back one millisecond past the cache window makes the ad count as
        // expired, so showAd refuses it.
        loader.loadTimestamp -= FullScreenVideoLoader.CACHE_DURATION_MS + 1;
        assertFalse(loader.showAd(activity));
        // a new load replaces the expired ad, which was never shown
        loader.loadAd(activity, "code-1", false, events);
        idle();
        ad = loader.fullScreenAd;
        // A fresh ad shows once; the second showAd fails.
        assertTrue(loader.showAd(activity));
        idle();
        assertFalse(loader.showAd(activity));
        // Each user action here maps to one event: clicked, skip and dismiss, in that order.
        ad.interactionListener.onAdVideoBarClick();
        ad.interactionListener.onSkippedVideo();
        ad.interactionListener.onAdClose();
        // The download callbacks add no events; they only log two lines under AppDownloadTracker.
        ad.downloadListener.onDownloadFinished(10, "app.apk", "App");
        ad.downloadListener.onInstalled("app.apk", "App");
        assertEquals(2, ShadowLog.getLogsForTag("AppDownloadTracker").size());

        // An empty code id ends in onError with code 40001.
        loader.loadAd(activity, "", false, events);
        idle();
        assertEquals(Arrays.asList("loaded", "cached", "loaded", "cached", "show", "clicked", "skip", "dismiss", "error 40001"), events);
        loader.release();
        // release drops the loader's reference to the ad.
        assertNull(loader.fullScreenAd);
    }

    @Test
    public void interstitial() {
        InterstitialAdLoader loader = new InterstitialAdLoader(activity);
        loader.load(activity, "ad-1", events);
        ExpressInterstitialAd first = loader.interstitialAd;
        // A second load before the first has finished creates a new ad object, yet both loads
        // still report loaded and ready.
        loader.load(activity, "ad-1", events);
        idle();
        assertNotSame(first, loader.interstitialAd);
        assertTrue(loader.isAdValid());
        loader.loadTime -= InterstitialAdLoader.CACHE_DURATION_MS + 1;
        assertFalse(loader.show(activity));
        // Setting the load time to now makes the same ad valid again without a reload.
        loader.loadTime = System.currentTimeMillis();
        assertTrue(loader.show(activity));
        idle();
        ExpressInterstitialAd ad = loader.interstitialAd;
        assertFalse(loader.show(activity));
        ad.loadListener.onAdClick();
        ad.loadListener.onAdClose();

        // An empty ad id ends in onError with the SDK's no-id code.
        loader.load(activity, "", events);
        idle();
        assertEquals(Arrays.asList("loaded", "ready", "loaded", "ready", "show", "clicked", "dismiss",
                "error " + ExpressInterstitialAd.ERROR_NO_AD_ID), events);
        loader.destroy();
        assertNull(loader.interstitialAd);
    }

    @Test
    public void nativeAds() {
        NativeAdLoader loader = new NativeAdLoader();
        // Four loads: a count of 2, a count of 0, an empty position id, and an empty id with no
        // listener, which must not throw and records nothing.
        loader.loadAd(activity, "app", "pos-1", 2, events);
        loader.loadAd(activity, "app", "pos-1", 0, events);
        loader.loadAd(activity, "app", "", 1, events);
        loader.loadAd(activity, "app", "", 1, null);
        idle();
        // Only the first load delivers ads, two of them.
        assertEquals(2, events.items.size());
        NativeAdItem item = events.items.get(1);
        // Each item wraps the SDK's ad data, and the checks below compare its fields with that
        // data.
        NativeUnifiedADData ad = (NativeUnifiedADData) item.getAd();
        assertEquals("pos-1", item.getPosId());
        assertEquals(1, item.getPlatform());
        assertEquals(1, item.getPatternType());
        assertEquals(ad.getTitle(), item.getTitle());
        assertEquals(ad.getDesc(), item.getDesc());
        assertEquals(ad.getIconUrl(), item.getIconUrl());
        // The ad's one image URL becomes a one-element image list.
        assertEquals(Arrays.asList(ad.getImgUrl()), item.getImgList());
        assertEquals(ad.getCTAText(), item.getCtaText());
        // One entry for each load that has a listener: two ads, then an error with
        // Integer.MIN_VALUE, then 4001.
        assertEquals(Arrays.asList("loaded 2", "error " + Integer.MIN_VALUE, "error 4001"), events);
    }

    @Test
    public void adViews() {
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        List<String> closed = new ArrayList<>();
        AdViewListener listener = new AdViewListener(frame) {
            @Override
            public void onAdShow() {
                closed.add("show");
            }

            @Override
            public void onClosed(View container) {
                // Calls super first, so the listener's own handling of the container runs before
                // the event is recorded.
                super.onClosed(container);
                closed.add("closed");
            }
        };
        // measure hands over the frame's height once it has been laid out, and the ad loads at
        // that height, so the ad view should fill the frame.
        AdLoader.measure(frame, (layout, height) -> AdLoader.load(activity, "pos-2", height, 0F, listener));
        idle();
        assertEquals(1, frame.getChildCount());
        View view = frame.getChildAt(0);
        assertTrue(view instanceof TTNativeAdView);
        assertEquals(R.id.iad_element_layout_mtt_ad_container, view.getId());
        // -1 and -2 equal MATCH_PARENT and WRAP_CONTENT, stored as tags for the root view's width
        // and height.
        assertEquals(-1, view.getTag(R.id.iad_x2c_rootview_width));
        assertEquals(-2, view.getTag(R.id.iad_x2c_rootview_height));
        // A positive height keeps the equality check below from passing with both heights at zero.
        assertTrue(view.getHeight() > 0);
        assertEquals(frame.getHeight(), view.getHeight());
        assertEquals("Ad 1", ((TextView) view.findViewById(R.id.iad_element_title)).getText().toString());
        assertEquals("Open", ((TextView) view.findViewById(R.id.iad_element_cta)).getText().toString());
        // Releasing by activity and position id removes the view and fires onClosed after
        // onAdShow.
        AdLoader.release(activity, "pos-2");
        assertEquals(0, frame.getChildCount());
        assertEquals(Arrays.asList("show", "closed"), closed);

        View splash = new FrameLayoutFactory().createView(activity);
        assertEquals(com.hm.il.ad.content.R.id.iad_i_layout_news_splash, splash.getId());
        assertEquals(-1, splash.getTag(R.id.iad_x2c_rootview_width));
        // The splash layout carries -1 in both tags, so it fills its parent in both directions.
        assertEquals(-1, splash.getTag(R.id.iad_x2c_rootview_height));
    }

    /**
     * One recorder serves all three listener interfaces; as an ArrayList, it can be compared
     * directly with an expected list, and methods with the same name, such as onError, serve every
     * loader.
     */
    static class Events extends ArrayList<String> implements AdCallbacks.AdListener,
            AdLoadCallbacks.InterstitialAdListener, AdLoadCallbacks.NativeAdListener {
        final List<NativeAdItem> items = new ArrayList<>();

        public void onError(int code, String message) {
            add("error " + code);
        }

        public void onAdsLoaded(List<NativeAdItem> ads) {
            // Keeps the ads themselves for the checks, while the log records only their count.
            items.addAll(ads);
            add("loaded " + ads.size());
        }

        public void onLoaded() {
            add("loaded");
        }

        public void onCached() {
            add("cached");
        }

        public void onAdReady() {
            add("ready");
        }

        public void onAdShow(Object info) {
            add("show");
        }

        public void onAdClicked() {
            add("clicked");
        }

        public void onAdSkip() {
            add("skip");
        }

        public void onAdDismiss() {
            add("dismiss");
        }
    }
}
