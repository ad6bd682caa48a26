/*
 * Container plugin under the namespace "OreoVessel" for configuring the hosting container and
 * querying it. screenOrientationChange parses the requested orientation and broadcasts it on the
 * default EventBus for a subscriber to apply. vesselInfo returns a freshly built VesselInfo.
 */
package com.talriren.oreolib.jsapi.apis;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.ixroro.business.model.EventModel;
import com.talriren.oreolib.jsapi.BaseOreoJavaModule;
import com.talriren.oreolib.jsapi.JSApiContext;
import com.talriren.oreolib.model.OreoPreInvokeBean;
import com.talriren.oreolib.model.device.ScreenOrientation;
import com.talriren.oreolib.model.device.VesselInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:双端容器插件，提供容器配置和容器信息查询
 */
public class JSOreoVesselApi extends BaseOreoJavaModule {


    /**
     * 1.0 设置屏幕方向
     */
    @Keep
    @JavascriptInterface
    public String screenOrientationChange(Object m) {
        // Both methods here return JSON strings synchronously; a refused call returns the gate's
        // message as is.
        OreoPreInvokeBean preInvokeBean = methodPreInvoke("screenOrientationChange");
        if (preInvokeBean.isCanNotInvoke) {
            return preInvokeBean.backJsonMsg;
        }

        // parseJSData yields null when the argument does not map to ScreenOrientation, which is
        // answered as "参数解析失败" (parameter parse failed).
        ScreenOrientation screenOrientation = parseJSData(m, ScreenOrientation.class);
        if (screenOrientation == null) {
            return backJson_Fail("参数解析失败");
        }
        // The orientation is posted on the default EventBus inside an EventModel with an empty
        // second argument. Success is returned right after posting, not after a subscriber has
        // applied the change.
        EventBus.getDefault().post(new EventModel(screenOrientation, ""));
        return backJson_Success("设置成功");
    }


    /**
     * 2.0 获取容器信息
     */
    @Keep
    @JavascriptInterface
    public String vesselInfo(Object m) {
        OreoPreInvokeBean preInvokeBean = methodPreInvoke("vesselInfo");
        if (preInvokeBean.isCanNotInvoke) {
            return preInvokeBean.backJsonMsg;
        }
        // A new VesselInfo is built on each call, so the reply reflects whatever that constructor
        // collects at the time of the call.
        return backJson_Success(new VesselInfo(), "success");
    }

    @Override
    public String getNamespace() {
        return "OreoVessel";
    }

    public JSOreoVesselApi(JSApiContext apiContext) {
        super(apiContext);
    }
}
