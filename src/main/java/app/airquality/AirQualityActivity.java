/*
 * Shows an air-quality screen for one city, built from weather data passed in as JSON intent
 * extras. onCreate parses the extras into realtime, hourly and daily beans plus a HomeWeather, and
 * closes the screen when no HomeWeather arrives. It then sets up the title bar and a vertical
 * RecyclerView. buildItems turns the beans into an ordered list of Section objects (AQI dial,
 * pollutant tiles, ad slot, hourly chart, daily strip), each binding its own layout. The AQI
 * section also tints the shared gradient background view behind the list, using the measured
 * height of its row.
 */
package app.airquality;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidcalendar.projects.cloud.R;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.analytics.event.report.EventTracker;
import com.weather.common.base.core.tools.util.DisplayUtil;
import com.weather.common.base.core.tools.util.DateUtil;
import logging.LogUtil;
import com.weather.common.base.core.tools.util.StatusBarUtil;
import com.weather.list.adapter.ItemHolder;
import com.weather.list.adapter.SectionHolder;
import com.weather.list.adapter.SimpleAdapter;

import app.core.text.res.strings.MessagePrefixer;

import app.chart.AqiChartView;

import app.base.BaseActivity;

import app.common.helper.util.TimeSource;
import app.common.helper.util.RequestOptions;
import app.common.helper.util.ToastUtil;
import app.common.helper.util.DrawableUtil;

import app.list.section.Section;
import app.list.section.SectionAdapter;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.widget.background.GradientBackgroundView;

import ads.AdLoader;

import adview.AdViewListener;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

import app.weather.data.model.bean.WeatherBean;

import app.home.city.model.HomeWeather;

import app.weather.data.repo.WeatherRepository;
import app.weather.data.repo.CachePolicy;
import app.weather.data.repo.AqiLevel;

import app.core.widget.view.titlebar.TitleBar;
import app.ui.view.custom.widgets.AqiDialView;

import app.weather.viewmodel.air.AirQualityViewModel;

/**
 * Fields hold state parsed once in readIntentData; buildItems reads them, so they must be set
 * before initRecycler runs.
 */
public class AirQualityActivity extends BaseActivity<AirQualityViewModel> {
    /**
     * The daily, hourly and realtime beans stay null when the bean extra is missing or empty, or
     * when its JSON has no such part; buildItems skips the matching sections.
     */
    private WeatherBean.BeanDaily dailyBean;
    private WeatherBean.BeanHourly hourlyBean;
    private WeatherBean.BeanRealtime realtimeBean;
    /**
     * When this is null, onCreate shows a toast and finishes before any view is bound.
     */
    private HomeWeather homeWeather;

    private TitleBar titleBar;
    private GradientBackgroundView gaugeView;

    /**
     * Receives a fresh copy of items on each refreshItems call, so clearing items in buildItems
     * does not change what is already displayed.
     */
    private SectionAdapter<Section> adapter;
    private List<Section> items = new ArrayList<>();

    /**
     * Shared repository instance, used to describe the city and to request weather data.
     */
    private WeatherRepository repository = WeatherRepository.Companion.getInstance();

    /**
     * Must run after bindViews, because buildItems hands gaugeView to the AQI section, and after
     * readIntentData, because buildItems reads the parsed beans.
     */
    private void initRecycler() {
        RecyclerView recyclerView = findViewById(R.id.apcziesdyx);
        adapter = new SectionAdapter<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Adds 8dp offsets from the fourth section onward; see SpacingDecoration.
        recyclerView.addItemDecoration(new SpacingDecoration());
        buildItems();
    }

    /**
     * Reads two JSON strings from the extras under keys resolved through MessagePrefixer. A
     * missing or empty string leaves the related fields null rather than failing, and a null
     * extras bundle leaves every field null.
     */
    private void readIntentData() {
        Bundle data = getIntent().getExtras();
        if (data == null) {
            return;
        }

        WeatherBean weatherBean = null;
        String beanStr = data.getString(MessagePrefixer.resolve(""));
        if (!TextUtils.isEmpty(beanStr)) {
            // Gson maps the JSON onto WeatherBean; its realtime, hourly and daily parts are split
            // out below.
            weatherBean = GsonUtils.fromJson(beanStr, WeatherBean.class);
        }

        if (weatherBean != null) {
            realtimeBean = weatherBean.getRealtime();
            hourlyBean = weatherBean.getHourly();
            dailyBean = weatherBean.getDaily();
        }

        // The second extra carries the city model that the title, the repository request and the
        // AQI description all use.
        String weatherStr = data.getString(MessagePrefixer.resolve(""));
        if (!TextUtils.isEmpty(weatherStr)) {
            homeWeather = GsonUtils.fromJson(weatherStr, HomeWeather.class);
        }
    }

