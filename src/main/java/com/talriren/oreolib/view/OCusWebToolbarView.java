/*
 * A toolbar base that also serves as the JS bridge for a web page. It builds JSON replies with
 * status codes for JS calls, and gates each call on a live activity and a per-method 500ms repeat
 * window. It turns JS data into typed objects and sends back navigation through web history before
 * finishing the activity. The activity comes from the JSApiContext and web actions go through the
 * WebOperate set by setWebViewOperate. Work such as reload is posted to the main thread through a
 * shared handler.
 */
package com.talriren.oreolib.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import bridge.AuthorizeTokenListener;
import bridge.JsBridge;
import bridge.WebOperate;

import com.ixroro.business.model.EventModel;
import com.talriren.oreolib.jsapi.JSApiContext;
import com.talriren.oreolib.model.OreoBack2JSModel;
import com.talriren.oreolib.model.OreoPreInvokeBean;

import app.core.JsonUtils;

import app.util.UrlUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 项目的工具条,不只含Web
 */
public abstract class OCusWebToolbarView extends OCusToolbar implements JsBridge {

    /**
     * Static and shared by every instance; each construction replaces it with a new main-looper
     * handler, and postOperateView creates one if it is null.
     */
    public static Handler mH;


    /**
     * Query parameter names that parseUrl looks up.
     */
    public String oreo_nav_bg_color = "oreo_nav_bg_color";
    public String oreo_orientation = "oreo_orientation";
    public String oreo_show_menu = "oreo_show_menu";

    /**
     * Set through setWebViewOperate; used for back navigation and reload.
     */
    public WebOperate webOperateInstance;

    public JSApiContext apiContext;

    public OCusWebToolbarView(Context context) {
        super(context);
        initBar();
    }

