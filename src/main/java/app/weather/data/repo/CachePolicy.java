package app.weather.data.repo;

/** Where the repository may take weather from. */
public enum CachePolicy {
    /** Only weather already cached for the city; the network is never asked. */
    CACHE_ONLY
}