    /**
     * Looks up the title bar and the background view. The left button closes the activity.
     */
    private void bindViews() {
        titleBar = findViewById(R.id.apcziesddk);
        titleBar.setLeftButton(R.drawable.apczdbmgf_y,
                view -> finishActivity(view));
        gaugeView = findViewById(R.id.apcziesedj);
    }

    private void finishActivity(Object view) {
        finish();
    }

    /**
     * Does nothing without a HomeWeather. Otherwise it shows the city title and, when the model
     * asks for it, places the GPS icon in the third drawable slot of the title. It clears the bar
     * background so the gradient view behind it shows through.
     */
    private void applyHomeTitle() {
        if (homeWeather != null) {
            String cityName = homeWeather.getHomeWeatherTitle();
            titleBar.setTitle(cityName);

            if (homeWeather.isShowGpsIco()) {
                Drawable ico = ContextCompat.getDrawable(getContext(), R.drawable.apczdbmgeht);
                titleBar.setTitleDrawables(null, null, ico, null);
            }

            titleBar.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Requests weather for the current city with a cache-only policy, passing request options
     * built from this context.
     */
    private void loadWeatherData() {
        repository.request(
                homeWeather,
                RequestOptions.Companion.from(getContext()),
                CachePolicy.CACHE_ONLY,
                new WeatherRepository.Callback() {
                    @Override
                    public void onSuccess(@NotNull WeatherBean weather) {
                        super.onSuccess(weather);
                    }
                }
        );
    }

    private String classNameDouble2() {
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        simpleName += simpleName;
        return simpleName;
    }


    /**
     * Rebuilds the full section list in a fixed order. The AQI dial and pollutant tiles come only
     * when a realtime AQI exists. The ad slot always comes next. The hourly chart follows when at
     * least one point was built, then the daily strip whenever a daily bean exists, even an empty
     * one. The list is pushed to the adapter at the end. With realtime data the ad is position 2;
     * without it, position 0.
     */
    public void buildItems() {
        items.clear();
        classNameTag();

        // Both the realtime bean and its AQI object are needed, because the value and the level
        // both come from them.
        if (realtimeBean != null && realtimeBean.getAqi() != null) {
            AqiLevel level = realtimeBean.getAqiEnum();
            spinOnce();

            String desc = repository.describe(homeWeather);
            probeNetworkState();
            // The cast drops the fraction, so a reading of 57.8 shows as 57.
            int aqiValue = (int) realtimeBean.getAqi().getValue();
            String levelName = level.getNameLong();
            classNameDouble2();
            classNameVolatile();
            // Two colors taken from the AQI level give the start and end of the section's
            // gradient.
            int[] colors = getLevelColors(level);
            // The format string receives the level's description as its single argument to build
            // the tip text.
            AqiSection section = new AqiSection(gaugeView, desc, aqiValue, levelName,
                    String.format(getString(R.string.aqi_tips), level.getDesc()),
                    colors);
            items.add(section);
            probeInternet();

            // Six tiles in a fixed order: PM2.5, PM10, SO2, NO2, CO, O3. Each label comes from
            // MessagePrefixer, and each value is the raw double from the realtime bean.
            List<PollutantSection.PollutantItem> pollutants = new ArrayList<>();
            spinOnce();

            double value = realtimeBean.getPm25();
            String label = MessagePrefixer.resolve("");
            pollutants.add(new PollutantSection.PollutantItem(value, label));

            value = realtimeBean.getPm10();
            label = MessagePrefixer.resolve("");
            pollutants.add(new PollutantSection.PollutantItem(value, label));

            value = realtimeBean.getSo2();
            label = MessagePrefixer.resolve("");
            pollutants.add(new PollutantSection.PollutantItem(value, label));

            value = realtimeBean.getNo2();
            label = MessagePrefixer.resolve("");
            pollutants.add(new PollutantSection.PollutantItem(value, label));

            classNameTwice();
            classNameVolatile();
            value = realtimeBean.getCo();
            label = MessagePrefixer.resolve("");
            pollutants.add(new PollutantSection.PollutantItem(value, label));

            classNameDouble2();
            value = realtimeBean.getO3();
            label = MessagePrefixer.resolve("");
            pollutants.add(new PollutantSection.PollutantItem(value, label));

            // Every pollutant tile takes the single color of the current AQI level, not a color
            // per pollutant.
            items.add(new PollutantSection(pollutants, level.getColor()));
        }

        items.add(new AdSection(this));
        probeInternet();

        if (hourlyBean != null) {
            // The chart points come from the realtime reading first, then from the hourly items in
            // order.
            List<AqiChartView.Point> entries = new ArrayList<>();
            spinEightySix();
            probeWifiState();
            // The first point is the current realtime reading, when there is one.
            if (realtimeBean != null && realtimeBean.getAqi() != null) {
                AqiChartView.Point first = new AqiChartView.Point();

                spinEightySix();
                spinEightySix();
                first.setName(realtimeBean.getAqiEnum().getNames());
                first.setValue(((int) realtimeBean.getAqi().getValue()));
                first.setColor(realtimeBean.getAqiEnum().getColor());

                classNameTag();
                probeWifiState();
                spinOnce();

                Calendar cal = Calendar.getInstance();
                classNameTag();
                cal.setTimeInMillis(realtimeBean.getDate());
                probeInternet();

                classNameTwice();
                first.setTime(cal);

                spinOnce();

                entries.add(first);
            }

            // Starts at index 1 and stops before index 24, so it adds at most 23 hourly points.
            // Together with the realtime point the chart shows at most 24. For example, with 30
            // hourly items it reads indexes 1 through 23.
            for (int i = 1; i < 24 && i < hourlyBean.getItem().size(); i++) {
                WeatherBean.BeanHourly.BeanItem hour = hourlyBean.getItem().get(i);
                WeatherBean.BeanDaily.BeanItem.BeanAqi aqi = hour.getAqi();
                // The first hour without an AQI ends the loop, and later hours are dropped even if
                // they have data. For example, if index 4 has no AQI, only indexes 1 to 3 are
                // charted.
                if (aqi != null) {
                    AqiChartView.Point entry = new AqiChartView.Point();

                    classNameVolatile();
                    entry.setName(hour.getAqiEnum().getNames());
                    spinEightySix();
                    entry.setValue(((int) aqi.getValue()));
                    checkTopActivity();
                    classNameTag();
                    probeNetworkState();
                    entry.setColor(hour.getAqiEnum().getColor());
                    classNameTag();
                    classNameTag();

                    spinEightySix();
                    Calendar c = Calendar.getInstance();
                    // Each point carries a Calendar set to that hour's timestamp, like the
                    // realtime point above.
                    c.setTimeInMillis(hour.getDate());
                    entry.setTime(c);

                    entries.add(entry);
                } else {
                    break;
                }
            }

            // With no realtime AQI and no usable hourly AQI, no chart section is added at all.
            if (entries.size() > 0) {
                items.add(new HourlySection(entries));
                probeNetworkState();
            }
        }

        if (dailyBean != null) {
            List<WeatherBean.BeanDaily.BeanItem> list = dailyBean.getItem();
            List<DailySection.DayItem> days = new ArrayList<>();
            // A null item list still yields an empty DailySection, added below.
            if (list != null) {
                spinEightySix();
                // One formatter built from a resolved pattern serves every day. Two timestamps
                // count as the same day when their formatted text is equal.
                String pattern = MessagePrefixer.resolve("");
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);

                for (WeatherBean.BeanDaily.BeanItem item : list) {
                    spinOnce();

                    // Today's entry uses the realtime reading when one is available.
                    String now = DateUtil.format(TimeSource.Companion.now(), sdf);
                    // Takes this branch when the day's formatted time differs from now's, or when
                    // no realtime bean exists. The day then uses its own daily AQI, and days
                    // without an AQI are left out.
                    if (!now.equals(DateUtil.format(item.getTime(), sdf)) || realtimeBean == null) {
                        WeatherBean.BeanDaily.BeanItem.BeanAqi aqi = item.getAqi();
                        if (aqi != null) {
                            classNameVolatile();
                            long time = item.getTime();
                            int aqiInt = (int) aqi.getValue();
                            String name = item.getAqiEnum().getNames();
                            int color = item.getAqiEnum().getColor();

                            DailySection.DayItem day = new DailySection.DayItem(time, aqiInt, name, color);
                            classNameTag();
                            probeNetworkState();
                            days.add(day);
                        }
                        continue;
                    }

                    spinOnce();
                    probeNetworkState();

                    // For the day that matches now, the realtime AQI value, name and color replace
                    // the daily ones, while the day keeps its own timestamp. If the realtime bean
                    // has no AQI, that day is left out.
                    WeatherBean.BeanDaily.BeanItem.BeanAqi aqi = realtimeBean.getAqi();
                    if (aqi != null) {
                        classNameTwice();
                        spinOnce();

                        long time = item.getTime();
                        int aqiInt = (int) aqi.getValue();
                        String name = realtimeBean.getAqiEnum().getNames();
                        int color = realtimeBean.getAqiEnum().getColor();
                        DailySection.DayItem day = new DailySection.DayItem(time, aqiInt, name, color);
                        days.add(day);
                    }
                }
            }
            items.add(new DailySection(days));
        }

        refreshItems();
    }

    /**
     * Hands the adapter a copy of items so the adapter's list and the working list are separate
     * objects.
     */
    public void refreshItems() {
        List<Section> list = new ArrayList<>(items);
        adapter.setItems(list);
    }

    private String classNameTwice() {
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        simpleName += simpleName;
        return simpleName;
    }

    /**
     * Gives the gradient start and end colors for a level. UNKNOWN shares the colors of good. Any
     * level not matched by a case leaves both entries at 0.
     */
    private int[] getLevelColors(AqiLevel level) {
        int[] colors = new int[2];
        switch (level) {
            case UNKNOWN:
            case good:
                colors[0] = -14825838;
                colors[1] = -12133972;
                break;
            case satisfactory:
                colors[0] = -1007809;
                colors[1] = -931247;
                break;
            case moderate:
                colors[0] = -1540540;
                colors[1] = -412043;
                break;
            case unhealthy:
                colors[0] = -1741221;
                colors[1] = -548481;
                break;
            case verypoor:
                colors[0] = -8754471;
                colors[1] = -6517270;
                break;
            case hazardous:
                colors[0] = -2335882;
                colors[1] = -680527;
                break;
        }
        return colors;
    }

    public String classNameVolatile() {
        classNameTwice();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        simpleName += simpleName;
        return simpleName;
    }

    /**
     * Top row of the list. It shows the dial with the AQI value and level name, the description
     * text and the tip, and it also paints the shared background view behind the list.
     */
    public static final class AqiSection extends Section {
        private int aqiValue;
        private String aqiName;
        private String tipText;
        private int colorStart;
        private int colorEnd;
        private GradientBackgroundView gaugeView;
        private String dayTag;

        /**
         * Colors are kept only when exactly two are given; otherwise both stay 0.
         */
        public AqiSection(GradientBackgroundView view, String desc, int aqiValue, String levelName, String tip, int[] colors) {
            super(R.layout.apczlfmfcq);
            this.gaugeView = view;
            this.dayTag = desc;
            this.aqiValue = aqiValue;
            this.aqiName = levelName;
            this.tipText = tip;
            if (colors != null && colors.length == 2) {
                colorStart = colors[0];
                colorEnd = colors[1];
            }
        }

        /**
         * Passes the row's current height so the background gradient can match the dial row.
         */
        private void drawGauge(SectionHolder holder) {
            gaugeView.setColors(new int[]{colorStart, colorEnd}, holder.itemView.getHeight());
        }

        @Override
        public void bindHolder(SectionHolder holder) {
            AqiDialView view = holder.itemView.findViewById(R.id.apcziesdby);
            view.setAqi(aqiValue, aqiName);

            // The description is prefixed with a resolved string before display.
            holder.setText(R.id.apcziesdak, MessagePrefixer.resolve("") + dayTag)
                    .setText(R.id.apcziesdgz, tipText);

            // The row gets its own gradient with the same two colors that are later applied to the
            // background view.
            Drawable bg = DrawableUtil.gradient(colorStart, colorEnd);
            holder.itemView.setBackground(bg);
            // Wait for layout so the item height is known.
            gaugeView.postDelayed(() -> drawGauge(holder), 0L);
        }
    }

    /**
     * Ad slot row. adIndex counts loads for this section object, so rebinding the same section,
     * for example after scrolling it back into view, does not load a second ad. A new AdSection
     * from a later buildItems call would load again.
     */
    public static final class AdSection extends Section {
        private Activity activity;
        private int adIndex;

        public AdSection(Activity context) {
            super(R.layout.apczlfmelr);
            activity = context;
        }

        /**
         * Called once the container has been measured. The measured height is passed to the
         * loader, and a close listener is attached for this container.
         */
        private void showAd(FrameLayout container, Integer height) {
            AdLoader.load(
                    activity,
                    MessagePrefixer.resolve(""),
                    height.intValue(),
                    0.0F,
                    new AdCloseListener(activity, container));
        }


        @Override
        public void bindHolder(SectionHolder holder) {
            if (adIndex < 1) {
                FrameLayout container = holder.itemView.findViewById(R.id.apcziesevh);
                // Loading waits for measurement because the ad request needs the container's
                // height.
                AdLoader.measure(container, (layout, height) -> showAd(layout, height));
                adIndex++;
            }
        }

        /**
         * After the ad's own close handling, sets the status bar to the same non-light mode that
         * onCreate applies.
         */
        public static final class AdCloseListener extends AdViewListener {
            private Activity activity;

            public AdCloseListener(Activity context, ViewGroup container) {
                super(container);
                activity = context;
            }

            @Override
            public void onClosed(View container) {
                super.onClosed(container);
                StatusBarUtil.setLightMode(activity, false);
            }
        }
    }

    /**
     * Shows the pollutant tiles in one horizontal flexbox row with no wrapping, aligned to the
     * start and centered vertically, on a white background.
     */
    public static final class PollutantSection extends Section {
        private List<PollutantItem> items;
        private int color;

        public PollutantSection(List<PollutantItem> values, int color) {
            super(R.layout.apczlfmeff);
            items = values;
            this.color = color;
        }

        @Override
        public void bindHolder(SectionHolder holder) {
            RecyclerView recyclerView = holder.itemView.findViewById(R.id.apcziesczt);
            recyclerView.setBackgroundColor(Color.WHITE);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(holder.getContext(), FlexDirection.ROW);
            layoutManager.setAlignItems(AlignItems.CENTER);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            layoutManager.setFlexWrap(FlexWrap.NOWRAP);
            recyclerView.setLayoutManager(layoutManager);
            // Each bind builds a new adapter over the same item list, so no adapter state carries
            // over between binds.
            recyclerView.setAdapter(new PollutantAdapter(items, color));
        }

        public static final class PollutantAdapter extends BaseQuickAdapter<PollutantItem, BaseViewHolder> {
            private int color;

            public PollutantAdapter(List<PollutantItem> data, int color) {
                super(R.layout.apczlfmexr, data);
                this.color = color;
            }

            /**
             * Each tile gets a new rounded background with a 3dp radius in the level color. The
             * value is formatted through MessageFormat with a resolved pattern and the double
             * value as the argument.
             */
            @Override
            public void convert(@NotNull BaseViewHolder holder, PollutantItem item) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(color);
                drawable.setCornerRadius(DisplayUtil.dpToPx(3.0F));
                holder.itemView.findViewById(R.id.apczieseh_).setBackground(drawable);
                holder.setText(R.id.apcziesesl, MessageFormat.format(MessagePrefixer.resolve(""), item.value))
                        .setText(R.id.apcziesdzs, item.label);
            }
        }

        public static final class PollutantItem {
            public double value;
            public String label;

            public PollutantItem(double value, String label) {
                this.value = value;
                this.label = label;
            }
        }
    }

