package route;

/** Paths of the screens that the router opens. */
public final class RoutePaths {
    public static final String DAY_DETAIL = "/calendar/day_detail";

    private RoutePaths() {
    }
}
