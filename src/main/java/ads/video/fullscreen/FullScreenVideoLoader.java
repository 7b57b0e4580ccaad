/*
 * Requests one full-screen video ad through the ad SDK, keeps it with a ready flag and a cache
 * timestamp, and shows it only while it is ready and inside a one-hour window. loadAd builds the
 * slot from the screen size and passes each SDK callback on to the caller's AdListener. The load
 * callback stores the ad and clears readiness, and the cache callback then marks it ready. showAd
 * and isAdValid read that shared state, while show, close, skip and errors clear it through
 * resetState. release clears everything and drops the SDK handle, so loadAd must not be called
 * after it.
 */
package ads.video.fullscreen;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.ad.view.AdTracker;
import app.ad.view.AppDownloadTracker;
import app.ad.view.StringResolver;

import screen.util.metrics.ScreenUtil;

/**
 * 全屏视频广告加载器
 * 支持加载和展示全屏视频广告，支持广告预加载缓存机制
 */
public class FullScreenVideoLoader {

    /**
     * Created once in the constructor from the given activity and set to null by release.
     */
    public TTAdNative adNative;        // 广告加载实例
    public TTFullScreenVideoAd fullScreenAd; // 全屏视频广告对象
    /**
     * True only between the SDK's cache callback and the next resetState; a new load, an error,
     * show, close or skip clears it.
     */
    public boolean isAdReady = false;  // 广告是否已缓存就绪
    /**
     * Milliseconds since the epoch when the cache callback first fired; 0 while the ad is not
     * ready.
     */
    public long loadTimestamp = 0;     // 广告缓存完成时间戳
    /**
     * 60 × 60 × 1000 = 3,600,000 ms. Example: an ad cached at time t stays valid up to t +
     * 3,600,000 and is invalid one millisecond later.
     */
    public static final long CACHE_DURATION_MS = 60 * 60 * 1000; // 广告缓存有效期（1小时）

