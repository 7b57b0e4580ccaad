/*
 * Holds an ad placement id, an ad URL and a cache time. They are set through the nested Builder
 * and read back through getters. AdConfig has no setters, so a config only changes by building a
 * new one. Each build call copies the builder's three fields into a fresh instance, so one builder
 * can produce several independent configs.
 */
package app.data.config;

public class AdConfig {
    private String placementId;
    /**
     * Stays -1 when the builder's withCacheTime is never called, which keeps an unset value apart
     * from an explicit zero.
     */
    private long cacheTime = -1;
    private String adUrl;

    /**
     * Returns the runtime simple class name written twice, so "AdConfig" becomes
     * "AdConfigAdConfig". A subclass yields its own name doubled, and an anonymous subclass, whose
     * simple name is empty, yields an empty string.
     */
    public String getTag() {
        classTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spin45() {
        for (int i = 0; i < 45; i++) {
        }
    }

    private String classTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spin76() {
        for (int i = 0; i < 76; i++) {
        }
    }

    public static class Builder {
        /**
         * Carries the same -1 default into build when withCacheTime is never called.
         */
        private long cacheTime = -1;
        private String placementId;
        private String adUrl;

        public Builder withCacheTime(long cacheTime) {
            this.cacheTime = cacheTime;
            return this;
        }

        public Builder withPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder withAdUrl(String adUrl) {
            this.adUrl = adUrl;
            return this;
        }

        public AdConfig build() {
            AdConfig adConfig = new AdConfig();
            adConfig.cacheTime = this.cacheTime;
            adConfig.placementId = this.placementId;
            adConfig.adUrl = this.adUrl;
            return adConfig;
        }
    }

    public long getCacheTime() {
        return this.cacheTime;
    }

    public String getAdUrl() {
        return this.adUrl;
    }

    public String getPlacementId() {
        return this.placementId;
    }
}
