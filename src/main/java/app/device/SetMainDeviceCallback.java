package app.device;

import android.content.DialogInterface;

import com.ixroro.business.model.EventModel;
import com.ixroro.business.network.httperror.ErrorMsg;

import app.network.subscriber.ViewModelSubscriber;

import org.greenrobot.eventbus.EventBus;

import app.util3.ToastUtils;

/**
 * Result handler for setting the main device. Success shows a toast and posts
 * DEVICE_MANAGEMENT_REFRESH_LIST on EventBus. The dialog is closed in onFinish, not in
 * onDataResult.
 */
public class SetMainDeviceCallback extends ViewModelSubscriber<String> {
    private final DialogInterface dialog;

    public SetMainDeviceCallback(boolean loading, DialogInterface dialog) {
        super(loading);
        this.dialog = dialog;
    }

    @Override
    public void handleError(ErrorMsg errorMsg, Throwable t) {
        super.handleError(errorMsg, t);
    }

    @Override
    public void onDataResult(String s) {
        ToastUtils.showToast("设置成功");
        EventBus.getDefault().post(new EventModel("DEVICE_MANAGEMENT_REFRESH_LIST"));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // dialog must not be null; it is used without a check.
        dialog.dismiss();
    }
}