    public OCusWebToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBar();
    }

    public OCusWebToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBar();
    }

    private void initBar(){
        mH = new Handler(Looper.getMainLooper());
    }


    /**
     * Success replies carry status 200; shorter overloads default the message to "success" or the
     * data to null.
     */
    @Override
    public <M> String backJson_Success(M data) {
        return backJson_Success(data, "success");
    }

    @Override
    public String backJson_Success(String msg) {
        return backJson_Success(null, msg);
    }

    @Override
    public <M> String backJson_Success(M data, String msg) {
        return OreoBack2JSModel.createBackJson(data, msg, 200);
    }

    @Override
    public <M> String backJson_Success(M data, String msg, boolean canContinue) {
        return OreoBack2JSModel.createBackJson(data, msg, 200, canContinue);

    }

    @Override
    public <M> String backJson_Success(M data, String msg, boolean canContinue, boolean needToken) {
        return OreoBack2JSModel.createBackJson(data, msg, 200, canContinue, needToken);
    }

    /**
     * Error, fail and null replies carry status 404, 400 and 405, with no data.
     */
    @Override
    public String backJson_Error(String msg) {
        return OreoBack2JSModel.createBackJson(null, msg, 404);
    }

    @Override
    public String backJson_Fail(String msg) {
        return OreoBack2JSModel.createBackJson(null, msg, 400);
    }

    @Override
    public String backJson_Null(String msg) {
        return OreoBack2JSModel.createBackJson(null, msg, 405);
    }

    /**
     * With no activity from apiContext this falls back to the parent, which finishes the view's
     * own context. Otherwise it steps back in web history when possible and only then finishes the
     * activity.
     */
    @Override
    public void defaultBackAction() {//默认执行返回
        if (getCurrentActivity() == null) {
            super.defaultBackAction();

        } else {
            if (webOperateInstance.canGoBack()) {
                webOperateInstance.goBack();
            } else {
                getCurrentActivity().finish();
            }
        }
    }

    public JSApiContext getApiContext() {
        return apiContext;
    }

    public void setApiContext(JSApiContext apiContext) {
        this.apiContext = apiContext;
    }

    @Override
    public void onNativeEventBack(EventModel eventModel) {

    }

    @Override
    public void verifyAuthorizeToken(Object o, AuthorizeTokenListener listener) {

    }

    /**
     * 默认检查重复调用
     *
     * @param jsMethodName
     * @return
     */
    @Override
    public OreoPreInvokeBean methodPreInvoke(String jsMethodName) {
        return methodPreInvoke(jsMethodName, true);
    }

    /**
     * 重写了父类onRefreshMenuClick
     * 此处编写在点击新增的刷新元素后的行为
     */
    @Override
    public void onRefreshMenuClick() {
        super.onRefreshMenuClick();
        // Reload is posted to the main thread and skipped while no web operator is set.
        postOperateView(new Runnable() {
            @Override
            public void run() {
                if (webOperateInstance != null) {
                    webOperateInstance.reload();
                }
            }
        });
    }

    /**
     * @param jsMethodName
     * @return
     */
    @Override
    public OreoPreInvokeBean methodPreInvoke(String jsMethodName, boolean needCheckRepeat) {
        // The result pairs a JSON reply with a flag. The flag is true with an error reply when the
        // activity is gone or, when checking, the same method was called too soon. It is false
        // with an empty string when the call may go ahead.
        if (getCurrentActivity() == null) {
            return new OreoPreInvokeBean(backJson_Error("调用原生方法名: " + jsMethodName + " 错误信息: " + "页面被回收"), true);

        } else {
            if (needCheckRepeat) {
                return isCanInvokeByJS(jsMethodName) ? new OreoPreInvokeBean("", false) : new OreoPreInvokeBean(backJson_Error("调用原生方法名: " + jsMethodName + " 错误信息: " + "重复调用过快,请稍后"), true);
            } else {

                return new OreoPreInvokeBean("", false);
            }
        }

    }

    /**
     * 判断短时间之内 是否能够再进行调用
     *
     * @param jsMethodName
     * @return true 代表允许调用 false 代表不允许调用
     */
    @Override
    public boolean isCanInvokeByJS(String jsMethodName) {
        long currentTime = System.currentTimeMillis();
        // Throttles per method name with a 500ms window kept in the map shared through JsBridge;
        // only allowed calls record their time. Example: calls at 1000, 1300 and 1500 ms give
        // true, false, true, because the rejected call leaves the stored 1000 in place.
        if ((!JsBridge.lastInvokeTimes.containsKey(jsMethodName)) ||
                ((currentTime - JsBridge.lastInvokeTimes.get(jsMethodName)) >= 500)) {
            JsBridge.lastInvokeTimes.put(jsMethodName, currentTime);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 此处把data转换为具体的类类型 , 当出错时返回为NULL
     *
     * @param data
     * @param clazz
     * @param <T>
     * @return
     */
    @Override
    public <T> T parseJSData(Object data, Class<T> clazz) {

        try {
            // Data must be a JSONObject; a wrong type or any parse failure is caught and gives
            // null.
            return JsonUtils.fromJson(((JSONObject) data).toString(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * oreo_nav_bg_color=#XXXXXX&oreo_orientation=&oreo_show_menu=false/true
     *
     * @param url
     */
    public void parseUrl(String url) {
        // Works only when the URL yields query parameters; each value is checked for emptiness
        // before use.
        Map<String, String> map = UrlUtils.parseQueryParams(url);
        if (map != null && map.size() != 0) {
            String oreo_nav_bg_color = map.get(this.oreo_nav_bg_color);
            String oreo_orientation = map.get(this.oreo_orientation);
            String oreo_show_menu = map.get(this.oreo_show_menu);

            //设定信息
            if (!TextUtils.isEmpty(oreo_nav_bg_color)) {


            }
            //oreo_orientation=&
            if (!TextUtils.isEmpty(oreo_orientation)) {


            }
            //oreo_show_menu=false/true
            if (!TextUtils.isEmpty(oreo_show_menu)) {
                try {
                    // parseBoolean gives true only for "true" in any letter case and false for any
                    // other text.
                    boolean showMenu = Boolean.parseBoolean(oreo_show_menu);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }


    }

    /*
    执行回调
     */
    public synchronized void postOperateView(Runnable runnable) {
        // A null runnable is ignored; the handler is created here if it is missing.
        if (runnable != null) {
            if (mH == null) {
                mH = new Handler(Looper.getMainLooper());
            }
            mH.post(runnable);
        }
    }

    @Override
    public void setWebViewOperate(WebOperate operateInstance) {
        this.webOperateInstance = operateInstance;
    }

    @Override
    public final Activity getCurrentActivity() {
        // Null when no apiContext is set; defaultBackAction and methodPreInvoke treat that as the
        // page being gone.
        if (apiContext == null) {
            return null;
        }
        return apiContext.getCurrentActivity();
    }

}
