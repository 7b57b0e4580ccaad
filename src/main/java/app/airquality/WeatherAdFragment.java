/*
 * Shows a weather-driven tip next to a loaded ad once weather data is available. The constructor
 * starts a WeatherLoader. The loader either returns weather cached in the last 30 minutes or
 * resolves the location and asks WeatherRepository for new data. The result is stored through
 * setWeatherData and, if call() has already run, forwarded into selectAd. Selection takes the
 * first available tip in a fixed priority order, loads an ad for this placement, then renders both
 * and wires the close and click handlers. Each of these paths ends in finish(), either directly or
 * through skip() or markAdClosed().
 */
package app.airquality;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.androidcalendar.projects.cloud.R;
import com.analytics.event.report.EventTracker;
import com.task.chain.core.ChainTask;
import com.common.utils.android.base.tools.helper.DisplayHelper;
import com.common.utils.android.base.tools.helper.TimeFormatter;

import client.ui.handlers.ActionRunner;

import app.core.text.res.strings.MessagePrefixer;

import app.base.BaseActivity;

import ui.widget.countdown.helper.CountdownHelper;

import data.cache.store.CacheStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adsdk.AdManager;

import adcallback.AdEventListener;

import logging.LogUtil;

import dateutil.DateHelper;

import intentutil.IntentHelper;

import org.jetbrains.annotations.Nullable;

import callback.ResultCallback;

import tips.FallbackTip;
import tips.LowPriorityTip;
import tips.HighPriorityTip;
import tips.TopPriorityTip;
import tips.MediumPriorityTip;
import tips.WeatherTip;
import tips.NormalPriorityTip;

import app.weather.data.model.bean.WeatherBean;

import location.city.lookup.model.CityInfo;
import location.city.lookup.model.LocateResult;
import location.city.lookup.model.LocateListener;
import location.city.lookup.model.LocateError;

import app.weather.data.repo.WeatherRepository;
import app.weather.data.repo.CachePolicy;

import app.data.config.AdConfig;

public class WeatherAdFragment extends BaseFragment {

    /**
     * Tracking ids keyed by the concrete tip class and read with adItem.getClass(); a class with
     * no entry simply gets no class-specific event, because every lookup is null-checked before
     * EventTracker.track is called.
     */
    private static final HashMap<Class, Integer> showEventIds = new HashMap<>();
    private static final HashMap<Class, Integer> clickEventIds = new HashMap<>();
    private static final HashMap<Class, Integer> loadEventIds = new HashMap<>();

    static {
        showEventIds.put(TopPriorityTip.class, 620304);
        showEventIds.put(HighPriorityTip.class, 620306);
        showEventIds.put(MediumPriorityTip.class, 620332);
        showEventIds.put(NormalPriorityTip.class, 620300);
        showEventIds.put(LowPriorityTip.class, 620302);
        showEventIds.put(FallbackTip.class, 620330);

        clickEventIds.put(TopPriorityTip.class, 620305);
        clickEventIds.put(HighPriorityTip.class, 620307);
        clickEventIds.put(MediumPriorityTip.class, 620333);
        clickEventIds.put(NormalPriorityTip.class, 620301);
        clickEventIds.put(LowPriorityTip.class, 620303);
        clickEventIds.put(FallbackTip.class, 620331);

        loadEventIds.put(TopPriorityTip.class, 620323);
        loadEventIds.put(HighPriorityTip.class, 620324);
        loadEventIds.put(MediumPriorityTip.class, 620326);
        loadEventIds.put(NormalPriorityTip.class, 620321);
        loadEventIds.put(LowPriorityTip.class, 620322);
        loadEventIds.put(FallbackTip.class, 620325);
    }

    /**
     * Assigned in renderAd to the ad container so that onClosed can hide it; it stays null until
     * an ad has been rendered, which is why onClosed checks it first.
     */
    private View adView;
    private AdHost host;
    private String placementId;
    /**
     * Set by call() only when the weather had not arrived yet, so setWeatherData can start ad
     * selection whenever the loader finishes later.
     */
    private ResultCallback<WeatherBean> resultCallback;
    private WeatherBean weatherData;
    /**
     * Stays true until setWeatherData stores a result, including a null one; call() uses it to
     * choose between waiting for the loader and selecting immediately.
     */
    private boolean needsFetch = true;

    public WeatherAdFragment(AdHost host, BaseActivity activity, String placementId, AdConfig config) {
        super(activity, config);
        this.host = host;
        this.placementId = placementId;
        // Starting the loader here lets the weather fetch run before call() is reached, so call()
        // may find the data already stored.
        initLoader();
    }

