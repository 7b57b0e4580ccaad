package tips;

import app.weather.data.model.bean.WeatherBean;

/** The weather tip shown fifth in a day. */
public class LowPriorityTip extends WeatherTip {
    public LowPriorityTip(WeatherBean weather) {
        super(weather);
    }
}
