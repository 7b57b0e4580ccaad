package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the Baidu ad SDK's interstitial ad for one ad id. It answers on the main looper:
 * load reports onNoAd for an empty id, else onADLoaded and onAdCacheSuccess; the ad is then ready
 * until shown once, and show reports onADExposed. The user's later close or click go to the
 * listener the app set, which it keeps in a public field.
 */
public class ExpressInterstitialAd {
    public static final int ERROR_NO_AD_ID = 1040001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adId;
    private boolean ready;
    public ExpressInterstitialListener loadListener;
    public InterAdDownloadWindowListener downloadListener;
    public boolean dialogFrame;

    public ExpressInterstitialAd(Activity activity, String adId) {
        this.adId = adId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        loadListener = listener;
    }

    public void setDownloadListener(InterAdDownloadWindowListener listener) {
        downloadListener = listener;
    }

    public void setDialogFrame(boolean dialogFrame) {
        this.dialogFrame = dialogFrame;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(adId)) {
                loadListener.onNoAd(ERROR_NO_AD_ID, "empty ad id");
                return;
            }
            ready = true;
            loadListener.onADLoaded();
            loadListener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        handler.post(() -> loadListener.onADExposed());
    }

    public interface InterAdDownloadWindowListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPermissionShow();

        void onADPermissionClose();

        void onADPrivacyClick();

        void onADPrivacyClose();
    }
}
