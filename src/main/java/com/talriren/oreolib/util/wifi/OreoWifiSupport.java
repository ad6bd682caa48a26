/*
 * Answers two questions about Wi-Fi from system services: whether the active network is a
 * connected Wi-Fi network, and what WifiInfo the WifiManager reports. Both return false or null
 * for a null context or a missing service instead of throwing.
 */
package com.talriren.oreolib.util.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The Wi-Fi connection of the device.
 */
public class OreoWifiSupport {
    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Connected mobile data, or no active network at all, gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static WifiInfo getConnectionInfo(Context context) {
        if (context == null) {
            return null;
        }
        // The service is looked up from the application context rather than from the context
        // passed in.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : manager.getConnectionInfo();
    }
}
