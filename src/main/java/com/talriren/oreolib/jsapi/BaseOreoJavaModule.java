/*
 * Shared base for the bridge modules that JavaScript calls into. It checks each call before it
 * runs, builds the JSON replies sent back to the page and posts view work to the main thread. A
 * module method calls methodPreInvoke first. That check confirms the activity held by the
 * JSApiContext is still alive and, by default, throttles repeated calls to the same method name
 * through the static lastInvokeTimes map on JsBridge. Replies go through the backJson_* helpers,
 * which differ only in the status code from OreoJSConstantUtil.backToJsCode that they pass to
 * OreoBack2JSModel. An authorization result is cached per instance in a flag.
 */
package com.talriren.oreolib.jsapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import bridge.AuthorizeTokenListener;
import bridge.JsBridge;
import bridge.WebOperate;

import com.ixroro.business.model.EventModel;
import com.talriren.oreolib.dsbridge.CompletionHandler;
import com.talriren.oreolib.model.NeedVerifyDataBaeModel;
import com.talriren.oreolib.model.OreoBack2JSModel;
import com.talriren.oreolib.model.OreoPreInvokeBean;

import app.core.JsonUtils;

import app.util.LogUtils;

import java.util.Map;

import org.json.JSONObject;

public abstract class BaseOreoJavaModule implements JsBridge {
    public JSApiContext apiContext;
    /**
     * Static, so every module shares it; each constructor replaces it with a fresh main-looper
     * Handler, and work posted from any module runs on the UI thread.
     */
    public static Handler mH;
    public CompletionHandler<String> tempScanHandler = null;
    /**
     * Set once verifyAuthorizeToken succeeds; later calls on this instance skip the checks that
     * follow the field validation until the flag is reset through the setter.
     */
    private boolean isCurrentTempVerifySuccess = false;
    public WebOperate webView;

    public BaseOreoJavaModule(JSApiContext jsApiContext) {
        apiContext = jsApiContext;
        mH = new Handler(Looper.getMainLooper());
    }

    /**
     * INFO LOG
     */
    public void LOG(String message) {
        // Falls back to a fixed tag when the subclass gives no namespace, so a log line is never
        // written under an empty tag.
        if (TextUtils.isEmpty(getNamespace())) {
            LogUtils.logInfo("chromium_native", message);
        } else {
            LogUtils.logInfo(getNamespace(), message);
        }
    }

    /**
     * WARN LOG
     */
    public void LOG_W(String message) {
        if (TextUtils.isEmpty(getNamespace())) {
            LogUtils.logEvent("chromium_native", message);
        } else {
            LogUtils.logEvent(getNamespace(), message);
        }
    }

    /**
     *  普通成功返回
     */
    @Override
    public <M> String backJson_Success(M modelData) {
        return backJson_Success(modelData, "success");
    }

    @Override
    public final Activity getCurrentActivity() {
        // Null when no context was given or its activity was cleared or collected; methodPreInvoke
        // treats that as a reclaimed page.
        if (apiContext == null) {
            return null;
        }
        return apiContext.getCurrentActivity();
    }

