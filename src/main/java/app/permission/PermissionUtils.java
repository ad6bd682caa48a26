/*
 * Static helpers for runtime permissions. They check whether permissions are held, judge a
 * grant-results array, and open the app's system settings page so the user can change permissions
 * by hand.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static void openAppSettings(Activity activity, int requestCode) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

            // The settings screen needs a package-scheme URI that names this app. Any failure to
            // launch it is only printed.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Check that all given permissions have been granted by verifying that each entry in the
     * given array is of the value {@link PackageManager#PERMISSION_GRANTED}.
     *
     * @see Activity#onRequestPermissionsResult(int, String[], int[])
     */
    public static boolean checkPermissions(@NonNull Context context,
                                           @NonNull @Size(min = 1) String... permissions) {
        // Below API 23 every permission counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }

        }
        return true;
    }

    /**
     * Both an empty array and any entry that is not granted give false. For example, [GRANTED,
     * DENIED] returns false at the second entry.
     */
    public static boolean isAllGranted(int[] grantResults) {
        if (grantResults.length > 0) {
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    //只要有一个权限被未允许, 则直接返回 false
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
