/*
 * Lets a web page pick either an image or a file and reports the outcome through a FileCallback.
 * showChooseDialog stores the callback and routes the dialog choice to pickPhoto or pickFile.
 * pickPhoto uses MediaPicker and returns file paths, while pickFile checks the external-storage
 * read permission and then builds a FileSelector that returns URIs. If the permission is missing
 * it is requested through EasyPermissions, and a denial fails the stored callback. The host
 * activity must forward its activity results to handleActivityResult and its permission results to
 * onRequestPermissionsResult for these flows to finish.
 */
package com.talriren.oreolib.util;

import ando.file.selector.FileSelectResult;
import ando.file.selector.FileSelector;
import ando.file.selector.b;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import picker.MediaPicker;

import callback.FileCallback;

import com.luck.picture.lib.entity.LocalMedia;

import app.core.Logger;

import app.util.LogUtils;

import app.util3.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p>web 文件选择 功能 UTIL
 */
public class OreoFileChoose implements EasyPermissions.PermissionCallbacks {


    /**
     * Request code passed to EasyPermissions; onPermissionsDenied reacts only to this code.
     */
    public static final int PERMISSION_REQUEST_CODE = 5;//权限申请自定义码
    public final Activity activity;
    /**
     * Assigned only in pickFile when the permission is held; handleActivityResult uses it, so a
     * FILE_REQUEST_CODE result is expected only after that call.
     */
    public FileSelector fileSelector;

    public OreoFileChoose(Activity mActivity) {
        this.activity = mActivity;
    }


    /**
     * Only showChooseDialog assigns this, and onPermissionsDenied reports through it, so calling
     * pickFile directly leaves it unset.
     */
    public FileCallback callback;

