package adcallback;

import android.view.View;

/** Hears what becomes of an ad that AdManager loads; each event does nothing unless overridden. */
public class AdEventListener {
    public void onError(int code, String message) {
    }

    public void onAdLoaded(View adView) {
    }

    public void onAdShow() {
    }

    public void onClosed() {
    }
}
