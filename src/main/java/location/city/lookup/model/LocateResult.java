package location.city.lookup.model;

/** Where the device was located: its city and that city's area code. */
public class LocateResult {
    private final String city;
    private final String adcode;

    public LocateResult(String city, String adcode) {
        this.city = city;
        this.adcode = adcode;
    }

    public String getCity() {
        return city;
    }

    public String getAdcode() {
        return adcode;
    }
}
