/*
 * Handles the reply to taking a device off the whitelist: a success toast and a list-refresh event
 * on EventBus, then dismissal of the confirming dialog once the request ends.
 */
package app.device;

import android.content.DialogInterface;

import com.ixroro.business.model.EventModel;
import com.ixroro.business.network.httperror.ErrorMsg;

import app.network.subscriber.ViewModelSubscriber;

import org.greenrobot.eventbus.EventBus;

import app.util3.ToastUtils;

public class RemoveWhitelistCallback extends ViewModelSubscriber<String> {
    private final DialogInterface dialog;

    public RemoveWhitelistCallback(boolean loading, DialogInterface dialog) {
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

    /**
     * The dialog closes only here, after super.onFinish, and not in onDataResult.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        dialog.dismiss();
    }
}
