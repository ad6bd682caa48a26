/*
 * Base fragment that makes sure the camera permission is held before a subclass starts the camera,
 * using EasyPermissions. onResume asks every time, so the check runs again after each pause. Once
 * the permission is granted, whether already held or after the system prompt, the abstract
 * onCameraPermissionGranted runs. A denial shows a dialog whose only button finishes the host
 * activity.
 */
package com.ixroro.business.face;

import android.Manifest;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixroro.business.dialog.CommonDialog;
import com.ixroro.business.dialog.DialogFragment;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/** 用于人脸任务的一些方法封装 */
public abstract class FaceRequestCameraPermissionFragment extends Fragment
        implements EasyPermissions.PermissionCallbacks {

    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // requestCode is not checked because this fragment only ever requests
        // CAMERA_PERMISSION_REQUEST_CODE.
        onCameraPermissionGranted();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        new CommonDialog.CommonDialogBuilder()
                .setTitle2("提示")
                .setMessage("缺少相机权限，请授予相应权限后使用。")
                .setLeftButtonView("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The activity is closed because this screen cannot continue without the
                        // camera.
                        requireActivity().finish();
                    }
                })
                .setBackKeyDownAction(DialogFragment.ACTION_CONSUME)
                .createFragment()
                .showInActivity(requireActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the system result on lets EasyPermissions dispatch to the granted or denied
        // callback and to the AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, a subclass that pauses its camera in onPause gets
        // onCameraPermissionGranted again here.
        requestCameraPermission();
    }

    /**
     * After a grant for code 3, EasyPermissions also invokes this method, so
     * onCameraPermissionGranted can run from here as well as from onPermissionsGranted.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(CAMERA_PERMISSION_REQUEST_CODE)
    public void requestCameraPermission() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(requireContext(), perms)) {
            onCameraPermissionGranted();
        } else {
            EasyPermissions.requestPermissions(this,
                    "人脸对比功能需使用摄像头",
                    CAMERA_PERMISSION_REQUEST_CODE,
                    perms);
        }
    }

    /** 相机权限已授予时调用 */
    abstract void onCameraPermissionGranted();
}
