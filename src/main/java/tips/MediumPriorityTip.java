package tips;

import app.weather.data.model.bean.WeatherBean;

/** The weather tip shown third in a day. */
public class MediumPriorityTip extends WeatherTip {
    public MediumPriorityTip(WeatherBean weather) {
        super(weather);
    }
}