    @Override
    public void call() throws Throwable {
        super.call();
        LogUtil.debug(MessagePrefixer.prefix(""));
        warmUp();
        getSimpleNameTwice();
        // Both orders are handled: if the loader delivered first, needsFetch is false and the
        // stored weatherData is used, even when it is null, which selectAd turns into a skip;
        // otherwise the callback is parked for setWeatherData to fire.
        if (needsFetch) {
            callSimpleNameTwice();
            ResultCallback<WeatherBean> callback = new ResultCallback<WeatherBean>() {
                @Override
                public void call(WeatherBean weatherBean) {
                    selectAd(weatherBean);
                }
            };
            resultCallback = callback;
        } else {
            selectAd(weatherData);
        }
    }

    private void setWeatherData(WeatherBean weatherBean) {
        LogUtil.info(MessagePrefixer.prefix(""), weatherBean);
        weatherData = weatherBean;
        // Cleared even for a null result, so a later call() passes null straight to selectAd
        // instead of waiting forever.
        needsFetch = false;
        if (resultCallback != null) {
            resultCallback.call(weatherBean);
        }
    }

    public WeatherAdFragment initLoader() {
        LogUtil.debug(MessagePrefixer.prefix(""));
        // Reset before the loader starts so that a previously stored result is not treated as
        // current while the new one is pending.
        needsFetch = true;
        WeatherLoader loader = new WeatherLoader();
        ResultCallback<WeatherBean> callback = new ResultCallback<WeatherBean>() {
            @Override
            public void call(WeatherBean weatherBean) {
                setWeatherData(weatherBean);
            }
        };
        warmUp();
        loader.setCallback(callback).start();
        return this;
    }

    public void warmUp() {
        for (int i = 0; i < 24; i++) {
        }
        calcSimpleName();
    }

    public void pauseLong() {
        for (int i = 0; i < 47; i++) {
        }
    }

    private void delayShort() {
        for (int i = 0; i < 25; i++) {
        }
    }

    private static final void discardWeather(WeatherBean weatherBean) {
    }

    private void selectAd(WeatherBean weatherData) {
        // Missing weather ends the fragment through skip(), which flags the host as skipped before
        // finishing.
        if (weatherData == null) {
            LogUtil.warn(MessagePrefixer.prefix(""));
            EventTracker.track(620312);
            skip();
            return;
        }
        EventTracker.track(620313);

        // The first tip in this order whose condition matches is shown.
        WeatherTip adItem = null;
        List<WeatherTip> adItems = new ArrayList<>();
        adItems.add(new TopPriorityTip(weatherData));
        adItems.add(new HighPriorityTip(weatherData));
        adItems.add(new MediumPriorityTip(weatherData));
        adItems.add(new NormalPriorityTip(weatherData));
        adItems.add(new LowPriorityTip(weatherData));
        adItems.add(new FallbackTip(weatherData));

        LogUtil.info(MessagePrefixer.prefix(""), TimeFormatter.format(DateHelper.convert(System.currentTimeMillis()), DateHelper.PATTERN));
        // Example: if TopPriorityTip and HighPriorityTip report unavailable but MediumPriorityTip
        // is available, the loop stops there and the remaining three tips are never checked.
        for (WeatherTip item : adItems) {
            if (item.isAvailable()) {
                adItem = item;
                break;
            }
        }
        // When none of the six tips is available, no ad is requested and the fragment skips.
        if (adItem == null) {
            LogUtil.warn(MessagePrefixer.prefix(""));
            EventTracker.track(620328);
            skip();
        } else {
            if (loadEventIds.get(adItem.getClass()) != null) {
                EventTracker.track(loadEventIds.get(adItem.getClass()));
            }
            EventTracker.track(620327);
            showAd(adItem);
        }
    }

