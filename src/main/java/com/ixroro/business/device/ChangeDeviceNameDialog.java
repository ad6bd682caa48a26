/*
 * A dialog that collects a new name for one device through a data-bound edit layout and submits it
 * with DeviceApi.bindDevice. Only the constructor that takes an Activity and deviceNo builds the
 * content and the model. Cancel just dismisses. On confirm, an empty name shows a toast and
 * nothing is sent. Otherwise SubmitCallback dismisses the dialog after a successful result.
 */
package com.ixroro.business.device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreCommonEditDialogFragmentBinding;

import app.core.DensityUtil;

import java.io.Serializable;

import app.device.DeviceApi;

import app.util3.ToastUtils;

public class ChangeDeviceNameDialog extends Dialog {
    public String deviceNo;
    public DeviceNameModel deviceNameModel;

    public ChangeDeviceNameDialog(@NonNull Context context) {
        super(context);
    }

    public ChangeDeviceNameDialog(@NonNull Activity context, String deviceNo) {
        super(context);
        // Must be called before setContentView, which initView calls next.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.deviceNo = deviceNo;
        initView(context);
    }

    public ChangeDeviceNameDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ChangeDeviceNameDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public final void initView(Activity context) {
        CoreCommonEditDialogFragmentBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.core_common_edit_dialog_fragment, null, true);
        // Fixes the width at 330dp and lets the height wrap the content.
        setContentView(mBinding.getRoot(), new ViewGroup.LayoutParams(DensityUtil.dpToPx(context, 330), ViewGroup.LayoutParams.WRAP_CONTENT));

        deviceNameModel = new DeviceNameModel();
        // The binding reads from and writes to deviceNameModel.content, which onConfirmClick
        // checks.
        mBinding.setDeviceNameModel(deviceNameModel);
        mBinding.confirmView.setOnClickListener(this::onConfirmClick);//确认
        mBinding.cancelView.setOnClickListener(this::onCancelClick);//取消
    }

    public class DeviceNameModel extends BaseObservable implements Serializable {
        public String content;
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    private void onConfirmClick(View view) {
        if (TextUtils.isEmpty(deviceNameModel.content)) {
            ToastUtils.showToast("请填写新名称");
            return;
        }
        DeviceApi deviceApi = new DeviceApi();
        // The dialog stays open while the request runs. SubmitCallback dismisses it only after a
        // result.
        deviceApi.bindDevice(deviceNo, deviceNameModel.content, new SubmitCallback(ChangeDeviceNameDialog.this, true));
    }
}
