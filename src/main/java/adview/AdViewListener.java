package adview;

import android.view.View;
import android.view.ViewGroup;

import adcallback.AdEventListener;

/** Shows a loaded ad in its container (which stays empty on error) and removes it on close. */
public class AdViewListener extends AdEventListener {
    private final ViewGroup container;

    public AdViewListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onAdLoaded(View adView) {
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public void onClosed() {
        onClosed(container);
    }

    public void onClosed(View container) {
        this.container.removeAllViews();
    }
}
