/*
 * Checks whether each of the two navigation apps is installed by asking the PackageManager for its
 * package. NameNotFoundException means the app is not installed.
 */
package app.map.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the navigation apps that MapNavigationUtils can hand a route to are installed.
 */
public class MapAppUtils {

    public static boolean isAmapInstalled(Context context) {
        return isInstalled(context, "com.autonavi.minimap");
    }

    public static boolean isBaiduMapInstalled(Context context) {
        return isInstalled(context, "com.baidu.BaiduMap");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Only whether the call throws matters; the returned PackageInfo is not used.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
