/*
 * Exposes a native toolbar's controls to page JavaScript under the "oreoNavi" namespace and keeps
 * one OreoWebNavigationBarConfig per page URL. Web status callbacks keep currentUrl up to date,
 * and onPageStart also resets the bar from that URL's config. The JS calls that change settings
 * always read or write the config of whatever URL is current at that moment. Title and the
 * left-button and menu setups first check the page's tri-state visibility flag against the global
 * flag. Handlers passed to setNaviLeft and setNaviMenu are stored in the config and later fed from
 * the toolbar's back-icon and menu-item clicks, which are wired in init.
 */
package com.talriren.oreolib.jsapi.naviapi;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import bridge.WebStatusListener;
import bridge.WebOperate;

import com.talriren.oreolib.dsbridge.CompletionHandler;
import com.talriren.oreolib.model.OreoPreInvokeBean;
import com.talriren.oreolib.model.navi.NaviBackAction;
import com.talriren.oreolib.model.navi.NaviBarMenuModel;
import com.talriren.oreolib.model.navi.NaviConfigJS;
import com.talriren.oreolib.model.navi.NaviMenuJs;
import com.talriren.oreolib.view.OCusToolbar;
import com.talriren.oreolib.view.OCusWebToolbarView;
import com.talriren.oreolib.we.OreoBarStyle;

import app.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * describe: 导航栏JS API处理
 */
public class JSNavigationBar extends OCusWebToolbarView implements WebStatusListener {
    /**
     * Keyed by page URL. Entries are created on first lookup and this class never removes them, so
     * revisiting a URL brings back its earlier settings and handlers.
     */
    private final Map<String,OreoWebNavigationBarConfig> barConfigMap = new HashMap<>();
    public JSNavigationBar(Context context) {
        super(context);
        init();
    }

    public JSNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public JSNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so each instance routes toolbar clicks to the handlers JS
     * stored on the current URL's config.
     */
    private void init(){
        setOreoBarClick(new OCusToolbar.OreoBarClickListener() {
            @Override
            public void onBackIconClick() {
                if(getCurrentActivity() == null) return;
                //针对执行返回JS操作
                CompletionHandler<String> callback = getCurrentURLScreenBarConfig().getBackJSCallback();
                if(callback != null){
                    callback.setProgressData(backJson_Success(new NaviBackAction(true,true),"success"));
                }
            }
            @Override
            public void onMenuItemClick(NaviBarMenuModel menu) {
                LogUtils.logWarn("oreo_navi",menu.toString());
                //针对执行返回JS操作
                OreoWebNavigationBarConfig conf = getCurrentURLScreenBarConfig();
                // The clicked menu model itself is the payload, so JS receives the chosen item.
                CompletionHandler<String> callback = conf.getMenuJSCallback();
                if(callback != null){
                    callback.setProgressData(backJson_Success(menu,"success"));
                }
            }
        });

    }


    @Override
    public String getNamespace() {
        return "oreoNavi";
    }

    /**
     * Set by onPageStart and onUrlChange, and null until the first of these arrives.
     */
    private String currentUrl;

    public String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * Works as lookup-or-create: a missing URL gets a default config with pageURL filled in, and
     * it is stored, so callers never get null. HashMap accepts a null key, so calls made before
     * any page event all share one config stored under null.
     */
    private OreoWebNavigationBarConfig getCurrentURLScreenBarConfig(){
        OreoWebNavigationBarConfig config;
        if(barConfigMap.containsKey(currentUrl)){
            config = barConfigMap.get(currentUrl);
        }else {
            config = OreoWebNavigationBarConfig.build().setPageURL(currentUrl);
            barConfigMap.put(currentUrl,config);
        }
        return config;
    }

    /**
     * 显隐原生导航栏
     * @param object {"isShowBar":true}
     * @return string
     */
    @JavascriptInterface
    @Keep
    public String barVisible(Object object) {
        // A refused pre-check returns its prepared JSON message instead of a success reply.
        OreoPreInvokeBean preInvokeBean = methodPreInvoke("barVisible");
        if(preInvokeBean.isCanNotInvoke){
            return preInvokeBean.backJsonMsg;
        }
        NaviConfigJS configJS = parseJSData(object, NaviConfigJS.class);
        if(configJS == null){ return backJson_Error("解析异常");}
        // Stores 1 or 0 for the current page, which then overrides the global flag in the
        // visibility checks.
        getCurrentURLScreenBarConfig().setShowNativeBar(configJS.isShowBar);
        // JavascriptInterface methods run on a WebView background thread, so the refresh is handed
        // to postOperateView as a Runnable rather than run here.
        postOperateView(new Runnable() {
            @Override
            public void run() {
                refreshBar();
            }
        });
        return backJson_Success(null,"success");
    }

