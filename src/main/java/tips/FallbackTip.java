package tips;

import app.weather.data.model.bean.WeatherBean;

/** The weather tip shown when every other has been shown today: it is always available. */
public class FallbackTip extends WeatherTip {
    public FallbackTip(WeatherBean weather) {
        super(weather);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
