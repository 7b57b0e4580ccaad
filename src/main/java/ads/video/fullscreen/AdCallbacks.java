/*
 * Only a namespace for AdListener: the private constructor keeps it from being instantiated, and
 * an implementer must write all seven methods, since none has a default body.
 */
package ads.video.fullscreen;

/** Callbacks of the full-screen video ad loader. */
public final class AdCallbacks {
    private AdCallbacks() {
    }

    public interface AdListener {
        void onError(int code, String message);

        void onLoaded();

        void onCached();

        void onAdShow(Object info);

        void onAdClicked();

        void onAdSkip();

        void onAdDismiss();
    }
}
