package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import adsdk.AdManager;
import adview.AdViewListener;

/** Loads an ad into a frame through AdManager, once the frame's height is known. */
public final class AdLoader {
    private AdLoader() {
    }

    /** Loads the placement's ad for the listener's container: heightPx high (0: its own height), widthDp wide (0: full width). */
    public static void load(Activity activity, String placement, int heightPx, float widthDp, AdViewListener listener) {
        float density = activity.getResources().getDisplayMetrics().density;
        AdManager.loadAd(true, activity, placement, (int) widthDp, heightPx / density, listener);
    }

    /** Hands the frame and its height to the callback once the frame is laid out. */
    public static void measure(FrameLayout frame, MeasureCallback callback) {
        frame.post(() -> callback.onMeasured(frame, frame.getHeight()));
    }

    public static void release(Activity activity, String placement) {
        AdManager.destroyAd(activity, placement);
    }

    public interface MeasureCallback {
        void onMeasured(FrameLayout frame, Integer height);
    }
}