    /**
     * Horizontal strip of daily AQI cards. Each bind replaces the adapter, and refresh notifies
     * the most recently bound one.
     */
    public static final class DailySection extends Section {
        private List<DayItem> items;
        private DayAdapter adapter;

        public DailySection(List<DayItem> items) {
            super(R.layout.apczlfmety);
            this.items = items;
        }

        /**
         * Has no effect until the section has been bound at least once.
         */
        public void refresh() {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void bindHolder(SectionHolder holder) {
            holder.setText(R.id.apcziesdzs, MessagePrefixer.resolve(""));
            RecyclerView view = holder.itemView.findViewById(R.id.apcziesczt);
            view.setLayoutManager(new LinearLayoutManager(holder.getContext(), RecyclerView.HORIZONTAL, false));

            adapter = new DayAdapter();
            adapter.setItems(items);

            view.setAdapter(adapter);
        }

        /**
         * One day's card data. The date text is cached after its first format, and the day label
         * is set only by resolveDayLabel.
         */
        public static final class DayItem {
            public long time;
            public int aqi;
            public String levelName = "";
            public int color;
            private String dayLabel;
            private String dateCache = "";

            public DayItem(long time, int aqi, String level, int color) {
                this.time = time;
                this.aqi = aqi;
                this.levelName = level;
                this.color = color;
                this.dateCache = "";
                this.dayLabel = dayLabel;
            }

            /**
             * Formats the date once and returns the cached text afterward. If formatting gives an
             * empty string, the cache check fails and it formats again on the next call.
             */
            public String getDateText() {
                if (!TextUtils.isEmpty(dateCache)) {
                    return dateCache;
                }
                SimpleDateFormat sdf = new SimpleDateFormat(MessagePrefixer.resolve(""));
                dateCache = DateUtil.format(time, sdf);
                return dateCache;
            }

            /**
             * Pill-shaped badge with an 18dp radius in the level color, used behind the level
             * name.
             */
            public Drawable createBadge() {
                GradientDrawable badge = new GradientDrawable();
                badge.setCornerRadius(DisplayUtil.dpToPx(18.0F));
                badge.setColor(color);
                return badge;
            }

            public boolean isToday() {
                return dayLabel.equals(MessagePrefixer.resolve(""));
            }

            /**
             * Compares the formatted day with today, with now minus one day and with now plus one
             * day, in that order. Each match picks its own resolved label; otherwise it falls back
             * to DateUtil.dayName. For example, a timestamp from yesterday fails the first check
             * and matches the second. The result is stored in dayLabel and returned.
             */
            public String resolveDayLabel() {
                SimpleDateFormat sdf = new SimpleDateFormat(MessagePrefixer.resolve(""));
                long now = TimeSource.Companion.now();
                String target = DateUtil.format(time, sdf);
                if (target.equals(DateUtil.format(now, sdf))) {
                    dayLabel = MessagePrefixer.resolve("");
                } else if (target.equals(DateUtil.format(now - DateUtils.DAY_IN_MILLIS, sdf))) {
                    dayLabel = MessagePrefixer.resolve("");
                } else if (target.equals(DateUtil.format(now + DateUtils.DAY_IN_MILLIS, sdf))) {
                    dayLabel = MessagePrefixer.resolve("");
                } else {
                    dayLabel = DateUtil.dayName(time);
                }
                return dayLabel;
            }

            /**
             * With highlight set, the card gets a vertical white-grey-white gradient; otherwise it
             * gets plain white.
             */
            public Drawable createBackground(boolean highlight) {
                int[] grads = highlight
                        ? new int[]{Color.WHITE, 0xfff7f7f7, Color.WHITE}
                        : null;
                return grads == null ? createPlainBackground() : createGradientBackground(grads);
            }

            private Drawable createPlainBackground() {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(Color.WHITE);
                return bg;
            }

            private Drawable createGradientBackground(int[] grads) {
                return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, grads);
            }
        }

