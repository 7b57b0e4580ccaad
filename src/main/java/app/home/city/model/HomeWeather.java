package app.home.city.model;

/** The city shown on the home page, as handed to the weather pages in JSON. */
public class HomeWeather {
    private String homeWeatherTitle;
    private boolean showGpsIco;

    public String getHomeWeatherTitle() {
        return homeWeatherTitle;
    }

    public boolean isShowGpsIco() {
        return showGpsIco;
    }
}
