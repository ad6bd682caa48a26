/*
 * Owns the bridge modules for one hosting activity and wires them to a web view. The constructor
 * creates a shared JSApiContext and registers the built-in modules. onInit must then supply the
 * WebOperate, which is handed to each module and exposes each one under its namespace. Host
 * callbacks for results, permissions, pause, resume and new intents are forwarded to the context.
 * onHostDestroy tears down the context, the module set and the web view, in that order. Modules
 * added after onInit reach the page only if onInit runs again.
 */
package com.talriren.oreolib.jsapi;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bridge.JsBridge;
import bridge.WebOperate;

import com.ixroro.business.model.EventModel;
import com.talriren.oreolib.jsapi.apis.JSOreoAppApi;
import com.talriren.oreolib.jsapi.apis.JSOreoDeviceApi;
import com.talriren.oreolib.jsapi.apis.JSOreoMapApi;
import com.talriren.oreolib.jsapi.apis.JSOreoNotificationApi;
import com.talriren.oreolib.jsapi.apis.JSOreoScanApi;
import com.talriren.oreolib.jsapi.apis.JSOreoShareApi;
import com.talriren.oreolib.jsapi.apis.JSOreoStorageApi;
import com.talriren.oreolib.jsapi.apis.JSOreoUserInfoApi;
import com.talriren.oreolib.jsapi.apis.JSOreoVesselApi;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArraySet;

public class JSApiInstanceManager {
    public static String tag = "OreoActivity" ;

    /**
     * Weak; isActivityHas also treats a finishing activity as absent.
     */
    private WeakReference<Activity> activityReference;
    private WebOperate oreoWebView ;

    /**
     * Copy-on-write, so the loops here can iterate while modules are being added.
     */
    private final CopyOnWriteArraySet<JsBridge> oreoJavaModules = new CopyOnWriteArraySet<>();
    private String tempUrl ;
    /**
     * load stores the URL even when no web view is set yet, but loads it only when one is.
     */
    private String startUrl = "" ;

    private JSApiContext jsApiContext;

    public JSApiInstanceManager(Activity currentActivity_in) {
        refreshOreoActivity(currentActivity_in);
        initModules() ;
    }


    private void initModules() {
        // Built from the activity the constructor just stored, so the manager and the context
        // start with the same activity.
        jsApiContext = new JSApiContext(getCurrentActivity()) ;
        addJSModule(new JSOreoDeviceApi(jsApiContext)) ;
        addJSModule(new JSOreoVesselApi(jsApiContext)) ;
        addJSModule(new JSOreoNotificationApi(jsApiContext)) ;
        addJSModule(new JSOreoScanApi(jsApiContext)) ;
        addJSModule(new JSOreoMapApi(jsApiContext)) ;
        addJSModule(new JSOreoDeviceApi(jsApiContext)) ;
        addJSModule(new JSOreoUserInfoApi(jsApiContext)) ;
        addJSModule(new JSOreoStorageApi(jsApiContext)) ;
        addJSModule(new JSOreoShareApi(jsApiContext)) ;
        addJSModule(new JSOreoAppApi(jsApiContext)) ;
    }

    private boolean isActivityHas() {
        if (activityReference == null) {
            return false;
        }
        Activity currentActivity = activityReference.get();
        if (currentActivity == null || currentActivity.isFinishing()) {
            return false;
        } else {
            return true;
        }
    }

    private void onWebInit() {
        if(null == oreoWebView){
            return;
        }

        // Each module gets the web view first, then is registered under its own namespace.
        for (JsBridge oreoJavaModel : oreoJavaModules) {
            oreoJavaModel.setWebViewOperate(oreoWebView);
            oreoWebView.addJavaModule(oreoJavaModel, oreoJavaModel.getNamespace());
        }
    }


    public void addJSModule(JsBridge model) {
        // Rejects modules until initModules has created the context that they share.
        if(jsApiContext == null){
            return;
        }
        oreoJavaModules.add(model) ;
    }

    public Activity getCurrentActivity() {
        if (!isActivityHas()) {
            return null;
        }
        return activityReference.get();
    }

    /**
     * Load url into the OreoWebView
     */
    public void load(String url) {
        startUrl = url;
        if (oreoWebView != null) {
            oreoWebView.loadUrl(url);
        }
    }

    public void loadDataWithBaseURL(@Nullable String baseUrl, String data,
                                    @Nullable String mimeType, @Nullable String encoding,
                                    @Nullable String historyUrl) {
        if (oreoWebView != null) {
            oreoWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }

    }

    public void moduleOnEventBack(EventModel eventModel) {
        for (JsBridge oreoJavaModel : oreoJavaModules) {
            oreoJavaModel.onNativeEventBack(eventModel);
        }
    }

    public void onActivityBackPress(Activity currentActivity) {
        if (currentActivity == null) {
            return;
        }
        // Back navigates web history when there is any and finishes the activity only when there
        // is none; the context's back-press listeners are not called here.
        if (oreoWebView != null && oreoWebView.canGoBack()) {
            oreoWebView.goBack();
        } else {
            currentActivity.finish();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (jsApiContext != null) {
            jsApiContext.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onHostDestroy() {
        // Listeners are told first, while the web view still exists; then the modules are dropped
        // and the view destroyed, so later load calls do nothing.
        if (jsApiContext != null) {
            jsApiContext.onDestroy();
        }
        oreoJavaModules.clear();

        if (oreoWebView != null) {
            oreoWebView.onDestroy();
            oreoWebView = null;
        }
        activityReference = null ;
    }

    public void onHostNewIntent(Activity currentActivity_in ,Intent intent) {
        // As with resume, the stored activity is refreshed before the context passes the event on.
        refreshOreoActivity(currentActivity_in);
        if (jsApiContext != null) {
            jsApiContext.onNewIntent(currentActivity_in, intent);
        }
    }

    public void onHostPause() {
        if (jsApiContext != null) {
            jsApiContext.onPause();
        }

    }

    public void onHostResume(Activity currentActivity_in) {
        refreshOreoActivity(currentActivity_in);
        if (jsApiContext != null) {
            jsApiContext.onResume(currentActivity_in);
        }
    }

    public void onInit(WebOperate oreoWebView_in) {
        // Replaces any previous view and registers every current module with the new one.
        oreoWebView = oreoWebView_in ;
        onWebInit();
    }

    public void onRequestPermissionsResult(int permissionsRequestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        if (jsApiContext != null) {
            jsApiContext.onRequestPermissionsResult(permissionsRequestCode, permissions, grantResults);
        }
    }

    private void refreshOreoActivity(Activity currentActivity_in) {
        activityReference = new WeakReference<>(currentActivity_in) ;
    }

    public JSApiContext getJsApiContext() {
        return jsApiContext;
    }
}
