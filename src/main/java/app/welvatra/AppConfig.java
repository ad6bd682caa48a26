/*
 * Holds build-wide settings in static fields: a build-type flag, the server base URLs for each
 * environment, a DMS URL and two marker annotations. buildType and baseUrl are mutable statics, so
 * a write through setBaseUrl or directly is seen by every later reader.
 */
package app.welvatra;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppConfig
{
    public static final String appId = "100080";

    public static final String BUILD_DEBUG_TEST = "debugTest";
    public static final String BUILD_PRE_RELEASE = "preRelease";
    public static final String BUILD_RELEASE = "release";

    /**
     * 测试环境
     */
    public static final String TEST_URL = "https://app.test.example";
    /**
     * 预发布环境
     */
    public static final String PRE_URL = "https://app.pre.example";
    /**
     * 生产环境
     */
    public static final String PROD_URL = "https://app.example";

    public static final String TEST_DMS_URL = "https://dms.test.example";

    public static String buildType = BUILD_RELEASE;

    public static String baseUrl = PROD_URL;

    public static String dmsUrl = TEST_DMS_URL;

    /**
     * True for any buildType other than "release", so both debugTest and preRelease count as test
     * builds.
     */
    public static boolean isTestBuild()
    {
        return !buildType.equals(BUILD_RELEASE);
    }

    public static void setBaseUrl(String baseUrl)
    {
        AppConfig.baseUrl = baseUrl;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface BuildFlag {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceMarker {
    }
}
