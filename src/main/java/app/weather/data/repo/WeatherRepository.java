package app.weather.data.repo;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.common.helper.util.RequestOptions;
import app.home.city.model.HomeWeather;
import app.weather.data.model.bean.WeatherBean;
import data.cache.store.CacheStore;
import location.city.lookup.model.CityInfo;

/**
 * The app's weather source. Weather is cached per city in CacheStore under "weather_" and the
 * city's title; CACHE_ONLY answers from that cache and never goes to the network.
 */
public final class WeatherRepository {
    public static final Companion Companion = new Companion();
    private static final WeatherRepository INSTANCE = new WeatherRepository();
    private final LocationClient locationClient = new LocationClient();

    private WeatherRepository() {
    }

    public static String cacheKey(String city) {
        return "weather_" + city;
    }

    private WeatherBean cached(String city) {
        return (WeatherBean) CacheStore.get(cacheKey(city));
    }

    /** Hands the city's cached weather to the callback, or an error when there is none. */
    public void request(HomeWeather city, RequestOptions options, CachePolicy policy, Callback callback) {
        answer(city.getHomeWeatherTitle(), callback);
    }

    /** The time of the city's cached realtime reading ("MM-dd HH:mm"), or "" when there is none. */
    public String describe(HomeWeather city) {
        WeatherBean weather = cached(city.getHomeWeatherTitle());
        if (weather == null || weather.getRealtime() == null) {
            return "";
        }
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(weather.getRealtime().getDate());
    }

    public LocationClient getLocationClient() {
        return locationClient;
    }

    /** As request: the cache keeps no time, so maxAgeMs cannot narrow a CACHE_ONLY answer. */
    public void fetchWeather(CityInfo city, RequestOptions options, CachePolicy policy, long maxAgeMs, WeatherCallback callback) {
        answer(city.getHomeWeatherTitle(), callback);
    }

    private void answer(String city, Callback callback) {
        WeatherBean weather = cached(city);
        if (weather != null) {
            callback.onSuccess(weather);
        } else {
            callback.onError(new IllegalStateException("no cached weather for " + city));
        }
    }

    public static class Callback {
        public void onSuccess(WeatherBean weather) {
        }

        public void onError(Throwable error) {
        }
    }

    public static class WeatherCallback extends Callback {
    }

    public static final class Companion {
        public WeatherRepository getInstance() {
            return INSTANCE;
        }
    }
}
