/*
 * Holds one city's weather as plain fields: a realtime reading with pollutant values, and hourly
 * and daily lists of readings. Each of the three reading types turns its AQI object into an
 * AqiLevel through AqiLevel.of. All of them reuse the daily item's BeanAqi type. Only location has
 * a setter; the other fields have only getters.
 */
package app.weather.data.model.bean;

import java.util.List;

import app.weather.data.repo.AqiLevel;

/** A city's weather as the app receives it in JSON: realtime, hourly and daily readings. */
public class WeatherBean {
    /**
     * May be null; WeatherRepository.describe checks for that before reading the date.
     */
    private BeanRealtime realtime;
    private BeanHourly hourly;
    private BeanDaily daily;
    private Location location;

    public BeanRealtime getRealtime() {
        return realtime;
    }

    public BeanHourly getHourly() {
        return hourly;
    }

    public BeanDaily getDaily() {
        return daily;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Carries a city and an adcode; the adcode can be set but has no getter here.
     */
    public static class Location {
        private String city;
        private String adcode;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }
    }

    public static class BeanRealtime {
        private BeanDaily.BeanItem.BeanAqi aqi;
        private double pm25;
        private double pm10;
        private double so2;
        private double no2;
        private double co;
        private double o3;
        /**
         * WeatherRepository.describe hands this to SimpleDateFormat.format, which reads a number
         * as milliseconds since the epoch.
         */
        private long date;

        public BeanDaily.BeanItem.BeanAqi getAqi() {
            return aqi;
        }

        /**
         * A missing aqi gives UNKNOWN; otherwise the double is boxed and placed by its bound, so
         * 120 gives moderate ("Light"), because 100 < 120 <= 150.
         */
        public AqiLevel getAqiEnum() {
            return AqiLevel.of(aqi == null ? null : aqi.getValue());
        }

        public double getPm25() {
            return pm25;
        }

        public double getPm10() {
            return pm10;
        }

        public double getSo2() {
            return so2;
        }

        public double getNo2() {
            return no2;
        }

        public double getCo() {
            return co;
        }

        public double getO3() {
            return o3;
        }

        public long getDate() {
            return date;
        }
    }

    public static class BeanHourly {
        private List<BeanItem> item;

        public List<BeanItem> getItem() {
            return item;
        }

        public static class BeanItem {
            private BeanDaily.BeanItem.BeanAqi aqi;
            private long date;

            public BeanDaily.BeanItem.BeanAqi getAqi() {
                return aqi;
            }

            public AqiLevel getAqiEnum() {
                return AqiLevel.of(aqi == null ? null : aqi.getValue());
            }

            public long getDate() {
                return date;
            }
        }
    }

    public static class BeanDaily {
        private List<BeanItem> item;

        public List<BeanItem> getItem() {
            return item;
        }

        public static class BeanItem {
            /**
             * Daily items keep their timestamp in time, while realtime and hourly readings use
             * date.
             */
            private long time;
            private BeanAqi aqi;

            public long getTime() {
                return time;
            }

            public BeanAqi getAqi() {
                return aqi;
            }

            public AqiLevel getAqiEnum() {
                return AqiLevel.of(aqi == null ? null : aqi.getValue());
            }

            public static class BeanAqi {
                /**
                 * Left at 0.0 when never set, which AqiLevel.of places in good, so only a missing
                 * BeanAqi yields UNKNOWN.
                 */
                private double value;

                public double getValue() {
                    return value;
                }
            }
        }
    }
}