    /**
     * 构造函数，初始化广告加载器
     * @param activity 上下文
     */
    public FullScreenVideoLoader(Activity activity) {
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    /**
     * 加载全屏视频广告
     * @param activity 上下文
     * @param adCodeId 广告位ID
     * @param isExpress 当前未使用
     * @param listener 广告事件回调
     */
    public void loadAd(Activity activity, String adCodeId, boolean isExpress, final AdCallbacks.AdListener listener) {
        AdSlot.Builder builder = new AdSlot.Builder();
        busyLoop96();
        AdSlot.Builder withCodeId = builder.setCodeId(adCodeId);
        // Both pixel sizes go through ScreenUtil.toDp before they are given as the accepted
        // express size, so the slot asks for the full screen.
        float width = ScreenUtil.toDp(activity, ScreenUtil.screenWidth(activity));
        busyLoop96();
        float height = ScreenUtil.toDp(activity, ScreenUtil.screenHeight(activity));
        busyLoop37();
        AdSlot.Builder withSize = withCodeId.setExpressViewAcceptedSize(width, height);
        busyLoop96();
        AdSlot.Builder withDeepLink = withSize.setSupportDeepLink(true);
        busyLoop18();
        AdSlot adSlot = withDeepLink.setOrientation(1).build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int errCode, String message) {
                notifyError(errCode, message, listener);
            }

            @Override
            public void onFullScreenVideoCached() {
                // 防止重复触发缓存回调
                if (!isAdReady) {
                    isAdReady = true;
                    // The one-hour window in isAdValid is counted from this moment, not from the
                    // load callback.
                    loadTimestamp = System.currentTimeMillis();
                    if (listener != null) {
                        listener.onCached();
                    }
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A null ad is reported as an error with code Integer.MIN_VALUE, which also clears
                // readiness through notifyError.
                if (ad == null) {
                    notifyError(Integer.MIN_VALUE, StringResolver.resolve("ASAQCQZcIw=="), listener);
                    return;
                }

                fullScreenAd = ad;
                resetState(); // 新广告尚未缓存
                // Tracking, the download listener and the interaction listener are all attached
                // before onLoaded reaches the caller.
                AdTracker.getInstance().trackLoad(activity, fullScreenAd);
                fullScreenAd.setDownloadListener(createDownloadListener());
                attachAdListener(fullScreenAd, listener);

                if (listener != null) {
                    listener.onLoaded();
                }
            }

            // This overload is left empty, so readiness is set only by the no-argument cache
            // callback above.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    /**
     * 尝试展示全屏视频广告
     * @param activity 用于展示的Activity
     * @return true 表示广告展示已触发，false 表示无有效广告
     */
    public boolean showAd(Activity activity) {
        // Showing does not clear state here; onAdShow does that when the SDK reports the ad on
        // screen.
        if (isAdValid()) {
            fullScreenAd.showFullScreenVideoAd(activity);
            return true;
        }
        return false;
    }

    /**
     * 判断当前是否存在有效且未过期的广告
     */
    public boolean isAdValid() {
        // With loadTimestamp at 0 the difference is the whole current epoch time, so this is
        // false, and the ready check fails as well.
        boolean notExpired = (System.currentTimeMillis() - loadTimestamp) <= CACHE_DURATION_MS;
        return fullScreenAd != null && isAdReady && notExpired;
    }

    /**
     * 释放广告资源，清理缓存
     */
    public void release() {
        resetState();
        simpleNameDoubled();
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
        // After this, loadAd would reach a null adNative, so a fresh instance is needed to load
        // again.
        adNative = null;
    }

    private void resetState() {
        isAdReady = false;
        loadTimestamp = 0;
    }

    /**
     * Clears readiness before calling the listener, so isAdValid is already false while onError
     * runs.
     */
    private void notifyError(int errCode, String message, AdCallbacks.AdListener listener) {
        resetState();
        if (listener != null) {
            listener.onError(errCode, message);
        }
    }

    /**
     * Only finish and install events go to AppDownloadTracker, keyed by app name; progress, pause,
     * failure and idle events are ignored.
     */
    private TTAppDownloadListener createDownloadListener() {
        return new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long total, long current, String fileName, String appName) {}
            @Override
            public void onDownloadPaused(long total, long current, String fileName, String appName) {}
            @Override
            public void onDownloadFailed(long total, long current, String fileName, String appName) {}
            @Override
            public void onDownloadFinished(long total, String fileName, String appName) {
                AppDownloadTracker.getInstance().trackFinished(appName, fileName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AppDownloadTracker.getInstance().trackInstalled(appName);
            }

            @Override
            public void onIdle() {}
        };
    }

    private void attachAdListener(TTFullScreenVideoAd ad, final AdCallbacks.AdListener listener) {
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                resetState(); // 广告已展示，可认为已被消耗
                if (listener != null) {
                    listener.onAdShow(null);
                }
            }

            @Override
            public void onAdClose() {
                // Closing clears readiness, so showAd returns false for this ad until another
                // cache callback sets it.
                resetState();
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                // Clicks are forwarded without touching the ready state.
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete() {
                // 可根据业务需要回调视频播放完成
            }

            @Override
            public void onSkippedVideo() {
                // Skipping clears state like a close but reports onAdSkip instead of onAdDismiss.
                resetState();
                if (listener != null) {
                    listener.onAdSkip();
                }
            }
        });
    }

    /**
     * 返回类名重复两次的字符串，类名为空时返回空串
     */
    public String simpleNameDoubled() {
        // Example: this class gives "FullScreenVideoLoaderFullScreenVideoLoader"; getClass()
        // returns the runtime class, so a subclass doubles its own name.
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * 空循环
     */
    public void busyLoop96() {
        simpleNameDoubled();
        for (int i = 0; i < 96; i++) {}
    }

    private void busyLoop37() {
        for (int i = 0; i < 37; i++) {}
    }

    private void busyLoop18() {
        for (int i = 0; i < 18; i++) {}
    }
}