        public static final class DayAdapter extends SimpleAdapter<DayItem, ItemHolder> {
            public DayAdapter() {
                super(R.layout.apczlfmewb);
            }

            /**
             * Null items are left unbound. The label computed first decides the styling: a label
             * equal to one resolved string dims the card to half opacity, and a match with the
             * other resolved string selects the highlighted background.
             */
            @Override
            public void bindItem(ItemHolder holder, DayItem item) {
                if (item != null) {
                    String label = item.resolveDayLabel();
                    holder.setText(R.id.apcziesd_d, item.resolveDayLabel()).setText(R.id.apcziesdxw, String.valueOf(item.aqi)).setText(R.id.apcziesfaz, item.getDateText()).setText(R.id.apcziesczm, item.levelName);
                    holder.itemView.findViewById(R.id.apcziesczm).setBackground(item.createBadge());
                    holder.itemView.setAlpha(label.equals(MessagePrefixer.resolve("")) ? 0.5F : 1.0F);
                    holder.itemView.setBackground(item.createBackground(label.equals(MessagePrefixer.resolve(""))));
                }
            }
        }
    }

    /**
     * Chart row. It passes the prepared points, with a resolved title string, to the chart view as
     * they are, and sets the section heading.
     */
    public static final class HourlySection extends Section {
        private List<AqiChartView.Point> items;

