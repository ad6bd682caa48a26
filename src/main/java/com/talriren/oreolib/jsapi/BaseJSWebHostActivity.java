/*
 * Abstract activity that hosts an OreoWebView and routes lifecycle calls, activity results,
 * permission results, back presses and EventBus events to a JSApiInstanceManager. onCreate fixes
 * the order: layout, portrait orientation, bus registration, view lookup, the subclass hook
 * onCreateInit, JS setup, and finally either restoring saved web state or loading webUrl().
 * Subclasses supply the URL, the debug flag and any extra JS modules. Orientation requests from
 * the bus share a lazily created orientation listener and a flag recording whether JS last turned
 * auto-rotation on.
 */
package com.talriren.oreolib.jsapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ixroro.business.base.HXBaseActivity;
import com.ixroro.business.model.EventModel;
import com.talriren.oreolib.R;
import com.talriren.oreolib.dsbridge.DWebView;
import com.talriren.oreolib.jsapi.naviapi.JSNavigationBar;
import com.talriren.oreolib.model.device.ScreenOrientation;
import com.talriren.oreolib.view.OreoWebView;
import com.talriren.oreolib.we.OScreenOrientationEnum;

import app.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseJSWebHostActivity extends HXBaseActivity {

    public String Tag = "oreo";
    public JSNavigationBar bar;
    private OreoWebView oreoWebView;
    public OreoOrientationEvent oreoOrientationEvent;
    private boolean lastOrientationEnableFromJS = false;

    /**
     * Runs during construction while the field is still null, so the getter creates the manager
     * with this activity and that same instance is stored.
     */
    private JSApiInstanceManager jsApiInstanceManager = getJSApiDelegate();

    public abstract String webUrl();

    public abstract boolean isOpenDebug();

    /**
     * Creates the manager once; later calls return the same instance.
     */
    public JSApiInstanceManager getJSApiDelegate() {
        if (jsApiInstanceManager == null) {
            jsApiInstanceManager = new JSApiInstanceManager(this);
        }
        return jsApiInstanceManager;
    }

    public void initWebJs() {
        if (oreoWebView == null) {
            return;
        }
        LogUtils.logWarn(Tag, "initWebJs isDebug: " + isOpenDebug());
        if (bar != null) {
            // The navigation bar is wired to the web view and the API context, then registered as
            // a JS module before the custom ones.
            bar.setWebViewOperate(oreoWebView);
            bar.setApiContext(getJSApiDelegate().getJsApiContext());
            getJSApiDelegate().addJSModule(bar);
        }
        //开启调试
        DWebView.setWebContentsDebuggingEnabled(isOpenDebug());
        //其他定制化JSApi
        addOtherJSApis();
        // Runs after the modules above are added, handing the web view to the manager.
        getJSApiDelegate().onInit(oreoWebView);
    }

    /**
     * 定制化JSApi 内容，具体使用方案如下
     * <p>
     * getJSApiDelegate().addJSModule(new FFFModule() {
     * });
     */
    public void addOtherJSApis() {

    }


    //结果分发给 JSApi 模块
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // JS modules see the result before the superclass does.
        getJSApiDelegate().onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the bar intercepts back, the press is consumed. Otherwise the manager handles it;
        // super is not called here, so closing the activity is left to the manager.
        if (bar != null && bar.isNaviInterruptBackEvent()) {
            return;
        }
        getJSApiDelegate().onActivityBackPress(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.logInfo(Tag, "onConfigurationChanged: " + newConfig.toString());
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oreo_activity_oreo);
        this.setRequestedOrientation(OScreenOrientationEnum.portrait.getValue());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bar = findViewById(R.id.orz_bar);
        oreoWebView = findViewById(R.id.oreo_web_view);
        oreoWebView.setActivityPLayout(findViewById(R.id.oreo_base_activity_layout));
        onCreateInit();
        initWebJs();
        // After a recreation, the saved web state is restored instead of loading the start URL
        // again.
        if (savedInstanceState != null) {
            oreoWebView.restoreWebState(savedInstanceState);
        } else {
            getJSApiDelegate().load(webUrl());
        }
    }

    /**
     * 初始化特殊逻辑
     */
    public abstract void onCreateInit();

    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                              @NonNull int[] grantResults) {
        // Results go only to the JS modules; super is not called.
        getJSApiDelegate().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        // Manager teardown runs before unregistering from the bus and stopping the orientation
        // listener, all before super.
        getJSApiDelegate().onHostDestroy();
        EventBus.getDefault().unregister(this);
        if (oreoOrientationEvent != null) {
            oreoOrientationEvent.disable();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        getJSApiDelegate().onHostNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        getJSApiDelegate().onHostPause();
        if (oreoWebView != null) {
            oreoWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.logInfo(Tag, "onRestoreInstanceState: ");
    }

    @Override
    public void onResume() {
        getJSApiDelegate().onHostResume(this);
        if (oreoWebView != null) {
            oreoWebView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.logInfo(Tag, "onSaveInstanceState: ");
        if (oreoWebView != null) {
            // Read back by restoreWebState in onCreate.
            oreoWebView.saveWebState(outState);
        }
    }

    @Subscribe
    public void oreoEvent(EventModel event) {
        if (event != null) {
            // An empty what marks an orientation request, whose obj must be a ScreenOrientation or
            // the cast throws; every other non-null event goes to the modules.
            if ("".equals(event.what)) {
                switchOrientation((ScreenOrientation) event.obj);
            } else {
                getJSApiDelegate().moduleOnEventBack(event);
            }
        }
    }

    /**
     * 屏幕方向切换
     */
    @SuppressLint("WrongConstant")
    public void switchOrientation(ScreenOrientation model) {
        if (model == null) {
            return;
        }
        LogUtils.logInfo(Tag, "switchOrientation ScreenOrientation: " + model.toString());
        if (oreoOrientationEvent == null) {
            oreoOrientationEvent = new OreoOrientationEvent(this);
        }
        // Example: JS asks for auto-rotate on, so the flag becomes true and the listener is
        // enabled. A later non-JS request with auto off keeps the listener enabled, because the
        // flag is still true. A JS request with auto off clears the flag and disables the
        // listener.
        if (model.isFromJS) {
            lastOrientationEnableFromJS = model.isOpenScreenChangeAuto;
        }
        if (model.isOpenScreenChangeAuto) {
            oreoOrientationEvent.enable();
        } else {
            if (!lastOrientationEnableFromJS) {
                oreoOrientationEvent.disable();
            }
        }
        // The requested orientation changes only when the model's value differs from the current
        // configuration's orientation.
        if (this.getResources().getConfiguration().orientation != model.getScreenOrientation().getValue()) {
            this.setRequestedOrientation(model.getScreenOrientation().getValue());
        }
    }


}
