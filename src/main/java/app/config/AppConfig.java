/*
 * Holds app configuration in static fields and writes the key, the version and the secret into the
 * default MMKV store. After a process restart, the getters reload these values lazily whenever a
 * field is empty. Reaching MMKV requires MMKV.initialize, which init performs before it writes.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

/**
 * App配置接口
 */
public class AppConfig {
    public static boolean enabled = true;
    public static String configAppKey = "";
    public static String baseUrl = "https://config.example";
    public static String appSecret = "";
    //版本号
    public static String version = "";
    public static String digits = "01234567";

    public static String getAppSecret() {
        // An empty string counts as unset, so an empty value stored by init is read back from MMKV
        // again on every call.
        if (TextUtils.isEmpty(appSecret)) {
            appSecret = MMKV.defaultMMKV().getString("appSecret", "");
        }
        return appSecret;
    }

    public static String getConfigAppKey() {
        if (TextUtils.isEmpty(configAppKey)) {
            configAppKey = MMKV.defaultMMKV().getString("configAppKey", "");
        }
        return configAppKey;
    }

    public static String getVersion() {
        if (TextUtils.isEmpty(version)) {
            version = MMKV.defaultMMKV().getString("version", "");
        }
        return version;
    }

    public static void init(Context context, String configAppKey, String version, String appSecret, String scheme) {
        AppConfig.configAppKey = configAppKey;
        AppConfig.appSecret = appSecret;
        AppConfig.version = version;
        // MMKV has to be initialized before defaultMMKV is used, so this call must come before the
        // three puts below.
        MMKV.initialize(context);
        MMKV.defaultMMKV().putString("configAppKey", configAppKey);
        MMKV.defaultMMKV().putString("version", version);
        MMKV.defaultMMKV().putString("appSecret", appSecret);
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getDigits() {
        return digits;
    }
}