    @Override
    public boolean isCanInvokeByJS(String call_method_name) {
        // Window in milliseconds. The first call for a name is allowed and its time recorded; a
        // call inside the window is refused without updating the stored time, so the window counts
        // from the last allowed call. Example: allowed at 1000, asked at 1300 gives 300 < 500 and
        // is refused, asked at 1600 gives 600 and is allowed, with 1600 stored.
        long timeFocus = 500L;
        long currentTime = System.currentTimeMillis();
        Map<String, Long> map_lastInvokeTimes = JsBridge.lastInvokeTimes;
        if (map_lastInvokeTimes.containsKey(call_method_name)) {
            try {
                Long lastTime = map_lastInvokeTimes.get(call_method_name);
                // A key mapped to null lets the call through and leaves the entry unchanged.
                if (lastTime == null) {
                    return true;
                }
                if (currentTime - lastTime < timeFocus) {
                    return false;
                } else {
                    map_lastInvokeTimes.put(call_method_name, currentTime);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        } else {
            map_lastInvokeTimes.put(call_method_name, currentTime);
        }
        return true;
    }

    @Override
    public OreoPreInvokeBean methodPreInvoke(String methodName) {
        return methodPreInvoke(methodName, true);
    }

    @Override
    public <T> T parseJSData(Object json, Class<T> classOfT) {
        try {
            // Expects a JSONObject; any other type or a parse failure is caught and yields null,
            // which callers must check.
            String dataJson = ((JSONObject) json).toString();
            return JsonUtils.fromJson(dataJson, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized void postOperateView(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // Guards against a null static handler before posting; a null runnable is simply ignored
        // above.
        if (mH == null) {
            mH = new Handler(Looper.getMainLooper());
        }
        mH.post(runnable);
    }

    @Override
    public synchronized void verifyAuthorizeToken(Object authorizeData, AuthorizeTokenListener callback) {

        // A null data object or callback returns silently, so the caller is never answered.
        if (authorizeData == null) {
            return;
        }
        if (callback == null) {
            return;
        }

        // After parsing, appID and appSecret must both be non-empty; each missing field reports
        // its own failure message.
        NeedVerifyDataBaeModel needVerifyDataBaeModel = parseJSData(authorizeData, NeedVerifyDataBaeModel.class);

        if (needVerifyDataBaeModel == null) {
            callback.onVerifyFail("授权码解析错误");
            return;
        }

        String appID = needVerifyDataBaeModel.appID;
        String appSecret = needVerifyDataBaeModel.appSecret;

        if (TextUtils.isEmpty(appID)) {
            callback.onVerifyFail("appID 为空");
            return;
        } else if (TextUtils.isEmpty(appSecret)) {
            callback.onVerifyFail("appSecret 为空");
            return;
        }

        if (isCurrentTempVerifySuccess()) {
            //已经校验成功 不用在校验
            callback.onVerifySuccess();
            return;
        }

        {
            // Once both fields are present, success is reported and cached without any further
            // check of their values.
            callback.onVerifySuccess();
            setCurrentTempVerifySuccess(true);
            return;
        }
    }

    /**
     * 加上是否高频一定范围内只能调一次的限制
     */
    @Override
    public OreoPreInvokeBean methodPreInvoke(String methodName, boolean isLimitCallTime) {

        // Checked before throttling, so a call from a reclaimed page is rejected without touching
        // the invoke-time map. A rejection pairs an error JSON with true, and a pass pairs an
        // empty string with false.
        if (getCurrentActivity() == null) {
            return new OreoPreInvokeBean(backJson_Error("调用原生方法名: " + methodName + " 错误信息: " + "页面被回收"), true);
        }
        // With throttling off, any call from a live page passes.
        if (isLimitCallTime) {
            if (isCanInvokeByJS(methodName)) {
                return new OreoPreInvokeBean("", false);
            } else {
                return new OreoPreInvokeBean(backJson_Error("调用原生方法名: " + methodName + " 错误信息: " + "重复调用过快,请稍后"), true);
            }
        } else {
            return new OreoPreInvokeBean("", false);
        }
    }


    /**
     *  普通成功返回
     */
    @Override
    public <M> String backJson_Success(M modelData, String message) {
        // Every success overload delegates with the Success code; the others only forward the
        // encrypt and compress flags unchanged.
        return OreoBack2JSModel.createBackJson(modelData, message, OreoJSConstantUtil.backToJsCode.Success);
    }

    @Override
    public <M> String backJson_Success(M modelData, String message, boolean compress) {
        return OreoBack2JSModel.createBackJson(modelData, message, OreoJSConstantUtil.backToJsCode.Success, compress);
    }

    @Override
    public <M> String backJson_Success(M modelData, String message, boolean encrypt, boolean compress) {
        return OreoBack2JSModel.createBackJson(modelData, message, OreoJSConstantUtil.backToJsCode.Success, encrypt, compress);
    }

    /**
     *  native的错误返回
     */
    @Override
    public String backJson_Error(String message) {
        // Error, Fail and Null replies carry no data and differ only in their codes: 404, 400 and
        // 405.
        return OreoBack2JSModel.createBackJson(null, message, OreoJSConstantUtil.backToJsCode.Error);
    }

    /**
     *  用户操作失败的返回
     */
    @Override
    public String backJson_Fail(String message) {
        return OreoBack2JSModel.createBackJson(null, message, OreoJSConstantUtil.backToJsCode.Fail);
    }

    /**
     *  表示native没有该data
     */
    @Override
    public String backJson_Null(String message) {
        return OreoBack2JSModel.createBackJson(null, message, OreoJSConstantUtil.backToJsCode.Nothing);
    }

    @Override
    public void setWebViewOperate(WebOperate webView) {
        // Set by JSApiInstanceManager when its web view is initialised, before the module is
        // registered with that view.
        this.webView = webView;
    }

    public String backJson_Page_Finish() {
        return backJson_Error("页面被回收");
    }

    public boolean isCurrentTempVerifySuccess() {
        return isCurrentTempVerifySuccess;
    }

    public void setCurrentTempVerifySuccess(boolean currentTempVerifySuccess) {
        isCurrentTempVerifySuccess = currentTempVerifySuccess;
    }

    /**
     * Empty by default; subclasses override it to receive events fanned out by
     * JSApiInstanceManager.moduleOnEventBack.
     */
    @Override
    public void onNativeEventBack(EventModel eventModel) {

    }
}
