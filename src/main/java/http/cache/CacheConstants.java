/*
 * Shared HTTP timeouts in milliseconds, cache size in bytes, cache ages in seconds, and
 * Cache-Control values built from them.
 */
package http.cache;

public class CacheConstants {
    public static final int CONNECT_TIMEOUT = 10 * 1000;

    public static final int READ_TIMEOUT = 15 * 1000;

    public static final int NONE = 0;

    public static final String CACHE_DIR = "/HttpCache";
    /**
     * 30 * 1024 * 1024 = 31,457,280 bytes.
     */
    public static final int CACHE_SIZE = 30 * 1024 * 1024;
    public static final int MAX_STALE_SECONDS = 3 * 60 * 60;//离线缓存最长时间
    public static final int MAX_AGE_SECONDS = 6 * 60 * 60;

    /**
     * Built from MAX_STALE_SECONDS, giving a max-age of 10800 seconds.
     */
    public static final String OFFLINE_CACHE_CONTROL = "public,only-if-cached, max-age= " + MAX_STALE_SECONDS;
    public static final String NO_CACHE_CONTROL = "max-age=0";
    public static final String CACHE_CONTROL_HEADER = "Cache-Control" + ":" + OFFLINE_CACHE_CONTROL;

}
