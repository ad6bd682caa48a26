/*
 * Requests runtime permissions from the camera activity and reports the outcome through a
 * PermissionCallback. A request gathers every permission not yet granted from one or more groups
 * and asks the system only for those. If none are missing, or the device predates runtime
 * permissions, the callback is told they are granted straight away. onRequestPermissionsResult
 * turns an array of grant results into a call to onGranted or onDenied.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.luck.lib.camerax.PictureCameraActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {

    public static final int requestCodeDefault = 10086;
    public static final int requestCodeFirst = 1102;
    public static final int requestCodeSecond = 1103;
    public static PermissionRequester instance;

    public static boolean hasPermissions(Context context, String[] permissions) {
        // Each permission is checked against the application context, and the loop stops at the
        // first one not granted. An empty array yields true.
        boolean hasAllPermissions = true;
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(context.getApplicationContext(),
                    permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                //只要有一个权限没有被授予, 则直接返回 false
                hasAllPermissions = false;
                break;
            }
        }
        return hasAllPermissions;
    }

    /**
     * 单例对象
     */
    public static PermissionRequester getInstance() {
        if (instance == null) {
            synchronized (PermissionRequester.class) {
                if (instance == null) {
                    instance = new PermissionRequester();
                }
            }
        }
        return instance;
    }

    public void onRequestPermissionsResult(int[] grantResults, PermissionCallback callback) {
        // An empty results array counts as denied.
        if (PermissionUtils.isAllGranted(grantResults)) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }


    /**
     * requestPermissions
     */
    public final void requestPermissionsInternal(Activity context, List<String[]> permissionsBatch, int requestCode, PermissionCallback callback) {
        // Requests are made only from a PictureCameraActivity. Any other activity returns without
        // calling the callback at all.
        if (!(context instanceof PictureCameraActivity)) {
            return;
        }
        // Before API 23, permissions are granted at install time, so the callback is told granted
        // at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        List<String> needRequestPermissionList = new ArrayList<>();
        // Permissions are collected across all groups in order. A permission listed in two groups
        // is added twice.
        for (String[] permissions : permissionsBatch) {
            for (String perm : permissions) {
                if (ContextCompat.checkSelfPermission(context, perm)
                        != PackageManager.PERMISSION_GRANTED) {
                    needRequestPermissionList.add(perm);
                }
            }
        }
        if (needRequestPermissionList.size() > 0) {
            ((PictureCameraActivity) context).p(callback);
            String[] permissions = new String[needRequestPermissionList.size()];
            needRequestPermissionList.toArray(permissions);
            // The outcome arrives asynchronously under requestCode. Both public entry points pass
            // requestCodeDefault.
            ActivityCompat.requestPermissions(context, permissions, requestCode);
        } else if (callback != null) {
            callback.onGranted();
        }
    }

    /**
     * request Permissions
     */
    public void requestPermissions(Activity context, String[] permissions, PermissionCallback callback) {
        List<String[]> permissionsBatch = new ArrayList<>();
        permissionsBatch.add(permissions);
        requestPermissionsInternal(context, permissionsBatch, requestCodeDefault, callback);
    }

    public void requestPermissionsBatch(Activity context, List<String[]> permissionsBatch, PermissionCallback callback) {
        requestPermissionsInternal(context, permissionsBatch, requestCodeDefault, callback);
    }

}
