/*
 * Lets a web page pick a person through the native contacts router, under the namespace
 * "OreoSelectPerson". The selection is answered asynchronously through the handler, and the
 * synchronous return value is an empty string on every path.
 */
package com.talriren.oreolib.jsapi.apis;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.ixroro.business.router.module2contact.ContactsRouter;
import com.talriren.oreolib.dsbridge.CompletionHandler;
import com.talriren.oreolib.jsapi.BaseOreoJavaModule;
import com.talriren.oreolib.jsapi.JSApiContext;
import com.talriren.oreolib.model.OreoPreInvokeBean;

public class JSOreoSelectPersonApi extends BaseOreoJavaModule {
    @Keep
    @JavascriptInterface
    public String selectPerson(Object data, CompletionHandler<String> handler) {
        OreoPreInvokeBean preInvokeBean = methodPreInvoke("selectPerson");
        if (preInvokeBean.isCanNotInvoke) {
            handler.complete(preInvokeBean.backJsonMsg);
            return "";
        }
        try {
            // The handler is completed from the router's callback with the selected item. Only an
            // exception thrown synchronously by selectPerson reaches the catch, which reports it
            // as a cancel ("取消").
            ContactsRouter.INSTANCE.selectPerson(item -> handler.complete(backJson_Success(item,"成功")));
        } catch (Exception e) {
            handler.complete(backJson_Fail("取消"));
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public String getNamespace() {
        return "OreoSelectPerson";
    }

    public JSOreoSelectPersonApi(JSApiContext apiContext) {
        super(apiContext);
    }
}