    /**
     * 显示文件选择弹窗
     */
    public void showChooseDialog(final FileCallback callback) {
        // Stored so the permission-denied path, which receives no callback parameter, can still
        // report a failure.
        this.callback = callback;
        String[] items = new String[]{"\u56fe\u7247", "\u6587\u4ef6"};
        new AlertDialog.Builder(activity)
                .setTitle("\u6587\u4ef6\u9009\u62e9")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 opens the photo picker; any other index opens the file picker.
                        if (which == 0) {
                            pickPhoto(callback);
                        } else {
                            pickFile(callback);
                        }
                    }
                }).setCancelable(true)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Dismissing the dialog is reported as a failure with an empty message, so
                        // the caller still gets an answer on cancel.
                        callback.onFailure(""); // 用户取消操作
                    }
                })
                .show();
    }

    /**
     * 选择文件
     */
    public void pickFile(final FileCallback callback) {
        // A null callback ends the call without picking, because every outcome below is reported
        // through it.
        if(callback==null){
            return;
        }
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        String[] perms = {permission};
        // With the permission held, the selector is built at once. Without it, only the permission
        // request is made and onPermissionsGranted does nothing, so pickFile has to be called
        // again after the permission is granted.
        if (EasyPermissions.hasPermissions(activity, perms)) {
            // The chain receives the activity, FILE_REQUEST_CODE and the message strings, and its
            // result is kept in fileSelector so handleActivityResult can pass the matching
            // activity result back to it.
            fileSelector = FileSelector
                    .x
                    .f(activity, null)
                    .V(FILE_REQUEST_CODE)
                    .X("\u6587\u4ef6\u7c7b\u578b\u4e0d\u5339\u914d !")
                    .S(1, "\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u6587\u4ef6!")
                    .R(1, "\u81f3\u591a\u9009\u62e9" + 1 + "\u4e2a\u6587\u4ef6!")
                    .U(2)
                    .W(300L * 1024 * 1024, "\u5927\u5c0f\u4e0d\u80fd\u8d85\u8fc7300M!")
                    .c(new b() {
                        @Override
                        public void onSuccess(@Nullable List<FileSelectResult> results) {//结果
                            // A null or empty list is reported as a failure with an empty message;
                            // otherwise each result's Uri is collected in order and delivered in
                            // one onUriSuccess call.
                            if (results != null && results.size() > 0) {
                                List<Uri> uriList = new ArrayList<>();
                                for (FileSelectResult result : results) {
                                    LogUtils.e("doFileSelector -- :", result.toString());
                                    uriList.add(result.getUri());
                                }
                                callback.onUriSuccess(uriList);
                            }else{
                                callback.onFailure("");
                            }
                        }

                        @Override
                        public void onError(@Nullable Throwable throwable) {//错误
                            // Any error, including a null throwable, becomes a failure with an
                            // empty message.
                            callback.onFailure("");
                        }

                    })
                    .d();

        } else {
            // 没权限申请权限
            EasyPermissions.requestPermissions(activity, "\u8bf7\u6c42\u83b7\u53d6\u76f8\u518c\u6743\u9650", PERMISSION_REQUEST_CODE, perms);
        }
    }

    /**
     * Request code for the file-selector flow; handleActivityResult forwards only results carrying
     * this code.
     */
    public static final int FILE_REQUEST_CODE = 10101;

    public void pickPhoto(final FileCallback callback) {
        // Same null guard as pickFile: without a callback, nothing is launched.
        if(callback==null){
            return;
        }
        Logger.traceDetail("js_photo", "initDialog---native--00000");
        // Limited to one selection with compression turned on; the callback below receives the
        // picked media.
        new MediaPicker(activity)
                .setCompress(true) //进行压缩
                .setPreview(false) //开启预览
                .enableCrop(false) // 单选不需要裁剪
                .setMaxSelectNum(1) // 最大张数
                .start(activity, new MediaPicker.MediaPickCallback() {
                    @Override
                    public void onMediaPicked(ArrayList<LocalMedia> result) {
                        Logger.traceDetail("js_photo", "multiSelectorImages---native----111");
                        // A null or empty result is reported as a failure rather than as success
                        // with an empty list.
                        if (result != null && result.size() > 0) {
                            Logger.traceDetail("js_photo", "multiSelectorImages---native----222");
                            try {
                                List<String> pathList = new ArrayList<>();
                                for (LocalMedia localMedia : result) {
                                    // Uses the compressed copy only when compression happened and
                                    // left a non-empty path; otherwise the real path is used. For
                                    // example, an item with isCompressed() true but an empty
                                    // compress path yields its real path.
                                    if (localMedia.isCompressed() && !TextUtils.isEmpty(localMedia.getCompressPath())) {
                                        Logger.traceDetail("js_photo", "multiSelectorImages---native----333");
                                        pathList.add(localMedia.getCompressPath());
                                    } else {
                                        Logger.traceDetail("js_photo", "multiSelectorImages---native----444");
                                        pathList.add(localMedia.getRealPath());
                                    }
                                }
                                callback.onSuccess(pathList);
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onFailure("\u6587\u4ef6\u5904\u7406\u5f02\u5e38");
                            }
                        } else {
                            Logger.traceDetail("js_photo", "multiSelectorImages---native----333");
                            callback.onFailure("\u672a\u627e\u5230\u6b63\u786e\u7684\u6587\u4ef6");
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Runs the base cancel handling first, then reports the cancel as a
                        // failure.
                        super.onCancel();
                        Logger.traceDetail("js_photo", "initDialog---native----onCancel: " );
                        callback.onFailure("\u53d6\u6d88\u9009\u62e9");
                    }
                });

    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 申请失败
        if (requestCode == PERMISSION_REQUEST_CODE) {
            ToastUtils.showToast("\u7f3a\u5c11\u76f8\u518c\u6743\u9650\uff0c\u8bf7\u524d\u5f80\u7cfb\u7edf\u8bbe\u7f6e");
            if (callback != null) {
                callback.onFailure("");
            }
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, so the activity can route all its results here;
        // fileSelector must already have been set by pickFile.
        if (requestCode == FILE_REQUEST_CODE) {
            fileSelector.O(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the raw result to EasyPermissions, which in turn calls onPermissionsGranted or
        // onPermissionsDenied on this object.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
