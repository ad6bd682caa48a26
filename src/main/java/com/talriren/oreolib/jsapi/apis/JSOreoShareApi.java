/*
 * Registers a "oreoShare" JS module that also listens for activity results and permission results
 * through the JSApiContext. nativeShare runs the methodPreInvoke gate and completes the handler
 * only when the call is refused. The two activity callbacks only log their request and result
 * codes.
 */
package com.talriren.oreolib.jsapi.apis;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import bridge.ActivityEventListener;

import com.talriren.oreolib.dsbridge.CompletionHandler;
import com.talriren.oreolib.jsapi.BaseOreoJavaModule;
import com.talriren.oreolib.jsapi.JSApiContext;
import com.talriren.oreolib.model.OreoPreInvokeBean;

public class JSOreoShareApi extends BaseOreoJavaModule implements ActivityEventListener {

    @Keep
    @JavascriptInterface
    public void nativeShare(Object data,CompletionHandler<String> handler){
        OreoPreInvokeBean preInvokeBean = methodPreInvoke("nativeShare");
        if (preInvokeBean.isCanNotInvoke) {
            handler.complete(preInvokeBean.backJsonMsg);
            return ;
        }
    }


    /**
     * 提供 JS 调用的API NameSpace
     */
    @Override
    public String getNamespace() {
        return "oreoShare";
    }

    public JSOreoShareApi(JSApiContext jsApiContext) {
        super(jsApiContext);
        // The listener is registered under the same key as the namespace, at construction, so
        // results are routed to this instance for as long as the context keeps it.
        jsApiContext.addActivityEventListener("oreoShare", this);
    }

    @Override
    public void onActivityPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the request code is logged; permissions and grantResults are not examined.
        LOG("native oreoShare onActivityPermissionResult ： requestCode"+requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the codes are logged; the returned Intent is not read.
        LOG("native oreoShare onActivityResult ： resultCode"+resultCode+"  requestCode: "+requestCode);
    }
}
