/*
 * Static readers that all take their context from CoreApplicationContext.context, so that context
 * must be set before any of them is called. The connectivity, operator and SIM methods fall back
 * to false or an empty string when their system service is missing. getNetworkType passes the work
 * to NetworkTypeUtils.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.ixroro.business.application.CoreApplicationContext;

import app.util3.NetworkTypeUtils;

/**
 * Network, SIM, screen and app facts of the running app, read through the application context.
 */
public class NetworkUtils {

    private static Context context() {
        return CoreApplicationContext.context;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service is treated as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only an active network that is also connected counts; a network that is still connecting
        // gives false.
        return info != null && info.isConnected();
    }

    /** 0 none, 1 wifi, 2 2G, 3 3G, 4 4G. */
    public static int getNetworkType() {
        return NetworkTypeUtils.getNetworkType(context());
    }

    /** Name of the mobile operator, empty without one. */
    public static String getOperatorType() {
        TelephonyManager manager = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service and a null operator name both give the empty string.
        if (manager == null || manager.getNetworkOperatorName() == null) {
            return "";
        }
        return manager.getNetworkOperatorName();
    }

    public static boolean hasSimCard() {
        TelephonyManager manager = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY counts, so an absent, locked or unknown SIM gives false.
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static int getScreenHeight() {
        DisplayMetrics metrics = context().getResources().getDisplayMetrics();
        // Pixels as the resources' display metrics report them for the current configuration.
        return metrics.heightPixels;
    }

    public static int getScreenWidth() {
        DisplayMetrics metrics = context().getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static String getAppName() {
        ApplicationInfo info = context().getApplicationInfo();
        // The label is a CharSequence and is turned into a String here.
        return String.valueOf(context().getPackageManager().getApplicationLabel(info));
    }
}
