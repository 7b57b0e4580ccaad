package tips;

import app.weather.data.model.bean.WeatherBean;

/** The weather tip shown second in a day. */
public class HighPriorityTip extends WeatherTip {
    public HighPriorityTip(WeatherBean weather) {
        super(weather);
    }
}
