package tips;

import app.weather.data.model.bean.WeatherBean;

/** The weather tip shown fourth in a day. */
public class NormalPriorityTip extends WeatherTip {
    public NormalPriorityTip(WeatherBean weather) {
        super(weather);
    }
}
