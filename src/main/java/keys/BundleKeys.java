package keys;

/** Keys of the values that screens hand to each other in bundles. */
public final class BundleKeys {
    public static final String EXTRAS = "extras";
    public static final String SOLAR = "solar";
    public static final String YEAR = "year";

    private BundleKeys() {
    }
}
