/*
 * Wraps an AMap navigation view in a RelativeLayout and relays a few engine and view events to one
 * NavigationCallback. Each constructor inflates the layout and listens to the view's buttons. The
 * host must then call onCreate, which fetches the AMapNavi engine and registers this as its
 * listener, and must forward the other lifecycle calls. Init success sets a flag that a later
 * route result needs before navigation starts. Route errors, init failure, back clicks and
 * throttled locations go to the callback, other engine events are ignored, and onDestroy stops and
 * destroys the engine.
 */
package com.talriren.omaplib.view.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.talriren.omaplib.R;
import com.talriren.omaplib.view.navi.base.BMapLifecycleView;

import app.core.Logger;

public class NaviOMapView extends BMapLifecycleView implements AMapNaviListener, AMapNaviViewListener {

    /**
     * Log tag passed to every Logger.traceDetail call in this class.
     */
    public String tag = "path_navi_v";

    /**
     * Navigation engine, null until onCreate runs; addNaviListener and onCalculateRouteSuccess
     * check it, and onDestroy stops and destroys it.
     */
    public AMapNavi navi;

    /**
     * Receives the events relayed below; it may be null, and every relay checks for null first, so
     * events arriving before setCallback are dropped.
     */
    public NavigationCallback callback; // 回调接口

    public AMapNaviView naviView; // 导航视图
    /**
     * Set by onInitNaviSuccess and never reset here; onCalculateRouteSuccess starts navigation
     * only once it is true.
     */
    public boolean naviInitialized = false; // 导航是否初始化完成

    /**
     * Minimum gap in milliseconds between locations passed to the callback; setInterval_Time keeps
     * it at 5000 or more.
     */
    public long locationIntervalMs = 5000L;
    /**
     * Time of the last forwarded location; starting at 0 lets the first valid location through at
     * once, since the current epoch time is far larger than any interval.
     */
    public long lastLocationTime = 0L;

    // 回调接口定义
    public interface NavigationCallback {
        void onInitFailure();  // 导航初始化失败

        void onRouteFailure(AMapCalcRouteResult aMapCalcRouteResult);// 路线规划失败

        void onNaviStateChanged(int state); // 导航状态变化

        void onRouteRecalculated(); // 重新计算路线

        void onNaviBack();// 退出导航返回

        void onLocationChange(AMapNaviLocation location);// 位置更新
    }

    public NaviOMapView(Context context) {
        super(context);
        initView();
    }

    public NaviOMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setCallback(NavigationCallback callback) {
        this.callback = callback;
    }

    public AMapNaviView getmAMapNaviView() {
        return naviView;
    }

    /**
     * Clamps the interval to at least 5000 ms: 3000 becomes 5000, while 8000 stays 8000.
     */
    public void setInterval_Time(long Interval_Time) {
        if (Interval_Time < 5000) {
            Interval_Time = 5000;
        }
        locationIntervalMs = Interval_Time;
    }

    /**
     * Registers an extra listener on the engine; before onCreate has set navi it registers nothing
     * and returns false.
     */
    public boolean addNaviListener(AMapNaviListener listener) {
        if (navi != null) {
            navi.addAMapNaviListener(listener);
            return true;
        }
        return false;
    }

