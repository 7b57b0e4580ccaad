/*
 * Declares every callback an interstitial ad reports to its listener.
 */
package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu ad SDK's interstitial-ad callback. */
public interface ExpressInterstitialListener {
    void onNoAd(int code, String message);

    void onAdFailed(int code, String message);

    void onADLoaded();

    void onAdClick();

    void onADExposed();

    void onADExposureFailed();

    void onAdClose();

    void onLpClosed();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();
}
