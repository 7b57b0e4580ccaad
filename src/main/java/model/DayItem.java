package model;

/** One day of the day list. */
public class DayItem {

    private final SolarDate date;

    public DayItem(String solar, int year) {
        this.date = new SolarDate(solar, year);
    }

    public SolarDate getDate() {
        return date;
    }

    /** A day's solar date as text (yyyy-MM-dd) and its year. */
    public static class SolarDate {
        public final String solar;
        public final int year;

        public SolarDate(String solar, int year) {
            this.solar = solar;
            this.year = year;
        }
    }
}
