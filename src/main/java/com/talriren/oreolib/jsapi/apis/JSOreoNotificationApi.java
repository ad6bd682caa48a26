/*
 * Exposes dialog and toast calls to JavaScript under the "oreoNotify" namespace. Each method runs
 * methodPreInvoke, parses the argument into NotificationJS and replies with an error when that
 * yields null. alert and confirm show dialog fragments in the current activity and answer only
 * when a button is clicked, while toast shows a short system toast and returns its reply as a
 * string.
 */
package com.talriren.oreolib.jsapi.apis;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.ixroro.business.dialog.AlertCommonDialog;
import com.ixroro.business.dialog.CommonDialog;
import com.talriren.oreolib.dsbridge.CompletionHandler;
import com.talriren.oreolib.jsapi.BaseOreoJavaModule;
import com.talriren.oreolib.jsapi.JSApiContext;
import com.talriren.oreolib.model.OreoPreInvokeBean;
import com.talriren.oreolib.model.notify.ConfirmBack;
import com.talriren.oreolib.model.notify.NotificationJS;

/**
 * Description : 提示消息框相关api
 * <p>
 */
public class JSOreoNotificationApi extends BaseOreoJavaModule{

    @Override
    public String getNamespace() {
        return "oreoNotify";
    }

    public JSOreoNotificationApi(JSApiContext jsApiContext) {
        super(jsApiContext);
    }

    /**
     *
     * @param data
     * @param handler       msg是开始显示提示，callback的传值是'关闭Alert'
     */
    @JavascriptInterface
    @Keep
    public void alert(Object data, CompletionHandler<String> handler) {
        OreoPreInvokeBean preInvokeBean = methodPreInvoke("alert");
        if (preInvokeBean.isCanNotInvoke) {
            handler.complete(preInvokeBean.backJsonMsg);
            return;
        }
        NotificationJS notificationJS = parseJSData(data, NotificationJS.class);
        if (notificationJS == null) {
            handler.complete(backJson_Error("解析异常"));
        }else {
            // Title defaults to "提示" and the button text to "确定" when empty; the handler completes
            // only from the button's click listener, so the JS call stays pending until it is
            // clicked.
            new AlertCommonDialog.AlertCommonDialogBuilder()
                    .setTitle2(TextUtils.isEmpty(notificationJS.title) ? "提示" : notificationJS.title)
                    .setMessage(notificationJS.message)
                    .setRightButton(TextUtils.isEmpty(notificationJS.btnName) ? "确定" : notificationJS.btnName, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.complete(backJson_Success(null, "关闭Alert"));
                        }
                    }).setTouchCancel(false)
                    .createFragment().showInActivity(getCurrentActivity());
        }
    }

    @JavascriptInterface
    @Keep
    public void confirm(Object data, CompletionHandler<String> handler) {
        OreoPreInvokeBean preInvokeBean = methodPreInvoke("confirm");
        if (preInvokeBean.isCanNotInvoke) {
            handler.complete(preInvokeBean.backJsonMsg);
            return;
        }
        NotificationJS notificationJS = parseJSData(data, NotificationJS.class);
        if (notificationJS == null) {
            handler.complete(backJson_Error("解析异常"));
        }else {
            // Empty button texts default to "确定" on the left and "取消" on the right; the reply data
            // ConfirmBack carries 0 for the left button and 1 for the right, so JS tells the
            // buttons apart by that value, not by their text.
            new CommonDialog.CommonDialogBuilder()
                    .setTitle2(TextUtils.isEmpty(notificationJS.title) ? "提示" : notificationJS.title)
                    .setMessage(notificationJS.message)
                    .setLeftButtonView(TextUtils.isEmpty(notificationJS.leftBtnText) ? "确定" : notificationJS.leftBtnText, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handler.complete(backJson_Success(new ConfirmBack(0), "点击左按钮"));
                        }
                    })
                    .setRightButtonView(TextUtils.isEmpty(notificationJS.rightBtnText) ? "取消" : notificationJS.rightBtnText, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handler.complete(backJson_Success(new ConfirmBack(1), "点击右按钮"));
                        }
                    })
                    .setTouchCancel(false).createFragment().showInActivity(getCurrentActivity());
        }
    }

    @JavascriptInterface
    @Keep
    public String toast(Object data) {
        OreoPreInvokeBean preInvokeBean = methodPreInvoke("toast");
        if (preInvokeBean.isCanNotInvoke) {
            return preInvokeBean.backJsonMsg;
        }

        // toast reads the msg field, while alert and confirm read message; a null parse returns an
        // error string and shows nothing.
        NotificationJS notificationJS = parseJSData(data, NotificationJS.class);
        if (notificationJS == null) {
            return backJson_Error("error");
        }else {
            // The toast uses the current activity as context and Toast.LENGTH_SHORT; the success
            // string is returned right after show is called.
            Toast.makeText(getCurrentActivity(), notificationJS.msg, Toast.LENGTH_SHORT).show();
            return backJson_Success("success");
        }
    }

}
