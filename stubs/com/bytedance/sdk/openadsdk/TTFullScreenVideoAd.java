package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Pangle ad SDK's full-screen video ad, loaded for one slot. Showing it reports
 * onAdShow on the main looper. It plays nothing: the user's later actions (close, skip, bar
 * click, app download) go to the listeners the app set, which it keeps in public fields.
 */
public class TTFullScreenVideoAd {
    public final AdSlot slot;
    public FullScreenVideoAdInteractionListener interactionListener;
    public TTAppDownloadListener downloadListener;

    TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (interactionListener != null) {
                interactionListener.onAdShow();
            }
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();

        void onAdVideoBarClick();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
