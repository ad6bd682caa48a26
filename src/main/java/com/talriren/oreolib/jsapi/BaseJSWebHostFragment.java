/*
 * Fragment form of the web host: it holds an OreoWebView, forwards lifecycle calls, activity and
 * permission results and EventBus events to a JSApiInstanceManager, and handles orientation
 * requests as the activity does. The constructor picks one of two loading modes, a plain URL or
 * HTML data with a base URL, and records the choice in isLoadBaseURL. onCreateView finds the web
 * view and sets up JS. onActivityCreated then forces portrait, registers on the bus, and either
 * restores saved web state or loads in the chosen mode. It has no navigation bar and takes its
 * debug flag from the constructor.
 */
package com.talriren.oreolib.jsapi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.base.HXBaseFragment;
import com.ixroro.business.model.EventModel;
import com.talriren.oreolib.R;
import com.talriren.oreolib.dsbridge.DWebView;
import com.talriren.oreolib.model.device.ScreenOrientation;
import com.talriren.oreolib.view.OreoWebView;
import com.talriren.oreolib.we.OScreenOrientationEnum;

import app.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseJSWebHostFragment extends HXBaseFragment {

    public String Tag = "oreo";
    private OreoWebView oreoWebView;
    public OreoOrientationEvent oreoOrientationEvent;
    private boolean lastOrientationEnableFromJS = false;

    /**
     * Set at construction by calling getJSApiDelegate, which creates the manager because the field
     * is still null.
     */
    private JSApiInstanceManager jsApiInstanceManager = getJSApiDelegate();
    private boolean isOpenDebug=false;
    private String url="";
    /**
     * True only for the data constructor; onActivityCreated uses it to choose loadDataWithBaseURL
     * over load.
     */
    private boolean isLoadBaseURL=false;
    private String data = "";
    private String mimeType = "";
    private String encoding = "";
    private String historyUrl = "";

    /**
     * The no-argument form keeps url empty, plain-load mode and debugging off.
     */
    public BaseJSWebHostFragment() {
    }

    public BaseJSWebHostFragment(String url, boolean isDebug) {
        this.url = url;
        isOpenDebug=isDebug;
        isLoadBaseURL=false;
    }

    /**
     * In this mode url serves as the base URL; data, mimeType, encoding and historyUrl are passed
     * unchanged to loadDataWithBaseURL.
     */
    public BaseJSWebHostFragment(@Nullable String baseUrl, String data, @Nullable String mimeType, @Nullable String encoding, @Nullable String historyUrl, boolean isDebug) {
        this.url = baseUrl;
        this.data = data;
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.historyUrl = historyUrl;
        isOpenDebug=isDebug;
        isLoadBaseURL=true;
    }

    /**
     * Factory for plain URL loading.
     */
    public static BaseJSWebHostFragment newInstance(String url, boolean isDebug) {
        return  new BaseJSWebHostFragment(url,isDebug);
    }

    /**
     * Factory for loading HTML data against a base URL.
     */
    public static BaseJSWebHostFragment newInstance(@Nullable String baseUrl, String data, @Nullable String mimeType, @Nullable String encoding, @Nullable String historyUrl, boolean isDebug){
        return  new BaseJSWebHostFragment(baseUrl,data,mimeType,encoding,historyUrl,isDebug);
    }





    /**
     * Creates the manager on the first call and reuses it after that.
     */
    public JSApiInstanceManager getJSApiDelegate() {
        if (jsApiInstanceManager == null) {
            jsApiInstanceManager = new JSApiInstanceManager(getActivity());
        }
        return jsApiInstanceManager;
    }

    public void initWebJs() {
        // Returns early if the layout has no web view; otherwise debugging, custom modules and
        // onInit run in that order.
        if (oreoWebView == null) {
            return;
        }
        //开启调试
        DWebView.setWebContentsDebuggingEnabled( isOpenDebug );
        //其他定制化JSApi
        addOtherJSApis();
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
        // JS modules get the result before the superclass.
        getJSApiDelegate().onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.logInfo(Tag, "onConfigurationChanged: " + newConfig.toString());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The web view and its layout are set up here, before onActivityCreated loads content into
        // it.
        View view = inflater.inflate(R.layout.oreo_fragment_oreo,container,false);
        oreoWebView = view.findViewById(R.id.oreo_web_view);
        oreoWebView.setActivityPLayout(view.findViewById(R.id.oreo_base_activity_layout));
        initWebJs();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Portrait is requested on the host activity; switchOrientation can change it later.
        getActivity().setRequestedOrientation(OScreenOrientationEnum.portrait.getValue());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // After recreation, saved web state takes priority over the constructor's URL or data.
        if (savedInstanceState != null) {
            oreoWebView.restoreWebState(savedInstanceState);
        } else {
            if (isLoadBaseURL){
                getJSApiDelegate().loadDataWithBaseURL(url,data,mimeType,encoding,historyUrl);
            }else {
                getJSApiDelegate().load(url);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go only to the JS modules; super is not called.
        getJSApiDelegate().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        // Manager teardown, bus unregistration and listener shutdown all run before super.
        getJSApiDelegate().onHostDestroy();
        EventBus.getDefault().unregister(this);
        if (oreoOrientationEvent != null) {
            oreoOrientationEvent.disable();
        }
        super.onDestroy();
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
    public void onResume() {
        // The manager is given the host activity, not the fragment.
        getJSApiDelegate().onHostResume(getActivity());
        if (oreoWebView != null) {
            oreoWebView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.logInfo(Tag, "onSaveInstanceState: ");
        if (oreoWebView != null) {
            // Read back by restoreWebState in onActivityCreated.
            oreoWebView.saveWebState(outState);
        }
    }

    @Subscribe
    public void oreoEvent(EventModel event) {
        if (event != null) {
            // An empty what marks an orientation request whose obj must be a ScreenOrientation;
            // other non-null events go to the JS modules.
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
    public void switchOrientation(ScreenOrientation model) {
        if (model == null) {
            return;
        }
        LogUtils.logInfo(Tag, "switchOrientation ScreenOrientation: " + model.toString());
        if (oreoOrientationEvent == null) {
            oreoOrientationEvent = new OreoOrientationEvent(getActivity());
        }
        // Only JS requests update the flag, so a non-JS request turning auto-rotation off cannot
        // disable a listener that JS last enabled.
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
        // Compares against the fragment's current configuration, and only when they differ sets
        // the orientation on the host activity.
        if (this.getResources().getConfiguration().orientation != model.getScreenOrientation().getValue()) {
            getActivity().setRequestedOrientation(model.getScreenOrientation().getValue());
        }
    }


}
