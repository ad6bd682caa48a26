/*
 * Exposes device queries to JavaScript under the "oreoDevice" namespace: deviceInfo answers
 * synchronously with a JSON string, while gainConnectedWifiInfo answers through its
 * CompletionHandler after checking the Wi-Fi connection through OreoWifiSupport.
 */
package com.talriren.oreolib.jsapi.apis;

import android.net.wifi.WifiInfo;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.talriren.oreolib.dsbridge.CompletionHandler;
import com.talriren.oreolib.jsapi.BaseOreoJavaModule;
import com.talriren.oreolib.jsapi.JSApiContext;
import com.talriren.oreolib.model.OreoPreInvokeBean;
import com.talriren.oreolib.model.device.DeviceInfo;
import com.talriren.oreolib.util.wifi.OreoWifiModel;
import com.talriren.oreolib.util.wifi.OreoWifiSupport;

/**
 * Description : 设备信息相关api
 * <p>
 */
public class JSOreoDeviceApi extends BaseOreoJavaModule{

	@Override
	public String getNamespace() {
		return "oreoDevice";
	}

	public JSOreoDeviceApi(JSApiContext jsApiContext) {
		super(jsApiContext);
	}

	@JavascriptInterface
	@Keep
	public String deviceInfo(Object obj){
		OreoPreInvokeBean preInvokeBean = methodPreInvoke("deviceInfo");
		// A blocked call returns the gate's ready JSON reply directly as the method's return
		// value.
		if (preInvokeBean.isCanNotInvoke) {
			return preInvokeBean.backJsonMsg;
		}
		return backJson_Success(new DeviceInfo(), "success");
	}

	@JavascriptInterface
	@Keep
	public void gainConnectedWifiInfo(Object obj, CompletionHandler<String> handler){
		OreoPreInvokeBean preInvokeBean = methodPreInvoke("gainConnectedWifiInfo");
		if (preInvokeBean.isCanNotInvoke) {
			handler.complete(preInvokeBean.backJsonMsg);
			return;
		}
		// Without a Wi-Fi connection the reply is a failure before any connection info is read.
		if (!OreoWifiSupport.isWifiConnected(getCurrentActivity())) {
			handler.complete(backJson_Fail("wifi未连接"));
			return;
		}
		WifiInfo info = OreoWifiSupport.getConnectionInfo(getCurrentActivity());
		if (info == null) {
			handler.complete(backJson_Fail("获取wifi信息失败"));
		}else{
			OreoWifiModel model = new OreoWifiModel();
			// SSID and BSSID from WifiInfo are copied into the model as SSID and mac; a null
			// WifiInfo gives a failure reply instead.
			model.setSSID(info.getSSID());
			model.setMac(info.getBSSID());
			handler.complete(backJson_Success(model, "获取wifi信息成功"));
		}
	}
}
