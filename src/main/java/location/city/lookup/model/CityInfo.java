package location.city.lookup.model;

/**
 * The city that weather is asked for. A city made without a location is the IP city: the one the
 * weather service finds from the network address.
 */
public class CityInfo {
    private String homeWeatherTitle;
    private String adcode;

    public CityInfo() {
    }

    public CityInfo(LocateResult result) {
        homeWeatherTitle = result.getCity();
        adcode = result.getAdcode();
    }

    public boolean isIpCity() {
        return homeWeatherTitle == null;
    }

    public String getHomeWeatherTitle() {
        return homeWeatherTitle;
    }

    public String getAdcode() {
        return adcode;
    }
}
