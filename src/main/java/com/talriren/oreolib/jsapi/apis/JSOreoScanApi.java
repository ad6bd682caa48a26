/*
 * Lets a web page start a native QR scan and get the decoded text back, under the JS namespace
 * "oreoScan". Both JS entry points pass the methodPreInvoke gate, store the caller's completion
 * handler in tempScanHandler, and open a scanner activity. The result arrives later as a native
 * event in onNativeEventBack, which answers the stored handler and clears it. Only one scan can be
 * pending at a time: a second call before the result replaces the stored handler.
 */
package com.talriren.oreolib.jsapi.apis;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.ixroro.business.model.EventModel;
import com.talriren.oreolib.dsbridge.CompletionHandler;
import com.talriren.oreolib.jsapi.BaseOreoJavaModule;
import com.talriren.oreolib.jsapi.JSApiContext;
import com.talriren.oreolib.model.OreoPreInvokeBean;
import com.talriren.oreolib.model.scan.ScanBack;

import app.util.WebPageLauncher;

/**
 * Description: 扫一扫接口
 */

public class JSOreoScanApi extends BaseOreoJavaModule {

    @Override
    public void onNativeEventBack(EventModel eventModel) {
        super.onNativeEventBack(eventModel);
        // The handler check means scan events that arrive when no scan is pending are ignored.
        if (eventModel != null && tempScanHandler != null) {
            if ("scansuccess".equals(eventModel.what)) {
                // The event payload is cast to String. Null or empty text is reported as a failure
                // ("扫码失败") rather than as an empty success.
                String textContent = (String) eventModel.obj;
                if (TextUtils.isEmpty(textContent)) {
                    tempScanHandler.complete(backJson_Fail("扫码失败"));
                } else {
                    tempScanHandler.complete(backJson_Success(new ScanBack(textContent), "扫码成功"));
                }
                // Clearing the handler stops a repeated event from completing the same JS callback
                // twice.
                tempScanHandler = null;
            } else if ("scancancel".equals(eventModel.what)) {
                tempScanHandler.complete(backJson_Fail("扫码取消"));
                tempScanHandler = null;
            }
        }
    }


    /**
     * 原生扫一扫
     */
    @Keep
    @JavascriptInterface
    public void scanHandleNative(Object data, final CompletionHandler<String> tempScanHandler) {
        OreoPreInvokeBean preInvokeBean = methodPreInvoke("scanHandleNative");
        if (preInvokeBean.isCanNotInvoke) {
            tempScanHandler.complete(preInvokeBean.backJsonMsg);
            return;
        }
        // The handler is stored before the scanner opens so that the result event can find it. Any
        // earlier pending handler is overwritten.
        this.tempScanHandler = tempScanHandler;
        WebPageLauncher.openQrScanner(getCurrentActivity());
    }

    @Keep
    @JavascriptInterface
    public void scanHandleSelf(Object data, final CompletionHandler<String> tempScanHandler) {
        OreoPreInvokeBean preInvokeBean = methodPreInvoke("scanHandleSelf");
        if (preInvokeBean.isCanNotInvoke) {
            tempScanHandler.complete(preInvokeBean.backJsonMsg);
            return;
        }
        this.tempScanHandler = tempScanHandler;

        // Same flow as scanHandleNative; only the scanner launch call differs.
        WebPageLauncher.openQrScannerWithExtras(getCurrentActivity());
    }

    @Override
    public String getNamespace() {
        return "oreoScan";
    }

    public JSOreoScanApi(JSApiContext apiContext) {
        super(apiContext);
    }
}