        public HourlySection(List<AqiChartView.Point> values) {
            super(R.layout.apczlfmenv);
            items = values;
        }

        @Override
        public void bindHolder(SectionHolder holder) {
            holder.setText(R.id.apcziesdzs, MessagePrefixer.resolve(""));
            AqiChartView view = holder.itemView.findViewById(R.id.apcziesdzx);
            view.setData(
                    MessagePrefixer.resolve(""),
                    items);
        }
    }

    // Spaces out the items after the first three; the last item also gets bottom spacing.
    public static final class SpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Private, so only this activity creates the decoration.
         */
        private SpacingDecoration() {
        }

        /**
         * Positions 0 to 2 keep the zero offsets set by the base class. Later positions get 8dp on
         * the left, top and right, and the last position also gets 8dp at the bottom. For example,
         * with six sections, positions 3 and 4 get no bottom space and position 5 does. A view
         * with no adapter position (-1) gets no offsets.
         */
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            int space = DisplayUtil.dpToPx(8.0F);
            if (position > 2) {
                outRect.set(
                        space, space, space,
                        position == (parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount()) - 1 ? space : 0);
            }
        }
    }

    /**
     * Order matters. The intent must be parsed before the null check, and the activity returns
     * right after finish, so no view is bound when the city model is missing. The views are bound
     * before the title is applied and before the recycler is built, and building the recycler
     * creates the sections.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apczlfmemc);
        checkTopActivity();

        StatusBarUtil.setLightMode(this, false);
        readIntentData();

        classNameDouble2();
        probeWifiState();

        // Logs the parsed city model through a resolved format pattern before the null check, so a
        // missing model is logged too.
        LogUtil.log(MessageFormat.format(MessagePrefixer.resolve(""), homeWeather));
        if (homeWeather == null) {
            ToastUtil.Companion.show(MessagePrefixer.resolve(""));
            finish();
            return;
        }

        // Reports an analytics event only for screens that passed the city check.
        EventTracker.track(610027);
        bindViews();

        probeNetworkState();
        spinOnce();

        loadWeatherData();

        checkTopActivity();
        applyHomeTitle();
        initRecycler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad loaded for this screen, using the same kind of resolved key passed to
        // the loader.
        AdLoader.release(getActivity(), MessagePrefixer.resolve(""));
    }

    public void checkTopActivity() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return;

        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        for (ActivityManager.AppTask task : tasks) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info == null || info.topActivity == null) continue;

            if (this.getClass().getName().equals(info.topActivity.getClassName())) {
                return;
            }
        }
    }

    public void probeNetworkState() {
        if (checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 94; i++) {
                if (i == 10) {
                    probeInternet();
                    break;
                }
            }
        }
    }

    public void probeWifiState() {
        if (checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 33; i++) {
                if (i == 10) {
                    break;
                }
            }
        }
    }

    public void probeInternet() {
        if (checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 56; i++) {
                if (i == 10) {
                    break;
                }
            }
        }
    }

    public String classNameTag() {
        classNameDouble2();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        simpleName += simpleName;
        return simpleName;
    }

    private void probeStorage() {
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 48; i++) {
                if (i == 10) {
                    classNameTag();
                    break;
                }
            }
        }
    }

    private void spinOnce() {
        for (int i = 0; i < 5; i++) {
        }
    }

    private void spinEightySix() {
        for (int i = 0; i < 86; i++) {
        }
    }
}
