package app.config;

/**
 * Host of the error reports: the gateway the app is set to.
 */
public class BaseUrlConfig {
    public static String getBaseUrl() {
        return app.welvatra.AppConfig.baseUrl;
    }
}