    /**
     * Navi关闭功能，关闭当前页面
     */
    @JavascriptInterface
    @Keep
    public String close(Object object){
        // There is no methodPreInvoke check here. The activity is looked up again inside the
        // Runnable because it may be gone by the time it runs.
        postOperateView(new Runnable() {
            @Override
            public void run() {
                if(getCurrentActivity() != null){
                    getCurrentActivity().finish();
                }
            }
        });
        return backJson_Success(null,"success");
    }

    /**
     * 全局显隐导航栏
     */
    @JavascriptInterface
    @Keep
    public String globalBarVisible(Object obj){
        OreoPreInvokeBean preInvokeBean = methodPreInvoke("globalBarVisible");
        if(preInvokeBean.isCanNotInvoke){
            return preInvokeBean.backJsonMsg;
        }
        NaviConfigJS configJS = parseJSData(obj, NaviConfigJS.class);//{"isGlobalShowBar":true}
        if(configJS == null){ return backJson_Error("解析异常");}
        // Stored on the current URL's config. A page whose own flag is still -1 takes its
        // visibility from this value.
        getCurrentURLScreenBarConfig().setGlobalShowNativeBar(configJS.isGlobalShowBar);
        postOperateView(new Runnable() {
            @Override
            public void run() {
                refreshBar();
            }
        });
        return backJson_Success(null,"success");
    }
    @JavascriptInterface
    @Keep
    public String goBack(Object object){
        OreoPreInvokeBean preInvokeBean = methodPreInvoke("goBack");
        if(preInvokeBean.isCanNotInvoke){
            return preInvokeBean.backJsonMsg;
        }
        postOperateView(new Runnable() {
            @Override
            public void run() {
                // Steps back through web history first, and finishes the activity only when there
                // is no history left.
                if(webOperateInstance.canGoBack()){
                    webOperateInstance.goBack();
                }else {
                    if(getCurrentActivity() != null){
                        getCurrentActivity().finish();
                    }
                }
            }
        });
        return backJson_Success(null,"success");
    }
    @Override
    public void onPageStart(String url) {
        // currentUrl must be updated before resetBar so the bar is built from the new page's
        // stored or freshly created config.
        currentUrl = url;
        resetBar(getCurrentURLScreenBarConfig());
    }

    @Override
    public void onPageFinish(String url) {

    }

    @Override
    public void onPageError(int code, String desc, String url) {

    }

    @Override
    public void onResChange(String res) {

    }

    @Override
    public void onWebTitle(String title) {
        setTitle(title,false);
    }

    @Override
    public void onUrlChange(String newUrl) {
        LogUtils.logEvent("oreo","OreoWebView onUrlChange 1111111: "+newUrl);
        // Only the key changes here and the bar is not reset. The new URL's config applies to
        // later JS calls and clicks.
        currentUrl = newUrl;
    }


    /**
     * 重新加载网页(刷新)
     */
    @JavascriptInterface
    @Keep
    public void reload(Object obj) {
        // Returns void, so a refused call gives JS no message.
        OreoPreInvokeBean preInvokeBean = methodPreInvoke("reload");
        if(preInvokeBean.isCanNotInvoke){
            return;
        }
        postOperateView(new Runnable() {
            @Override
            public void run() {
                if(webOperateInstance != null)
                    webOperateInstance.reload();
            }
        });
    }

    /**
     * 设置导航栏左侧的按钮功能
     * *此功能不支持全局，必须是前置条件成立才更新操作保存配置
     * @param obj optional bool control
     * @param handler 返回一个 CompletionHandler<String> 每次点击按钮后会重复回调
     */
    @JavascriptInterface
    @Keep
    public void setNaviLeft(Object obj, CompletionHandler<String> handler){
        // Refusals end the call with complete. Success uses setProgressData, so the stored handler
        // can keep receiving the repeated click callbacks.
        OreoPreInvokeBean preInvokeBean = methodPreInvoke("setNaviLeft");
        if(preInvokeBean.isCanNotInvoke){
            handler.complete(preInvokeBean.backJsonMsg);
            return;
        }
        OreoWebNavigationBarConfig curScreenBarConfig = getCurrentURLScreenBarConfig();
        // Applies the tri-state rule: -1 defers to the global flag, 0 refuses, and 1 passes. For
        // example, a flag of -1 with the global flag false returns the fail message, while a flag
        // of 1 passes whatever the global flag is.
        if(curScreenBarConfig.isShowNativeBar() == -1){
            if(!curScreenBarConfig.isGlobalShowNativeBar()){
                handler.complete(backJson_Fail("请先显示导航栏"));
                return;
            }
        }else if(curScreenBarConfig.isShowNativeBar() == 0){
            handler.complete(backJson_Fail("请先显示导航栏"));
            return;
        }

        NaviConfigJS configJS = parseJSData(obj, NaviConfigJS.class);
        if(configJS == null){ handler.complete(backJson_Error("解析异常"));return;}
        // Replaces any handler stored earlier for this URL, so only the latest setNaviLeft caller
        // receives back-icon clicks.
        getCurrentURLScreenBarConfig().setBackJSCallback(handler);
        getCurrentURLScreenBarConfig().setHandleBackByJS(configJS.control);
        // The first progress value is NaviBackAction(true,false). Later clicks send (true,true).
        handler.setProgressData(backJson_Success(new NaviBackAction(true,false),"success"));
    }

