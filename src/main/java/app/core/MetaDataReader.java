/*
 * Reads manifest meta-data values for the calling activity or for the application through
 * PackageManager with GET_META_DATA. A NameNotFoundException from the lookup reaches the caller.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MetaDataReader {
    /**
     * The context must be an Activity, because its component name selects the entry; any other
     * Context fails the cast.
     */
    public static String getActivityMetaString(Context context, String key) throws PackageManager.NameNotFoundException {
        ActivityInfo activityInfo = context.getPackageManager()
                .getActivityInfo(((Activity) context).getComponentName(), PackageManager.GET_META_DATA);
        return  activityInfo.metaData.getString(key);
    }

    public static int getAppMetaInt(Context context, String key) throws PackageManager.NameNotFoundException {
        ApplicationInfo appInfo = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // Bundle.getInt gives 0 when the key is absent or holds no int, and getString below gives
        // null in the same case.
        return  appInfo.metaData.getInt(key);
    }

    public static String getAppMetaString(Context context, String key) throws PackageManager.NameNotFoundException {
        ApplicationInfo appInfo = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        return  appInfo.metaData.getString(key);
    }
}
