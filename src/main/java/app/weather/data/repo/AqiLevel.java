/*
 * Maps an AQI reading to a level with short and long names, advice text and an opaque ARGB colour.
 * The constants are declared in ascending bound order, and of takes the first one, skipping
 * UNKNOWN, whose inclusive upper bound the value does not exceed. Reordering the constants would
 * change the results.
 */
package app.weather.data.repo;

/** Air-quality levels by AQI value, with their names, descriptions and colours. */
public enum AqiLevel {
    /**
     * The bound -1 is never compared, because of skips UNKNOWN in its loop.
     */
    UNKNOWN(-1, "--", "Unknown", "No air-quality data", 0xFF9E9E9E),
    good(50, "Good", "Good air quality", "air is fresh, enjoy outdoor activities", 0xFF1BC47D),
    satisfactory(100, "Fair", "Fair air quality", "air is acceptable for most people", 0xFFF0C419),
    moderate(150, "Light", "Lightly polluted", "sensitive groups should cut outdoor exercise", 0xFFFF8A3D),
    unhealthy(200, "Moderate", "Moderately polluted", "everyone should cut outdoor exercise", 0xFFE84B4B),
    verypoor(300, "Heavy", "Heavily polluted", "stay indoors and close the windows", 0xFF9C3FB5),
    hazardous(Integer.MAX_VALUE, "Severe", "Severely polluted", "avoid going out", 0xFF7E0023);

    /**
     * Inclusive: 50 gives good, while 50.5 gives satisfactory.
     */
    private final int upperBound;
    private final String names;
    private final String nameLong;
    private final String desc;
    private final int color;

    AqiLevel(int upperBound, String names, String nameLong, String desc, int color) {
        this.upperBound = upperBound;
        this.names = names;
        this.nameLong = nameLong;
        this.desc = desc;
        this.color = color;
    }

    /** The level of an AQI value; a missing reading is UNKNOWN. */
    public static AqiLevel of(Double value) {
        if (value == null || value < 0) {
            return UNKNOWN;
        }
        for (AqiLevel level : values()) {
            if (level != UNKNOWN && value <= level.upperBound) {
                return level;
            }
        }
        // Reached only when no bound holds, which with MAX_VALUE as the last bound means NaN,
        // since NaN passes the check above and fails every comparison.
        return hazardous;
    }

    public String getNames() {
        return names;
    }

    public String getNameLong() {
        return nameLong;
    }

    public String getDesc() {
        return desc;
    }

    public int getColor() {
        return color;
    }
}