    /**
     * Runs from both constructors: inflates the layout into this view and makes this the listener
     * for the navigation view's buttons. Being final, it cannot be overridden while the object is
     * still under construction.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.orz_navi_view, this);
        Logger.traceDetail(tag, "init 111111111111111111");
        naviView = findViewById(R.id.orz_navi_item_view);
        naviView.setAMapNaviViewListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.traceDetail(tag, "init voice 111111111111111111");
        // The engine is fetched and this is registered as its listener only here, so init, route
        // and location events can reach this view only after the host calls onCreate; the view's
        // own onCreate follows.
        navi = AMapNavi.getInstance(getContext());
        navi.addAMapNaviListener(this);
        Logger.traceDetail(tag, "init mAMapNavi 22222222222");
        if (naviView != null) {
            naviView.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onInitNaviSuccess() {
        // 初始化成功
        naviInitialized = true;

    }

    @Override
    public void onInitNaviFailure() {
        Logger.traceDetail(tag, "onInitNaviFailure 导航初始化失败");
        // 初始化失败
        if (callback != null) {
            callback.onInitFailure();
        }
    }

    /**
     * Even on a success report, navigation starts only if onCreate and onInitNaviSuccess have both
     * run and the error code is 0. Otherwise the result, which may be null, goes to onRouteFailure
     * just like a real failure; for example, a route computed before init success is reported as a
     * failure.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
        Logger.traceDetail(tag, "onCalculateRouteSuccess");
        // 路径规划成功
        if (navi != null && naviInitialized && result != null && result.getErrorCode() == 0) {
            Logger.traceDetail(tag, "onCalculateRouteSuccess 路线规划成功");
            // 开始导航
            navi.startNavi(1);
        } else {
            Logger.traceDetail(tag, "onCalculateRouteSuccess 路线规划异常");
            if (callback != null) {
                callback.onRouteFailure(result);
            }
        }
    }

    /**
     * Only this overload relays route failures; the int overload further down does nothing.
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        // 路线规划失败 ，直接返回结果
        if (callback != null) {
            callback.onRouteFailure(aMapCalcRouteResult);
        }
    }

    /**
     * From here on the listener methods are empty except onLocationChange and onNaviBackClick, so
     * their events are ignored.
     */
    @Override
    public void notifyParallelRoad(int i) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
    }

    /**
     * Throttles location relays. A location without coordinates is dropped, and a location is
     * forwarded only when strictly more than locationIntervalMs has passed since the last
     * forwarded one. With a 5000 ms interval and the last relay at t=10000, updates at 14000 and
     * 15000 are skipped. An update at 15001 is forwarded and becomes the new reference; skipped
     * updates never move it.
     */
    @Override
    public void onLocationChange(AMapNaviLocation location) {
        long currentTime = System.currentTimeMillis();
        if (location != null && location.getCoord() != null && (currentTime - lastLocationTime) > locationIntervalMs) {
            lastLocationTime = currentTime;
            // 获取当前位置信息
            if (callback != null) {
                callback.onLocationChange(location);
            }
        }
    }

    @Override
    public void onGetNavigationText(int i, String s) {
    }

    @Override
    public void onGetNavigationText(String s) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onArrivedWayPoint(int i) {
    }

    @Override
    public void onStartNavi(int i) {
    }

    @Override
    public void onGpsOpenStatus(boolean b) {
    }

    /**
     * Does nothing; the AMapCalcRouteResult overload is the one that relays failures.
     */
    @Override
    public void onCalculateRouteFailure(int i) {
    }

    /**
     * Relays the back button to the callback and returns true whether or not a callback is set.
     */
    @Override
    public boolean onNaviBackClick() {
        if (callback != null) {
            callback.onNaviBack();
        }
        return true;
    }

    @Override
    public void onNaviMapMode(int i) {
    }

    @Override
    public void onNaviCancel() {
    }

    @Override
    public void onNaviTurnClick() {
    }

    @Override
    public void onNextRoadClick() {
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
    }

    @Override
    public void onPlayRing(int i) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] cameraInfos) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo cameraInfo, AMapNaviCameraInfo cameraInfo1, int i) {
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onMapTypeChanged(int i) {
    }

    @Override
    public void onNaviSetting() {
    }

    @Override
    public void onNaviViewLoaded() {
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void onNaviViewShowMode(int i) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
    }

    @Override
    public void onLockMap(boolean b) {
    }

    @Override
    public void onScanViewButtonClick() {
    }

    /**
     * Pause and resume reach only the navigation view; the engine itself is touched only in
     * onCreate and onDestroy.
     */
    @Override
    public void onResume() {
        if (naviView != null) {
            naviView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (naviView != null) {
            naviView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (naviView != null) {
            naviView.onSaveInstanceState(outState);
        }
    }

    /**
     * Releases the navigation view first, then stops navigation and destroys the engine obtained
     * in onCreate.
     */
    @Override
    public void onDestroy() {
        // 停止视图并销毁导航实例
        if (naviView != null) {
            naviView.onDestroy();
        }
        if (navi != null) {
            navi.stopNavi();
            navi.destroy();
        }
    }
}
