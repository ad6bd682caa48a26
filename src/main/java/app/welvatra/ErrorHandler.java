package app.welvatra;

import android.app.Activity;
import android.app.AlertDialog;

import app.network.HttpClient;
import app.request.ApiRequest;

/**
 * The dialog a request shows when it fails with error handling enabled: the message and a retry
 * that sends the same call again.
 */
public class ErrorHandler {
    private static final ErrorHandler instance = new ErrorHandler();

    public static ErrorHandler getInstance() {
        return instance;
    }

    public void showErrorDialog(Activity activity, boolean cancelable, ApiRequest request) {
        showErrorMessage(activity, "网络请求失败，请重试", cancelable, request);
    }

    public void showErrorMessage(Activity activity, String message, boolean canceledOnTouch, ApiRequest request) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("重试", (d, which) -> {
                    if (request.getCall() != null) {
                        HttpClient.getInstance().attachCall(request.getCall().clone(), request);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouch);
        dialog.show();
    }
}
