/*
 * loadAd asks a new NativeAdLoader for an ad, builds a view from the first item, sizes it, and
 * hands it to the listener. The loader and listener are then kept in KEPT under the activity and
 * placement. destroyAd removes that pair, releases the loader and tells the listener onClosed. The
 * pair is stored before onAdLoaded is called, so a destroyAd made from inside onAdLoaded finds it.
 */
package adsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hm.il.sdk.ad.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import adcallback.AdEventListener;
import admodel.NativeAdItem;
import app.ad.view.NativeAdViewFactory;
import lorsatec.vbsfereq.hpuwndoo.AdLoadCallbacks;
import lorsatec.vbsfereq.hpuwndoo.NativeAdLoader;

/**
 * Loads a placement's native ad, builds its view and hands it to the listener; keeps the ad per
 * activity and placement until destroyAd releases it.
 */
public final class AdManager {
    /**
     * Weakly keyed by activity, so entries do not by themselves keep an activity alive. A later
     * successful load for the same activity and placement overwrites the stored pair.
     */
    private static final Map<Activity, Map<String, Kept>> KEPT = new WeakHashMap<>();

    private AdManager() {
    }

    /**
     * @param show     the listener also hears onAdShow once the ad's view is on screen
     * @param widthDp  the view's width (0: the container's full width)
     * @param heightDp the view's height (0: the ad's own height)
     */
    public static void loadAd(boolean show, Activity activity, String placementId, int widthDp, float heightDp,
            AdEventListener listener) {
        NativeAdLoader loader = new NativeAdLoader();
        loader.loadAd(activity, "", placementId, 1, new AdLoadCallbacks.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onAdsLoaded(List<NativeAdItem> ads) {
                // Only the first item is used; an empty list would make get(0) throw before
                // anything is kept or reported.
                View view = createView(activity, ads.get(0), widthDp, heightDp);
                // Reached only on success, so after an error nothing is kept and destroyAd for
                // that placement does nothing.
                KEPT.computeIfAbsent(activity, a -> new HashMap<>()).put(placementId, new Kept(loader, listener));
                if (show) {
                    view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            // Removing itself first makes onAdShow fire on the first attach only,
                            // even if the view is later detached and attached again.
                            v.removeOnAttachStateChangeListener(this);
                            listener.onAdShow();
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                        }
                    });
                }
                listener.onAdLoaded(view);
            }
        });
    }

    /** Releases the placement's kept ad; its listener hears onClosed. */
    public static void destroyAd(Activity activity, String placementId) {
        // An unknown activity or placement leaves ad null, so nothing is released and no onClosed
        // is sent.
        Map<String, Kept> kept = KEPT.get(activity);
        Kept ad = kept == null ? null : kept.remove(placementId);
        if (ad != null) {
            ad.loader.release();
            ad.listener.onClosed();
        }
    }

    private static View createView(Activity activity, NativeAdItem ad, int widthDp, float heightDp) {
        View view = new NativeAdViewFactory().createView(activity);
        ((TextView) view.findViewById(R.id.iad_element_title)).setText(ad.getTitle());
        ((TextView) view.findViewById(R.id.iad_element_desc)).setText(ad.getDesc());
        ((TextView) view.findViewById(R.id.iad_element_cta)).setText(ad.getCtaText());
        float density = activity.getResources().getDisplayMetrics().density;
        // A positive width is turned from dp to pixels, e.g. 320 dp at density 2.75 gives
        // Math.round(880.0) = 880 px; otherwise the width comes from a tag on the built view, and
        // unboxing throws if that tag is missing.
        int width = widthDp > 0 ? Math.round(widthDp * density) : (Integer) view.getTag(R.id.iad_x2c_rootview_width);
        // Same rule for height, which arrives as a float; AdLoader passes heightPx / density, so
        // 600 px at density 3 returns here as 200 dp and then 600 px.
        int height = heightDp > 0 ? Math.round(heightDp * density) : (Integer) view.getTag(R.id.iad_x2c_rootview_height);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    /**
     * The pair kept per placement: the loader that destroyAd releases and the listener it
     * notifies.
     */
    private static final class Kept {
        final NativeAdLoader loader;
        final AdEventListener listener;

        Kept(NativeAdLoader loader, AdEventListener listener) {
            this.loader = loader;
            this.listener = listener;
        }
    }
}
