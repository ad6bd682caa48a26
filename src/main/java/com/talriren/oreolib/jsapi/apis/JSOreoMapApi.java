/*
 * Exposes location and map calls to JavaScript under the "oreoMap" namespace. Calls that need a
 * location or a map page run methodPreInvoke, then verifyAuthorizeToken, and act only in
 * onVerifySuccess. A one-shot location comes from the LocationController, is enriched by a reverse
 * geocode and then sent to JS. Point selection is split across calls: selectPointFromMap stores
 * the handler in tempScanHandler and opens a map page, and onNativeEventBack later completes and
 * clears it when a select-finish or select-cancel event arrives.
 */
package com.talriren.oreolib.jsapi.apis;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import bridge.ActivityEventListener;
import bridge.LifecycleListener;
import bridge.AuthorizeTokenListener;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.geocoder.GeocodeResult;
import com.ixroro.business.model.EventModel;
import com.talriren.omaplib.model.OMapLocationModel;
import com.talriren.oreolib.dsbridge.CompletionHandler;
import com.talriren.oreolib.jsapi.BaseOreoJavaModule;
import com.talriren.oreolib.jsapi.JSApiContext;
import com.talriren.oreolib.model.OreoPreInvokeBean;
import com.talriren.oreolib.model.map.LocationJSBack;
import com.talriren.oreolib.model.map.MapShowJS;

import app.location.LocationController;
import app.map.util.OMapNavigator;
import app.map.util.ReverseGeocoder;

/**
 * Description : 地图定位相关api
 * <p>
 */
