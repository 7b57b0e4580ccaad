package tips;

import app.weather.data.model.bean.WeatherBean;

/** The weather tip shown first in a day. */
public class TopPriorityTip extends WeatherTip {
    public TopPriorityTip(WeatherBean weather) {
        super(weather);
    }
}
