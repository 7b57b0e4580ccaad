package tips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidcalendar.projects.cloud.R;
import com.common.utils.android.base.tools.helper.TimeFormatter;

import app.weather.data.model.bean.WeatherBean;
import app.weather.data.repo.AqiLevel;
import data.cache.store.CacheStore;
import dateutil.DateHelper;

/** A weather card shown with the start-up ad. Each kind is available until it has been shown today. */
public abstract class WeatherTip {
    protected final WeatherBean weather;

    protected WeatherTip(WeatherBean weather) {
        this.weather = weather;
    }

    private String shownKey() {
        return "tip_shown_" + getClass().getName();
    }

    private static String today() {
        return TimeFormatter.format(DateHelper.convert(System.currentTimeMillis()), DateHelper.PATTERN);
    }

    public boolean isAvailable() {
        return !today().equals(CacheStore.get(shownKey()));
    }

    public void markShown() {
        CacheStore.putObject(shownKey(), today());
    }

    /** Adds the card, with the weather's city and air quality, to the parent and returns it. */
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.weather_tip, parent, false);
        WeatherBean.Location location = weather.getLocation();
        ((TextView) view.findViewById(R.id.tip_city)).setText(location == null ? null : location.getCity());
        AqiLevel level = weather.getRealtime() == null ? AqiLevel.UNKNOWN : weather.getRealtime().getAqiEnum();
        ((TextView) view.findViewById(R.id.tip_weather)).setText(
                view.getContext().getString(R.string.weather_tip_weather, level.getNameLong(), level.getDesc()));
        parent.addView(view);
        return view;
    }
}
