/*
 * Only groups two listener interfaces, the native one and the interstitial one; the class itself
 * cannot be instantiated.
 */
package lorsatec.vbsfereq.hpuwndoo;

import java.util.List;

import admodel.NativeAdItem;

/** Callbacks of the native and interstitial ad loaders. */
public final class AdLoadCallbacks {
    private AdLoadCallbacks() {
    }

    public interface NativeAdListener {
        /**
         * A native load ends either here, with an error code and its message, or in onAdsLoaded
         * with the list of ads.
         */
        void onError(int code, String message);

        void onAdsLoaded(List<NativeAdItem> ads);
    }

    public interface InterstitialAdListener {
        void onLoaded();

        void onAdReady();

        void onAdShow(Object info);

        void onAdClicked();

        void onAdDismiss();

        void onError(int code, String message);
    }
}
