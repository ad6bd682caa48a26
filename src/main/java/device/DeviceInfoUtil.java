/*
 * Reads and writes one private SharedPreferences file through CoreApplicationContext.context,
 * which must be set before any call. Setters store with apply(), so later reads see a value at
 * once while the disk write finishes in the background. restoreServer copies the stored URL and
 * build type into AppConfig's static fields, keeping AppConfig's current value for any key never
 * written.
 */
package device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.ixroro.business.application.CoreApplicationContext;

import app.welvatra.AppConfig;

/**
 * The server the app talks to (gateway URL, build type, environment name), kept on the device so a
 * server chosen at run time (hidden settings) survives restarts; plus device facts for reports.
 */
public class DeviceInfoUtil {
    private static final String PREFS = "device_info";
    private static final String KEY_BASE_URL = "baseUrl";
    private static final String KEY_BUILD_TYPE = "buildType";
    private static final String KEY_ENV_NAME = "envName";

    private static SharedPreferences prefs() {
        return CoreApplicationContext.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean hasStoredServer() {
        // An empty stored URL counts as no stored server.
        return !TextUtils.isEmpty(prefs().getString(KEY_BASE_URL, ""));
    }

    /**
     * Applies the stored server to AppConfig.
     */
    public static void restoreServer() {
        // With nothing stored this leaves AppConfig unchanged. The environment name is not copied
        // here, because getEnvName reads it straight from the file.
        AppConfig.baseUrl = prefs().getString(KEY_BASE_URL, AppConfig.baseUrl);
        AppConfig.buildType = prefs().getString(KEY_BUILD_TYPE, AppConfig.buildType);
    }

    public static void setBaseUrl(String baseUrl) {
        prefs().edit().putString(KEY_BASE_URL, baseUrl).apply();
    }

    public static void setBuildType(String buildType) {
        prefs().edit().putString(KEY_BUILD_TYPE, buildType).apply();
    }

    public static String getBusinessEnvironment() {
        return prefs().getString(KEY_BUILD_TYPE, AppConfig.buildType);
    }

    public static String getEnvName() {
        // Defaults chain: stored name, else stored build type, else AppConfig.buildType.
        return prefs().getString(KEY_ENV_NAME, getBusinessEnvironment());
    }

    public static void setEnvName(String envName) {
        prefs().edit().putString(KEY_ENV_NAME, envName).apply();
    }

    public static String getVersionName() {
        try {
            Context context = CoreApplicationContext.context;
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceInfo() {
        // Reads AppConfig.baseUrl as it is now, which can differ from the stored URL until
        // restoreServer runs.
        return "brand: " + Build.BRAND + "\nmodel: " + Build.MODEL + "\nandroid: " + Build.VERSION.RELEASE
                + " (sdk " + Build.VERSION.SDK_INT + ")\napp: " + getVersionName()
                + "\nserver: " + AppConfig.baseUrl + " (" + getEnvName() + ")";
    }
}
