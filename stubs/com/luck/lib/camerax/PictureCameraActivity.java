// Stand-in for PictureSelector camerax's PictureCameraActivity (the camerax module is not served):
// it keeps the permission callback that p(…) hands it and answers it with the user's choice.
package com.luck.lib.camerax;

import android.app.Activity;

import app.permission.PermissionCallback;
import app.permission.PermissionRequester;

public class PictureCameraActivity extends Activity {
    private PermissionCallback permissionCallback;

    public void p(PermissionCallback callback) {
        permissionCallback = callback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionCallback != null) {
            PermissionRequester.getInstance().onRequestPermissionsResult(grantResults, permissionCallback);
            permissionCallback = null;
        }
    }
}
