package com.talriren.omaplib.activity;

import android.Manifest;

import androidx.annotation.NonNull;

import com.ixroro.business.base.HXBaseActivity;

import app.core.Logger;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Asks for every permission in REQUIRED_PERMISSIONS and calls onPermissionsAllowed only once all
 * are held.
 */
abstract public class BaseOMapCheckPermissionsActivity extends HXBaseActivity
        implements EasyPermissions.PermissionCallbacks ,EasyPermissions.RationaleCallbacks {
    /**
     * 0x7F is 127; callbacks carrying any other request code are ignored.
     */
    public static final int PERMISSION_REQUEST_CODE = 0x7F;
    public String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Starts true so the first onResume runs the check; it turns false when every permission
     * is held or a permission is permanently denied.
     */
    public boolean needsPermissionRequest = true;

    @Override
    public void onRationaleAccepted(int requestCode) {
        Logger.traceDetail("tag", "onRationaleAccepted requestCode :" + requestCode);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            requestPermissionsIfNeeded();
        }
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        Logger.traceDetail("tag", "onRationaleDenied requestCode :" + requestCode);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            onPermissionsRefused();
        }
    }

    /**
     * 申请所需权限，已全部授予时回调 onPermissionsAllowed
     */
    public final void requestPermissionsIfNeeded() {
        // All permissions are checked together, so a partial grant leads to another request.
        if (!EasyPermissions.hasPermissions(this, REQUIRED_PERMISSIONS)) {
            Logger.traceDetail("tag", "requestPermissions requestCode : n1111");
            needsPermissionRequest = true;
            EasyPermissions.requestPermissions(this,
                    // String Permission Request Rationale
                    "需要以下权限：号码访问，定位，文件读写，摄像头，录制，音频",
                    PERMISSION_REQUEST_CODE,
                    REQUIRED_PERMISSIONS);
        } else {
            Logger.traceDetail("tag", "requestPermissions requestCode : 2222");
            needsPermissionRequest = false;
            onPermissionsAllowed();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Denial re-runs the check, so the request repeats until all are granted;
        // onPermissionsRefused is reached by declining the rationale or by a permanent denial.
        Logger.traceDetail("tag", "onPermissionsDenied requestCode :" + requestCode);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                needsPermissionRequest = false;
                onPermissionsRefused();
            } else {
                requestPermissionsIfNeeded();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Granting only part of the list is handled by onPermissionsDenied; the check runs
        // here only once every permission is held.
        Logger.traceDetail("tag", "onPermissionsGranted requestCode :" + requestCode);
        if (requestCode == PERMISSION_REQUEST_CODE
                && EasyPermissions.hasPermissions(this, REQUIRED_PERMISSIONS)) {
            requestPermissionsIfNeeded();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which dispatches to the callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks on every resume while a request is still needed, for example after returning
        // from system settings.
        if (needsPermissionRequest) {
            requestPermissionsIfNeeded();
        }
    }

    abstract public void onPermissionsRefused();

    abstract public void onPermissionsAllowed();
}