public class JSOreoMapApi extends BaseOreoJavaModule implements
		ActivityEventListener,
		LifecycleListener {

	/**
	 * Assigned only in the constructor; doLocation drives it and onActivityPermissionResult
	 * forwards permission results to it.
	 */
	private LocationController control;

	public JSOreoMapApi(JSApiContext jsApiContext) {
		super(jsApiContext);
		// Both registrations use the key "oreoMap"; the activity listener is what delivers
		// permission results to control.
		jsApiContext.addActivityEventListener("oreoMap", this);
		jsApiContext.addLifecycleEvent("oreoMap", this);
		control = new LocationController();
	}

	@Override
	public String getNamespace() {
		return "oreoMap";
	}

	/**
	 * 获取当前定位
	 * @param obj   对象
	 * @param handler       执行回调
	 */
	@JavascriptInterface
	@Keep
	public void gainCurrentLocation(Object obj, CompletionHandler<String> handler) {
		OreoPreInvokeBean preInvokeBean = methodPreInvoke("gainCurrentLocation");
		if (preInvokeBean.isCanNotInvoke) {
			handler.complete(preInvokeBean.backJsonMsg);
			return;
		}
		// The location is requested only after the token check on obj succeeds; a failed check
		// replies with the listener's message.
		verifyAuthorizeToken(obj, new AuthorizeTokenListener() {
			@Override
			public void onVerifySuccess() {
				doLocation(handler);
			}

			@Override
			public void onVerifyFail(String msg) {
				handler.complete(backJson_Fail(msg));
			}
		});
	}

	private void doLocation(CompletionHandler<String> handler) {
		// With no handler there is nothing to answer, so the location is not started.
		if (handler == null) {
			return;
		}
		if (control == null) {
			handler.complete(backJson_Fail("定位失败"));
			return;
		}
		// The callback passed here is what completes the handler; startLocation is chained onto
		// the value initForSignIn returns.
		control.initForSignIn(getCurrentActivity(), new LocationController.LocationCallback() {
			@Override
			public void onLocationChange(AMapLocation location) {
				// The fix is copied first, so if reverse geocoding does not succeed the reply
				// still carries the location's own address fields.
				final LocationJSBack locationJSBack = new LocationJSBack();
				locationJSBack.errorCode = location.getErrorCode();
				locationJSBack.errorMessage = location.getErrorInfo();
				locationJSBack.latitude = location.getLatitude();
				locationJSBack.longitude = location.getLongitude();
				locationJSBack.accuracy = location.getAccuracy();
				locationJSBack.address = location.getAddress();
				locationJSBack.province = location.getProvince();
				locationJSBack.city = location.getCity();
				locationJSBack.district = location.getDistrict();
				locationJSBack.road = location.getStreet();

				// The JS call is answered only from onReGeocodeBack; onGeocodeBack does nothing,
				// so the handler completes once the reverse geocode reports back.
				ReverseGeocoder.create(getCurrentActivity())
						.setLatitude(locationJSBack.latitude)
						.setLongitude(locationJSBack.longitude)
						.setListener(new ReverseGeocoder.ReverseGeocodeListener() {
							@Override
							public void onReGeocodeBack(int i, OMapLocationModel oMapLocationModel,
														String s, boolean b) {
								// When the flag b is true, the geocoded title, address, province,
								// city, district and road replace the location's values; the reply
								// message is the location's errorMessage either way.
								if (b) {
									locationJSBack.addressTitle = oMapLocationModel.oAddressTitle();
									locationJSBack.address = oMapLocationModel.oAddress();
									locationJSBack.province = oMapLocationModel.province;
									locationJSBack.city = oMapLocationModel.city;
									locationJSBack.district = oMapLocationModel.district;
									locationJSBack.road = oMapLocationModel.road;
								}
								handler.complete(backJson_Success(locationJSBack, locationJSBack.errorMessage));
							}

							@Override
							public void onGeocodeBack(int i, GeocodeResult geocodeResult) {
							}
						})
						.requestAddress();

			}

			@Override
			public void onLocationFail(AMapLocation location) {
				// A null failure location yields a fixed message; otherwise the location's own
				// error text is sent.
				if (location == null) {
					handler.complete(backJson_Fail("定位失败"));
					return;
				}
				handler.complete(backJson_Fail(location.getErrorInfo()));
			}
		}).startLocation();
	}

	/**
	 * 开始连续定位
	 * @param obj   对象
	 * @param handler       执行回调
	 */
	@JavascriptInterface
	@Keep
	public void startContinuousPositioning(Object obj, CompletionHandler<String> handler) {
		OreoPreInvokeBean preInvokeBean = methodPreInvoke("startContinuousPositioning");
		if (preInvokeBean.isCanNotInvoke) {
			handler.complete(preInvokeBean.backJsonMsg);
			return;
		}
		LOG_W("startContinuousPositioning");
		handler.complete(backJson_Success("开发中..."));
	}

	/**
	 * 停止连续定位
	 * @param obj
	 * @param handler
	 */
	@JavascriptInterface
	@Keep
	public void stopContinuousPositioning(Object obj, CompletionHandler<String> handler) {
		OreoPreInvokeBean preInvokeBean = methodPreInvoke("stopContinuousPositioning");
		if (preInvokeBean.isCanNotInvoke) {
			handler.complete(preInvokeBean.backJsonMsg);
			return;
		}
		LOG_W("stopContinuousPositioning");
		handler.complete(backJson_Success("开发中..."));
	}

	/**
	 * 获取当前是否为连续定位状态
	 * @param obj
	 * @param handler
	 */
	@JavascriptInterface
	@Keep
	public void gainContinuousPositioningStatus(Object obj, CompletionHandler<String> handler) {
		OreoPreInvokeBean preInvokeBean = methodPreInvoke("gainContinuousPositioningStatus");
		if (preInvokeBean.isCanNotInvoke) {
			handler.complete(preInvokeBean.backJsonMsg);
			return;
		}
		LOG_W("gainContinuousPositioningStatus");
		handler.complete(backJson_Success("开发中..."));
	}

	/**
	 * 选择一个点 , 通过回调返回经纬度
	 * @param obj       对象
	 * @param handler       执行回调
	 */
	@JavascriptInterface
	@Keep
	public void selectPointFromMap(Object obj, CompletionHandler<String> handler) {
		OreoPreInvokeBean preInvokeBean = methodPreInvoke("selectPointFromMap");
		if (preInvokeBean.isCanNotInvoke) {
			handler.complete(preInvokeBean.backJsonMsg);
			return;
		}

		verifyAuthorizeToken(obj, new AuthorizeTokenListener() {
			@Override
			public void onVerifySuccess() {
				// The handler is kept until onNativeEventBack sees a finish or cancel event; a
				// second call before then replaces it, and the first call is never answered.
				tempScanHandler = handler;
				OMapNavigator.openPointMapPage(getCurrentActivity());
			}

			@Override
			public void onVerifyFail(String msg) {
				handler.complete(backJson_Fail(msg));
			}
		});
	}

	/**
	 * 在地图显示传入的点坐标
	 * @param obj       对象
	 * @param handler       执行回调
	 */
	@JavascriptInterface
	@Keep
	public void showPointAtMap(Object obj, CompletionHandler<String> handler) {
		OreoPreInvokeBean preInvokeBean = methodPreInvoke("showPointAtMap");
		if (preInvokeBean.isCanNotInvoke) {
			handler.complete(preInvokeBean.backJsonMsg);
			return;
		}

		verifyAuthorizeToken(obj, new AuthorizeTokenListener() {
			@Override
			public void onVerifySuccess() {
				// Parsing happens only after the token check; a null parse result answers with an
				// error and opens no map.
				MapShowJS js = parseJSData(obj, MapShowJS.class);

				if (js == null) {
					handler.complete(backJson_Error("js传入数据解析失败"));
					return;
				}

				// The reply is sent right after the page is opened, without waiting for the user
				// to leave it.
				OMapNavigator.openMapPage(getCurrentActivity(), js.getLat(), js.getLon());
				handler.complete(backJson_Success(null, "success"));
			}

			@Override
			public void onVerifyFail(String msg) {
				handler.complete(backJson_Fail(msg));
			}
		});
	}

	@Override
	public void onHostResume() {
	}

	@Override
	public void onHostPause() {
	}

	@Override
	public void onHostDestroy() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onActivityPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Every permission result from the activity goes to LocationController, whatever its
		// request code.
		control.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onHostNewIntent(Activity activity, Intent intent) {

	}

	@Override
	public void onNativeEventBack(EventModel model) {
		super.onNativeEventBack(model);
		// Events are ignored when there is no model or no pending selectPointFromMap handler;
		// event names other than the two below also leave the handler pending.
		if (model == null) {
			return;
		}
		if (tempScanHandler == null) {
			return;
		}

		LOG("onNativeEventBack map : " + model.what);

		// A finish event with a valid OMapLocationModel in obj is a success, and a null or invalid
		// point a failure. Both this branch and the cancel branch clear tempScanHandler, so a
		// later event cannot answer the same call twice.
		if ("Event_Point_Select_Finish".equals(model.what)) {
			//选择完毕点
			OMapLocationModel selectPoint = (OMapLocationModel) model.obj;
			if (selectPoint != null && selectPoint.isLocationValid()) {
				tempScanHandler.complete(backJson_Success(selectPoint, "选择地点成功"));
			} else {
				tempScanHandler.complete(backJson_Fail("选点失败"));
			}
			tempScanHandler = null;
		} else if ("Event_Point_Select_Cancel".equals(model.what)) {
			//取消选点
			tempScanHandler.complete(backJson_Fail("选点取消"));
			tempScanHandler = null;
		}
	}

}
