/*
 * Subscriber for the device rename request. On a result, it shows a success toast, posts a
 * DEVICE_MANAGEMENT_REFRESH_LIST event on the default EventBus for that event's subscribers, and
 * then dismisses the dialog it was given.
 */
package com.ixroro.business.device;

import com.ixroro.business.model.EventModel;

import app.network.subscriber.ViewModelSubscriber;

import org.greenrobot.eventbus.EventBus;

import app.util3.ToastUtils;

public class SubmitCallback extends ViewModelSubscriber<String> {
    private final ChangeDeviceNameDialog dialog;

    public SubmitCallback(ChangeDeviceNameDialog changeDeviceNameDialog, boolean isCancelable) {
        super(isCancelable);
        dialog = changeDeviceNameDialog;
    }

    @Override
    public void onDataResult(String s) {
        ToastUtils.showToast("提交成功");
        EventBus.getDefault().post(new EventModel("DEVICE_MANAGEMENT_REFRESH_LIST"));
        dialog.dismiss();
    }
}