    private void showAd(WeatherTip adItem) {
        LogUtil.info(MessagePrefixer.prefix(""), adItem.getClass().getSimpleName());
        // Example: if pxToDp returns 360 for the screen width, subtracting 120 and 16 leaves 224,
        // the width passed to loadAd together with a height of 0.0F.
        int width = DisplayHelper.screenWidth();
        width = DisplayHelper.pxToDp(width);
        width = width - 120 - 16;
        AdManager.loadAd(true, getActivity(), getPlacementId(), width, 0.0F, new AdEventListener() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                LogUtil.error(MessagePrefixer.prefix(""), code, message);
                skip();
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
                LogUtil.debug(MessagePrefixer.prefix(""));
            }

            @Override
            public void onClosed() {
                super.onClosed();
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdLoaded(View view) {
                super.onAdLoaded(view);
                LogUtil.debug(MessagePrefixer.prefix(""));
                // Rendering is handed to the fragment's post() instead of running directly inside
                // this SDK callback, and the lambda captures the tip chosen in selectAd.
                WeatherAdFragment.this.post(() -> renderAd(adItem, view));
            }
        });
    }

    /**
     * Records the class-specific click event when one is mapped, then the generic click event. It
     * finishes the fragment and then launches ActionRunner with an intent prepared by
     * IntentHelper.
     */
    private void onAdItemClick(WeatherTip adItem, View view) {
        if (clickEventIds.get(adItem.getClass()) != null) {
            EventTracker.track(clickEventIds.get(adItem.getClass()));
        }
        EventTracker.track(620335);
        finishLoading();
        getActivity().startActivity(IntentHelper.prepare(new Intent(getActivity(), ActionRunner.class)));
    }

    /**
     * markShown and the show events run only after the ad view has loaded, so a tip whose ad fails
     * to load is never counted as shown.
     */
    private void renderAd(WeatherTip adItem, View view) {
        adItem.markShown();
        if (showEventIds.get(adItem.getClass()) != null) {
            EventTracker.track(showEventIds.get(adItem.getClass()));
        }
        EventTracker.track(620334);

        // This replaces the activity's content with the weather_ad layout. The findViewById calls
        // below depend on that layout containing ad_content_parent, ad_container, ad_countdown and
        // ad_close; a missing id yields null and the addView or setOnClickListener call on it
        // would throw.
        getActivity().setContentLayout(R.layout.weather_ad);
        View adContentRoot = adItem.createView(getActivity().getLayoutInflater(), getActivity().findViewById(R.id.ad_content_parent));
        ViewGroup adLayout = getActivity().findViewById(R.id.ad_container);
        adLayout.addView(view);
        // The same container that received the SDK view is kept, so onClosed hides the ad together
        // with its container.
        adView = getActivity().findViewById(R.id.ad_container);

        // A two-step countdown drives the ad_countdown and ad_close views and is tied to the
        // activity lifecycle rather than to this fragment.
        CountdownHelper.with(getActivity().findViewById(R.id.ad_countdown), getActivity().findViewById(R.id.ad_close))
                .setCount(2)
                .bindLifecycle(getActivity().getLifecycle())
                .prepare()
                .start();
        getActivity().findViewById(R.id.ad_close).setOnClickListener(v -> onCloseClick(v));
        // Only the tip's own root view is clickable for the action; taps on the SDK ad view are
        // left to the SDK.
        adContentRoot.setOnClickListener(v -> onAdItemClick(adItem, v));
    }

    private void onCloseClick(View view) {
        markAdClosed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad held by AdManager for this placement when the fragment is torn down.
        AdManager.destroyAd(getActivity(), getPlacementId());
    }

    public AdHost getHost() {
        return host;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String callSimpleNameTwice() {
        getSimpleNameTwice();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String calcSimpleName() {
        simpleNameTwice();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String getSimpleNameTwice() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    private String simpleNameTwice() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    private void finishLoading() {
        finish();
    }

    /**
     * skip and markAdClosed set different flags on the host before finishing; finishLoading, used
     * on a tip click, sets neither flag.
     */
    private void skip() {
        getHost().skipped = true;
        finish();
    }

    private void markAdClosed() {
        getHost().closed = true;
        finish();
    }

    /**
     * Chain task that produces one WeatherBean or null for the fragment. It first checks a
     * timestamped cache, then resolves a city and fetches weather for it. Every branch that
     * produces a result goes through deliver, which optionally caches it, hands it to the
     * registered callback and finishes the task.
     */
    public static class WeatherLoader extends ChainTask {
        private static final String timeKey = MessagePrefixer.prefix("");
        private static final String cacheKey = MessagePrefixer.prefix("");
        private ResultCallback<WeatherBean> callback;

        private WeatherLoader() {
        }

        public void call() throws Throwable {
            // The default of 0 makes the elapsed time huge on the first run, so the cache check
            // fails and a fresh fetch happens.
            long lastTime = CacheStore.getLong(timeKey, 0L);
            // Cached weather is reused for 30 minutes.
            if ((System.currentTimeMillis() - lastTime) < 1800000L) {
                Object cached = CacheStore.get(cacheKey);
                if (cached != null) {
                    LogUtil.debug(MessagePrefixer.prefix(""));
                    // A cache hit is delivered with cache set to false, so the timestamp is not
                    // refreshed and the 30-minute window keeps counting from the original fetch.
                    deliver((WeatherBean) cached, false);
                    return;
                }
            }
            resolveLocation(new ResultCallback<CityInfo>() {
                @Override
                public void call(CityInfo cityInfo) {
                    onLocationResolved(cityInfo);
                }
            });
        }

        private void resolveLocation(ResultCallback<CityInfo> callback) {
            LogUtil.debug(MessagePrefixer.prefix(""));
            // Without the permission, without a repository, or when the location request fails, an
            // empty CityInfo is passed on. Weather is then still requested, just without a located
            // city.
            if (PermissionChecker.hasPermissions(new String[]{MessagePrefixer.prefix("")})) {
                WeatherRepository locator = WeatherRepository.Companion.getInstance();
                if (locator == null) {
                    LogUtil.warn(MessagePrefixer.prefix(""));
                    callback.call(new CityInfo());
                    return;
                }
                locator.getLocationClient().requestLocation(new LocateListener() {
                    @Override
                    public void onFailure(@Nullable LocateError error) {
                        callback.call(new CityInfo());
                    }

                    @Override
                    public void onSuccess(@Nullable LocateResult location) {
                        callback.call(new CityInfo(location));
                    }
                }, null);
            } else {
                LogUtil.warn(MessagePrefixer.prefix(""));
                callback.call(new CityInfo());
            }
        }

        private void onLocationResolved(CityInfo cityInfo) {
            // Only a null CityInfo stops the chain here; an empty CityInfo still goes on to
            // requestWeather.
            if (cityInfo == null) {
                deliver(null, false);
            } else {
                requestWeather(cityInfo);
            }
        }

        private void requestWeather(CityInfo cityInfo) {
            fetchWithCache(cityInfo, new ResultCallback<WeatherBean>() {
                @Override
                public void call(WeatherBean weatherBean) {
                    onWeatherWithLocation(cityInfo, weatherBean);
                }
            });
        }

        private void onWeatherWithLocation(CityInfo cityInfo, WeatherBean weatherBean) {
            discardWeather(weatherBean);
            if (weatherBean == null) {
                deliver(null, false);
            } else {
                // For a city that is not IP-based, the bean's location is replaced with the city's
                // weather title and adcode before the result is delivered.
                if (!cityInfo.isIpCity()) {
                    WeatherBean.Location location = new WeatherBean.Location();
                    location.setCity(cityInfo.getHomeWeatherTitle());
                    location.setAdcode(cityInfo.getAdcode());
                    weatherBean.setLocation(location);
                }
                // Only a newly fetched, non-null result is written to the cache, together with the
                // current time.
                deliver(weatherBean, true);
            }
        }

        private void fetchWithCache(CityInfo cityInfo, ResultCallback<WeatherBean> callback) {
            LogUtil.debug(MessagePrefixer.prefix(""));
            WeatherRepository repository = WeatherRepository.Companion.getInstance();
            if (repository == null) {
                callback.call(null);
                return;
            }
            // Uses CachePolicy.CACHE_ONLY with the same 1,800,000 ms (30 minutes) value as call();
            // errors reach the callback as null, so the caller sees failure and an empty success
            // the same way.
            repository.fetchWeather(cityInfo, null, CachePolicy.CACHE_ONLY, 1800000L, new WeatherRepository.WeatherCallback() {
                @Override
                public void onError(@Nullable Throwable error) {
                    callback.call(null);
                }

                @Override
                public void onSuccess(@Nullable WeatherBean data) {
                    callback.call(data);
                }
            });
        }

        private void deliver(WeatherBean result, boolean cache) {
            // When cache is false or the result is null, the stored weather and its timestamp are
            // left untouched, so an earlier cached entry survives a failed fetch.
            if (cache && result != null) {
                CacheStore.putObject(cacheKey, result);
                CacheStore.putLong(timeKey, System.currentTimeMillis());
            }
            if (callback != null) {
                callback.call(result);
            }
            // finish runs after the callback on every delivery, including null results, so the
            // chain task ends whether or not weather was found.
            finish();
        }

        /**
         * Returns this so initLoader can chain start(); it must be called before start, because
         * deliver drops the result when callback is still null.
         */
        public WeatherLoader setCallback(ResultCallback<WeatherBean> callback) {
            this.callback = callback;
            return this;
        }
    }
}
