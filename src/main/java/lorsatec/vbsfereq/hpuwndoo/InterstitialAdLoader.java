/*
 * Loads and shows one Baidu express interstitial ad at a time and tracks whether it may still be
 * shown. load first tears down any previous ad, then builds a new ExpressInterstitialAd with load
 * and download listeners and starts loading. The load listener sets loaded and loadTime on
 * success, clears them on failure, exposure or close, and forwards each event to the caller's
 * listener. show only displays an ad when isAdValid confirms it is loaded, ready and no older than
 * CACHE_DURATION_MS.
 */
package lorsatec.vbsfereq.hpuwndoo;

import android.app.Activity;
import android.app.Dialog;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;

public class InterstitialAdLoader {

    // How long a loaded ad stays usable.
    public static final long CACHE_DURATION_MS = 30 * 60 * 1000;

    public ExpressInterstitialAd interstitialAd;
    /**
     * loaded and loadTime change together: onADLoaded sets them to true and the current time, and
     * clearLoadState resets them to false and 0.
     */
    public boolean loaded = false;
    public long loadTime = 0;
    public Dialog dialog;

    /**
     * The activity argument is not stored; load and show each take their own activity.
     */
    public InterstitialAdLoader(Activity activity) {
    }

    private ExpressInterstitialListener createLoadListener(final Activity activity, final AdLoadCallbacks.InterstitialAdListener listener) {
        return new ExpressInterstitialListener() {
            @Override
            public void onNoAd(int errorCode, String message) {
                handleFailure(errorCode, message,listener);
            }

            @Override
            public void onAdFailed(int errorCode, String message) {
                handleFailure(errorCode, message,listener);
            }

            @Override
            public void onADLoaded() {
                // onLoaded fires before the state is set and onAdReady after it, so only onAdReady
                // sees isAdValid able to pass.
                if (listener != null) listener.onLoaded();
                loaded = true;
                loadTime = System.currentTimeMillis();
                if (listener != null) listener.onAdReady();
            }

            @Override
            public void onAdClick() {
                if (listener != null) listener.onAdClicked();
            }


            @Override
            public void onADExposed() {
                // Exposure clears the load state, so an ad that has been shown no longer passes
                // isAdValid, and show returns false until the next load succeeds.
                clearLoadState();
                if (listener != null) {
                    listener.onAdShow(null);
                }
            }

            @Override
            public void onADExposureFailed() {
            }

            @Override
            public void onAdClose() {
                // Closing also clears the state before onAdDismiss, so the listener sees the
                // loader as already invalid.
                clearLoadState();
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onAdCacheFailed() {
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }
        };
    }

    private ExpressInterstitialAd.InterAdDownloadWindowListener createDownloadListener(final Activity activity, final AdLoadCallbacks.InterstitialAdListener listener) {
        return new ExpressInterstitialAd.InterAdDownloadWindowListener() {
            @Override
            public void adDownloadWindowShow() {
            }

            @Override
            public void adDownloadWindowClose() {
            }

            @Override
            public void onADPermissionShow() {

            }

            @Override
            public void onADPermissionClose() {
            }

            @Override
            public void onADPrivacyClick() {
            }

            @Override
            public void onADPrivacyClose() {
            }
        };
    }

    /**
     * Both onNoAd and onAdFailed end here. The state is cleared before onError is reported, so a
     * failed load never leaves loaded set to true.
     */
    private void handleFailure(int errorCode, String message, AdLoadCallbacks.InterstitialAdListener listener) {
        clearLoadState();
        if (listener != null) listener.onError(errorCode, message);
    }

    private void clearLoadState() {
        loaded = false;
        loadTime = 0;
    }

    /**
     * load calls this first, so a new load drops the previous ad reference and resets the state
     * before a new ExpressInterstitialAd is created.
     */
    public void destroy() {
        clearLoadState();
        getTag();
        if (interstitialAd != null) {
            spin65();
            interstitialAd = null;
        }
        if (dialog != null) {
            spin71();
            spin65();
            dialog.dismiss();
            dialog = null;
        }
    }

    public void load(final Activity activity, String adId, final AdLoadCallbacks.InterstitialAdListener listener) {
        destroy();
        interstitialAd = new ExpressInterstitialAd(activity, adId);
        interstitialAd.setLoadListener(createLoadListener(activity, listener));
        interstitialAd.setDownloadListener(createDownloadListener(activity, listener));
        getTag();
        getTag();
        getTag();
        interstitialAd.setDialogFrame(true);
        interstitialAd.load();
    }

    /**
     * Returns false without showing anything when isAdValid fails. Otherwise it shows the ad if it
     * is still ready and returns true.
     */
    public boolean show(final Activity activity) {
        if (!isAdValid()) {
            return false;
        }

        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        }
        return true;
    }

    /**
     * For example, an ad loaded at time t and checked at t + 1,800,000 ms has elapsed time exactly
     * CACHE_DURATION_MS and is still valid because the check uses <=. One ms later it fails the
     * cache check.
     */
    public boolean isAdValid() {
        long now = System.currentTimeMillis();
        long elapsedTime = now - loadTime;
        boolean isCacheValid = elapsedTime <= CACHE_DURATION_MS;
        return interstitialAd != null && loaded && interstitialAd.isReady() && isCacheValid;
    }

    public String getTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private void idleFrames() {
        for (int i = 0; i < 60; i++) {
        }
    }

    public void spin65() {
        for (int i = 0; i < 65; i++) {
        }
    }

    public void spin71() {
        idleFrames();
        for (int i = 0; i < 71; i++) {
        }
    }
}