    /**
     * 设置菜单功能
     * @param obj optional bool isShowMenu 决定是否显示菜单   items 记载菜单内容
     * @param handler 菜单点击时通过setProgressData 回调数据
     */
    @JavascriptInterface
    @Keep
    public void setNaviMenu(Object obj,CompletionHandler<String> handler){
        OreoPreInvokeBean preInvokeBean = methodPreInvoke("setNaviMenu");
        if(preInvokeBean.isCanNotInvoke){
            handler.complete(preInvokeBean.backJsonMsg);
            return;
        }

        OreoWebNavigationBarConfig curScreenBarConfig = getCurrentURLScreenBarConfig();
        // Uses the same visibility rule as setNaviLeft.
        if(curScreenBarConfig.isShowNativeBar() == -1){
            if(!curScreenBarConfig.isGlobalShowNativeBar()){
                handler.complete(backJson_Fail("请先显示导航栏"));
                return;
            }
        }else if(curScreenBarConfig.isShowNativeBar() == 0){
            handler.complete(backJson_Fail("请先显示导航栏"));
            return;
        }
        LogUtils.logWarn("oreo_navi","setNaviMenu");

        NaviMenuJs configJS = parseJSData(obj, NaviMenuJs.class);
        if(configJS == null){ handler.complete(backJson_Error("解析异常"));return;}
        // The handler, menu visibility and items are all replaced on the current URL's config
        // before the menu refresh is posted.
        getCurrentURLScreenBarConfig().setMenuJSCallback(handler);
        getCurrentURLScreenBarConfig().setShowMenu(configJS.isShowMenu);
        getCurrentURLScreenBarConfig().setMenuItems(configJS.items);
        postOperateView(new Runnable() {
            @Override
            public void run() {
                refreshMenus();
            }
        });
        handler.setProgressData(backJson_Success(null,"success"));
    }

    /**
     * 设置导航栏风格
     * 参数：{"barStyle":"red"}
     */
    @JavascriptInterface
    @Keep
    public String setNaviStyle(Object obj){
        OreoPreInvokeBean preInvokeBean = methodPreInvoke("setNaviStyle");
        if(preInvokeBean.isCanNotInvoke){
            return preInvokeBean.backJsonMsg;
        }
        NaviConfigJS configJS = parseJSData(obj, NaviConfigJS.class);//{"barStyle":"red"}
        // A missing or empty barStyle fails before OreoBarStyle.parse is reached.
        if(configJS == null || TextUtils.isEmpty(configJS.barStyle))return backJson_Fail("param is null");
        OreoBarStyle style = OreoBarStyle.parse(configJS.barStyle);
        getCurrentURLScreenBarConfig().setCurrentStyle(style);
        postOperateView(new Runnable() {
            @Override
            public void run() {
                // resetBar receives the whole config for the current URL, which now carries the
                // new style.
                resetBar(getCurrentURLScreenBarConfig());
            }
        });
        return backJson_Success(null,"TODO");
    }

    /**
     * 设置标题
     * string title：标题文本
     */
    @JavascriptInterface
    @Keep
    public String setNaviTitle(Object obj){
        // Runs without methodPreInvoke. It fails first when no activity is attached, then applies
        // the same visibility rule.
        if(getCurrentActivity() == null) return backJson_Error("页面已回收");
        OreoWebNavigationBarConfig curScreenBarConfig = getCurrentURLScreenBarConfig();
        if(curScreenBarConfig.isShowNativeBar() == -1){
            if(!curScreenBarConfig.isGlobalShowNativeBar()){
                return backJson_Fail("请先显示导航栏");
            }
        }else if(curScreenBarConfig.isShowNativeBar() == 0){
            return backJson_Fail("请先显示导航栏");
        }
        NaviConfigJS naviStyleJS = parseJSData(obj,NaviConfigJS.class);
        if(naviStyleJS == null) return backJson_Error("解析异常");
        postOperateView(new Runnable() {
            @Override
            public void run() {
                // Passes true, whereas page titles from onWebTitle pass false.
                setTitle(naviStyleJS.title,true);
            }
        });
        return backJson_Success(null,"success");
    }

    @Override
    public void setWebViewOperate(WebOperate webViewOperate) {
        super.setWebViewOperate(webViewOperate);
        // This view is registered for page events only when webOperateInstance is non-null after
        // the superclass call. Without that, currentUrl never changes.
        if(webOperateInstance != null){
            webOperateInstance.setWebStatusChangeListener(this);
        }
    }

}
