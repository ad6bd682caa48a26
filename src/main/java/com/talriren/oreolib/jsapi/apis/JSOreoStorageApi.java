/*
 * Gives web pages synchronous string storage under the namespace "oreoStorage", backed by the
 * app-wide AppItemStore and keyed by dataKey. Each method returns a JSON string directly: the
 * pre-invoke refusal message, an error when the data cannot be parsed into StorageJS, or the
 * result of the store call. The three methods share one store, so a value saved by saveNormalData
 * is what gainNormalData reads and what removeNormalData deletes.
 */
package com.talriren.oreolib.jsapi.apis;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.talriren.oreolib.jsapi.BaseOreoJavaModule;
import com.talriren.oreolib.jsapi.JSApiContext;
import com.talriren.oreolib.model.OreoPreInvokeBean;
import com.talriren.oreolib.model.storage.BackStorage;
import com.talriren.oreolib.model.storage.StorageJS;

import store.AppItemStore;

/**
 * Description: 数据存储接口
 */

public class JSOreoStorageApi extends BaseOreoJavaModule {

    /**
     * 1.0 存储字符串级别的任意数据
     */
    @Keep
    @JavascriptInterface
    public String saveNormalData(Object data) {
        OreoPreInvokeBean preInvokeBean = methodPreInvoke("saveNormalData");
        if (preInvokeBean.isCanNotInvoke) {
            return preInvokeBean.backJsonMsg;
        }

        // parseJSData returns null when the JS data does not map to StorageJS. That case becomes a
        // backJson_Error ("解析失败") rather than a store call with a null key.
        StorageJS storageJS = parseJSData(data, StorageJS.class);
        if (storageJS == null) {
            return backJson_Error("解析失败");
        }

        // putString replaces any earlier value under the same key. The success reply carries no
        // data.
        AppItemStore.getInstance().putString(storageJS.dataKey, storageJS.dataValue);
        return backJson_Success(null);
    }


    /**
     * 2.0 读取字符串级别的任意数据
     */
    @Keep
    @JavascriptInterface
    public String gainNormalData(Object data) {
        OreoPreInvokeBean preInvokeBean = methodPreInvoke("gainNormalData");
        if (preInvokeBean.isCanNotInvoke) {
            return preInvokeBean.backJsonMsg;
        }

        StorageJS storageJS = parseJSData(data, StorageJS.class);
        if (storageJS == null) {
            return backJson_Error("解析失败");
        }

        // The value is wrapped in BackStorage. What a missing key yields depends on
        // AppItemStore.getString.
        String value = AppItemStore.getInstance().getString(storageJS.dataKey);
        return backJson_Success(new BackStorage(value));
    }


    /**
     * 3.0 删除字符串级别的任意数据
     */
    @Keep
    @JavascriptInterface
    public String removeNormalData(Object data) {
        OreoPreInvokeBean preInvokeBean = methodPreInvoke("removeNormalData");
        if (preInvokeBean.isCanNotInvoke) {
            return preInvokeBean.backJsonMsg;
        }

        StorageJS storageJS = parseJSData(data, StorageJS.class);
        if (storageJS == null) {
            return backJson_Error("解析失败");
        }

        // The boolean returned by remove chooses between the success message ("删除成功") and the
        // failure message ("删除失败").
        if (AppItemStore.getInstance().remove(storageJS.dataKey)) {
            return backJson_Success(null, "删除成功");
        }
        return backJson_Fail("删除失败");
    }

    @Override
    public String getNamespace() {
        return "oreoStorage";
    }

    public JSOreoStorageApi(JSApiContext apiContext) {
        super(apiContext);
    }
}
