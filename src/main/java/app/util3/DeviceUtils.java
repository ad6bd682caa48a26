package app.util3;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.ixroro.business.application.CoreConfig;

/**
 * Facts about this device and app build that requests and device management send.
 */
public class DeviceUtils {

    /**
     * The device's ANDROID_ID, stable for this app on this device.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAppVersion() {
        return CoreConfig.version;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSdkVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
