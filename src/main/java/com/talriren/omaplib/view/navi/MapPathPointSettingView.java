/*
 * Lets a user pick a start, an end and a capped number of via points on an AMap map, draws a
 * numbered marker for each, and asks AMapNavi for a drive route once both ends exist. A long press
 * turns the pressed spot into a temporary click marker through a reverse geocode. That marker's
 * info window offers to make it the start, the end or a via point, while markers already placed
 * only offer deletion. The point setters and the info-window actions end in refreshMap, which
 * rebuilds all markers from startPoint, endPoint and wayPoints, then either requests a route or
 * fits the camera to the markers. Route results come back through the AMapNaviListener callbacks,
 * which close the loading dialog and draw the path with one shared RouteOverLay. setupMap has to
 * run first, because it obtains the navigator and registers this view as its listener.
 */
package com.talriren.omaplib.view.navi;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.geocoder.GeocodeResult;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.ixroro.business.views.loadingDialog.LoadingDialogFragment;
import com.talriren.omaplib.model.MapPathNaviModel;
import com.talriren.omaplib.model.OMapLocationModel;
import com.talriren.omaplib.util.NaviPathMarkerType;
import com.talriren.omaplib.view.navi.base.BMapView;
import com.talriren.omaplib.view.navi.item.MapInfoWindowView;

import app.core.JsonUtils;
import app.core.Logger;

import app.map.util.LatLngUtil;
import app.map.util.ReverseGeocoder;

import app.util3.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.map.model.PathPoint;

/**
 * Of the many AMapNaviListener methods, only the two route callbacks that take an
 * AMapCalcRouteResult do any work; the rest have empty bodies.
 */
public class MapPathPointSettingView extends BMapView implements AMapNaviListener {

    /**
     * Used as the log tag by every log call here except the one in onMapClick.
     */
    public String logTag = "path_calc";
    /**
     * Created lazily by getWayPoints. The list order sets the marker titles 1, 2, 3… and the order
     * of the via points passed to calculateRoute.
     */
    public List<MapPathNaviModel> wayPoints;
    // 起点
    public MapPathNaviModel startPoint;
    // 终点
    public MapPathNaviModel endPoint;

    /**
     * Holds the temporary marker from a long press. It is not kept in tempAddMarkers, so
     * clearMarkers and onMapClick remove it separately.
     */
    public Marker clickMarker;

    /**
     * Created on first use by getmRouteOverLay and reused for every later route.
     */
    public RouteOverLay routeOverLay;
    /**
     * Used both by moveCameraToMarkers and by the route fit in handleRouteResult.
     */
    public int fitPadding = 200;//拟合边距
    public int animateDuration = 380;// 动画耗时
    // 地图上现在的的点
    public List<Marker> tempAddMarkers;

    // 回调
    public PointChangeCallback callback;

    /**
     * Stays null until setupMap finds a map. Until then calculateRoute shows a toast instead of
     * computing.
     */
    public AMapNavi aMapNavi;

    // 途径点最大数量
    public int maxWayPoints = 4;

    /**
     * 定位上车点
     */
    public boolean pendingInitialLocate = true;


    /**
     * Each showLoading replaces this reference, so dismissLoading only reaches the most recent
     * dialog.
     */
    public LoadingDialogFragment loadingDialog;

    public MapPathPointSettingView(Context context) {
        super(context);
    }

    public MapPathPointSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(PointChangeCallback callback) {
        this.callback = callback;
    }

    /**
     * Clamps the cap into 0..14, so -3 becomes 0 and 20 becomes 14. Via points already added above
     * a lowered cap are kept; from then on canAddWayPoint simply returns false.
     */
    public void setMAX_WAY_POINTS_NUM(int count) {
        if (count < 0) {
            count = 0;
        }
        if (count > 14) {
            count = 14;
        }
        this.maxWayPoints = count;
    }

    @Override
    public void setupMap() {
        super.setupMap();
        // Without a map the navigator is never obtained, so aMapNavi stays null.
        if (map == null) {
            return;
        }
        Logger.traceDetail(logTag, "initMapPs add getInfoWindow: ");
        aMapNavi = AMapNavi.getInstance(getContext());
        // Registers this view so the AMapCalcRouteResult callbacks below receive the results of
        // calculateDriveRoute.
        aMapNavi.addAMapNaviListener(this);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        Logger.traceDetail(logTag, "infoWindowAdapter getInfoWindow: ");
        // A new view is built for each marker whose window is shown. The buttons it offers depend
        // on the marker's type and the current points.
        return buildInfoWindow(marker);
    }

    @Override
    public void onMyLocationChange(Location location) {
        super.onMyLocationChange(location);
        // A fix counts only if it has extras and non-zero latitude and longitude, so a fix at
        // exactly 0,0 is ignored.
        if (location != null && location.getExtras() != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
            // Only the first valid fix recentres the camera at zoom 16, and clearing the flag
            // keeps later fixes from moving it. setRoutePoints clears the flag as well when it
            // receives points.
            if (pendingInitialLocate) {
                pendingInitialLocate = false;
                moveCamera(location.getLatitude(), location.getLongitude(), 16);
            }
        }
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        super.onMapLongClick(latLng);
        // Long presses do nothing until the initial locate has happened or route points have been
        // supplied.
        if (pendingInitialLocate) {
            return;
        }
        // The cap is checked before the reverse geocode request, so a full list with both ends
        // set never costs a network call.
        if (!canAddWayPoint() && hasStartPoint() && hasEndPoint()) {
            ToastUtils.showToast("途经点添加已达上限");
            return;
        }
        try {
            Logger.traceDetail(logTag, "regeocodeSearch");
            // Asks for the address within a radius of 50 around the pressed spot. The answer
            // arrives later through the listener, and exceptions thrown while building or sending
            // the request are only logged.
            ReverseGeocoder.create(getContext())
                    .setLatitude(latLng.latitude)
                    .setLongitude(latLng.longitude)
                    .setRadius(50)
                    .setListener(new ReverseGeocoder.ReverseGeocodeListener() {
                        @Override
                        public void onGeocodeBack(int rCode, GeocodeResult result) {

                        }

                        @Override
                        public void onReGeocodeBack(int rCode, OMapLocationModel location, String addressJson, boolean success) {
                            if (success) {
                                // Only a successful reverse geocode creates a marker, and a
                                // failure is silently dropped. The Click_Marker tag makes
                                // buildInfoWindow offer the add buttons.
                                addMarkerFromClick(LatLngUtil.toPathNaviModel(location, NaviPathMarkerType.Click_Marker));
                            }
                        }
                    }).requestAddress();
        } catch (Exception e) {
            Logger.errorTrace(logTag, "regeocodeSearch " + e.getMessage());
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Logger.traceDetail(logTag, "onMarkerClick click ");
        // Returning false for a null marker leaves the event to the map's default handling.
        if (marker == null) {
            return false;
        }

        // 缩放到当前区域
        LatLng loc = marker.getPosition();
        if (loc != null && map != null) {
            // Recentres on the marker but keeps the current zoom level.
            zoomToLocation(loc, map.getCameraPosition().zoom);
        }
        // A tap on the same marker toggles its window, so a second tap closes it.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        // Returning true consumes the click.
        return true;
    }

    /* -------------------------------------- 地图  view 变化 ----------------------------------------- */

    @Override
    public void onMapClick(LatLng latLng) {
        super.onMapClick(latLng);
        // A map tap first closes the first open window it finds on a placed marker and stops
        // there. Only if none is open does it remove the click marker, so clearing everything can
        // take two taps.
        List<Marker> list = getTempAddMarkers();
        for (Marker marker : list) {
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
                return;
            }
        }
        Logger.traceNotice("path_map", "onMapClick");
        removeMarker(clickMarker);
    }

    /**
     * 地点选中,改变marker 位置
     *
     * @param point
     */
    public void setEndPoint(MapPathNaviModel point) {
        // The tag sets the marker type, which makes buildInfoWindow show only the delete button
        // and tells onDelete which field to clear.
        if (point != null) {
            point.setMarkerTypeTag(NaviPathMarkerType.End_Marker);
        }
        this.endPoint = point;
        refreshMap();
    }

    /**
     * 改变起点
     *
     * @param point
     */
    public void setStartPoint(MapPathNaviModel point) {
        if (point != null) {
            point.setMarkerTypeTag(NaviPathMarkerType.Start_Marker);
        }
        this.startPoint = point;
        refreshMap();
    }

    /**
     * 设置途径点
     *
     * @param points
     */
    public void setWayPoints(List<MapPathNaviModel> points) {
        // Points are appended to the existing list through addWayPoint without refreshing, so the
        // map is redrawn once at the end. Points beyond the cap are dropped without notice.
        if (points != null) {
            for (int i = 0; i < points.size(); i++) {
                addWayPoint(points.get(i), false);
            }
        }
        refreshMap();
    }

    /**
     * 设置上车 目的地 途经点
     */
    public <T extends PathPoint> void setRoutePoints(T startPoint, T endPoint, List<T> wayPoints) {
        // With all three arguments null the existing points are kept, the initial locate is armed
        // again and nothing is redrawn.
        if (startPoint == null && endPoint == null && wayPoints == null) {
            pendingInitialLocate = true;
            return;
        }
        // Each non-null argument replaces its field and disarms the initial locate, while null
        // arguments leave the previous value. A non-empty list replaces wayPoints outright, unlike
        // setWayPoints, which appends; an empty list leaves it unchanged.
        if (startPoint != null) {
            this.startPoint = LatLngUtil.toPathNaviModel(startPoint, NaviPathMarkerType.Start_Marker);
            pendingInitialLocate = false;
        }
        if (endPoint != null) {
            this.endPoint = LatLngUtil.toPathNaviModel(endPoint, NaviPathMarkerType.End_Marker);
            pendingInitialLocate = false;
        }
        if (wayPoints != null && wayPoints.size() > 0) {
            this.wayPoints = LatLngUtil.toPathNaviModels(wayPoints);
            pendingInitialLocate = false;
        }
        refreshMap();
    }

    public final boolean hasStartPoint() {
        return startPoint != null;
    }

    public final boolean hasEndPoint() {
        return endPoint != null;
    }

    /**
     * 是否可以添加途经点
     *
     * @return
     */
    public final boolean canAddWayPoint() {
        // With the cap at 4 and four via points, 4 < 4 is false, so no more points can be added.
        return getWayPoints().size() < maxWayPoints;
    }

    /**
     * 地图点位更新后
     */
    public void refreshMap() {
        List<MapPathNaviModel> ways = getWayPoints();
        // Every marker is destroyed and rebuilt from the fields, so the map always mirrors
        // startPoint, endPoint and wayPoints.
        clearMarkers();
        // 添加起点。终点。途经点
        if (hasStartPoint()) {
            addPointMarker(startPoint, "起");
        }
        if (hasEndPoint()) {
            addPointMarker(endPoint, "终");
        }
        if (ways.size() > 0) {
            for (int i = 0; i < ways.size(); i++) {
                // Titles follow list position, so deleting point 2 of 3 renumbers the old third
                // point as 2.
                addPointMarker(ways.get(i), (i + 1) + "");
            }
        }
        Logger.traceInfo(logTag, "updateMapWhenPointChange marker add finish");
        // 计算路线
        removeRouteOverlay();
        // A route is requested only when both ends exist. Otherwise the camera fits whatever
        // markers are left.
        if (hasStartPoint() && hasEndPoint()) {
            Logger.traceInfo(logTag, "updateMapWhenPointChange calculatePath");
            calculateRoute(startPoint, endPoint, ways);
        } else {
            Logger.traceInfo(logTag, "updateMapWhenPointChange move point to center");
            moveCameraToMarkers();
        }
    }

    public final void addMarkerFromClick(MapPathNaviModel model) {
        Logger.traceInfo(logTag, "addMarkerFromClick 111");
        removeMarker(clickMarker);
        // The model is attached before the window opens, because buildInfoWindow reads it through
        // getObject and returns null without it.
        clickMarker = addPathMarker(model.getMarkerType(), model);
        clickMarker.setObject(model);
        clickMarker.showInfoWindow();
        if (map != null) {
            float zoom = map.getCameraPosition().zoom;
            Logger.traceInfo(logTag, "addMarkerFromClick zoom: " + zoom);
            // Recentres on the new marker at the current zoom rather than zooming in.
            moveCamera(model.oLat(), model.oLon(), zoom);
        }
    }

    public final void addPointMarker(MapPathNaviModel point, String title) {
        // The marker icon comes from the model's type, and the attached model lets the info window
        // and onDelete find the point behind the marker.
        Marker mark = addPointMarker(point.getMarkerType().getMarkerRes(), point, title);
        mark.setObject(point);
        getTempAddMarkers().add(mark);
    }

    /**
     * 移动地图位置,全部点合适显示
     */
    public final void moveCameraToMarkers() {
        // Only placed markers are fitted; the click marker is not part of this list.
        List<Marker> markers = getTempAddMarkers();
        if (markers.size() > 0) {
            List<LatLng> locations = new ArrayList<>();
            for (Marker marker : markers) {
                LatLng loc = marker.getPosition();
                locations.add(loc);
            }
            try {
                // A single marker is centred at the current zoom. Two or more are fitted inside
                // their bounds with a padding of fitPadding, 200 by default.
                if (locations.size() == 1) {
                    zoomToLocation(locations.get(0), map.getCameraPosition().zoom);
                } else {
                    zoomToBounds(locations, fitPadding);
                }
            } catch (Exception e) {
                Logger.errorTrace(logTag, e.getMessage());
            }
        }
    }

    /**
     * 获取点位之间的路线
     */
    public final <T extends PathPoint> void calculateRoute(T startPoint, T endPoint, List<T> wayPoints) {
        Logger.errorTrace(logTag, "开始算路111111111111");
        // Without both ends the user gets a toast and no request is made.
        if (startPoint == null || endPoint == null) {
            ToastUtils.showToast("请设置起点终点");
            return;
        }
        List<NaviLatLng> startPoints = new ArrayList<>();
        List<NaviLatLng> endPoints = new ArrayList<>();
        // Via points keep the order of the list given, which is the order of the numbered markers.
        List<NaviLatLng> wayPs = LatLngUtil.toNaviLatLngs(wayPoints);
        startPoints.add(LatLngUtil.toNaviLatLng(startPoint));
        endPoints.add(LatLngUtil.toNaviLatLng(endPoint));
        Logger.errorTrace(logTag, "开始算路222222222222");
        if (aMapNavi != null) {
            showLoading();
            // When calculateDriveRoute returns false, the request was not started, so the dialog
            // is closed at once. Otherwise one of the result callbacks closes it.
            if (!aMapNavi.calculateDriveRoute(startPoints, endPoints, wayPs, 0)) {
                dismissLoading();
                ToastUtils.showToast("路线计算失败,检查参数情况");
            }
        } else {
            ToastUtils.showToast("路线计算初始化失败");
        }
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult res) {
        Logger.traceDetail(logTag, "onCalculateRouteSuccess");
        dismissLoading();
        // The dialog is closed before drawing, so it goes away even if the result holds an error
        // code.
        handleRouteResult(res);
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult res) {
        Logger.traceDetail(logTag, "onCalculateRouteFailure");
        dismissLoading();
        // Shows the error detail when a result object is present.
        if (res != null) {
            ToastUtils.showToast("路径规划出错" + res.getErrorDetail());
        } else {
            ToastUtils.showToast("路径规划出错");
        }
    }

    /**
     * 添加途经点
     *
     * @param point
     * @param update
     */
    public boolean addWayPoint(MapPathNaviModel point, boolean update) {
        // The cap is checked before tagging, so a rejected point keeps its type. A false return
        // makes onWay skip the callback.
        if (!canAddWayPoint()) {
            return false;
        }
        if (point != null) {
            point.setMarkerTypeTag(NaviPathMarkerType.Way_Marker);
        }
        List<MapPathNaviModel> ways = getWayPoints();
        ways.add(point);
        // setWayPoints passes false so a batch of points causes one refresh instead of one per
        // point.
        if (update) {
            refreshMap();
        }
        return true;
    }

    /**
     * click标记 和 (起点 终点  途经点)标记
     *
     * @param marker
     */
    public final void removeMarker(Marker marker) {
        if (marker != null) {
            // Closes an open window before destroying its marker.
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            }
            marker.destroy();
        }
    }

    /**
     * 清除click标记及所有点位标注
     */
    public final void clearMarkers() {
        removeMarker(clickMarker);
        List<Marker> markers = getTempAddMarkers();
        for (Marker marker : markers) {
            removeMarker(marker);
        }
        // Emptying the list after destroying the markers means it only ever holds markers that are
        // live on the map.
        markers.clear();
    }

    /**
     * 移除路线
     */
    public final void removeRouteOverlay() {
        if (routeOverLay != null)
            routeOverLay.removeFromMap();
    }

    /**
     * 处理算路结果,成功则画线
     *
     * @param res
     */
    public final void handleRouteResult(AMapCalcRouteResult res) {
        // An error code of 0 counts as success; any other code, or a null result, gives the
        // failure toast.
        if (res != null && res.getErrorCode() == 0) {
            Logger.errorTrace(logTag, "算路成功  画线");
            // The path to draw is read back from the navigator rather than from the result object.
            AMapNaviPath naviPath = aMapNavi.getNaviPath();
            if (naviPath == null) {
                return;
            }
            // 路线高亮显示
            getmRouteOverLay().setAMapNaviPath(naviPath);
            getmRouteOverLay().addToMap();
            // 对路线进行拟合显示
            animateCamera(CameraUpdateFactory.newLatLngBounds(naviPath.getBoundsForPath(), fitPadding), animateDuration,
                    null);
        } else {
            ToastUtils.showToast("路线计算失败,检查参数情况");
        }
    }

    /**
     * Created lazily, so callers can iterate and add without a null check.
     */
    public List<Marker> getTempAddMarkers() {
        if (tempAddMarkers == null) {
            tempAddMarkers = new ArrayList<>();
        }
        return tempAddMarkers;
    }

    /**
     * Created lazily, so canAddWayPoint and refreshMap work before any via point has been set.
     */
    public List<MapPathNaviModel> getWayPoints() {
        if (wayPoints == null) {
            wayPoints = new ArrayList<>();
        }
        return wayPoints;
    }

    public RouteOverLay getmRouteOverLay() {
        if (routeOverLay == null) {
            // Built once against the current map; the start, end and way point bitmaps are set to
            // null.
            routeOverLay = new RouteOverLay(map, null, getContext());
            routeOverLay.setStartPointBitmap(null);
            routeOverLay.setEndPointBitmap(null);
            routeOverLay.setWayPointBitmap(null);
        }
        return routeOverLay;
    }

    /**
     * Returns the drawn route's coordinate list as JSON. The result is an empty string when no
     * route has been drawn or any step throws.
     */
    public String getPlanPoints() {
        String strLatlngs = "";
        try {
            List<NaviLatLng> latLngs = getmRouteOverLay().getAMapNaviPath().getCoordList();
            strLatlngs = JsonUtils.toJson(latLngs, false);
        } catch (Exception e) {
        }
        return strLatlngs;
    }

    public MapPathNaviModel getEndPoint() {
        return endPoint;
    }

    public MapPathNaviModel getStartPoint() {
        return startPoint;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the navigator when the view is destroyed.
        if (aMapNavi != null) {
            aMapNavi.destroy();
        }
    }

    public final void showLoading() {
        // A new dialog is created and shown on every call.
        loadingDialog = LoadingDialogFragment.newInstance();
        loadingDialog.setBackKeyDownAction(1);
        loadingDialog.showInActivity(getContext());
    }

    public final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissDelayed();
        }
    }

    /**
     * Fired only from the info-window actions in buildInfoWindow, never from the public setters,
     * so hosts learn only of the user's own changes.
     */
    public interface PointChangeCallback {
        void onWayPointsChanged(List<MapPathNaviModel> wayPoints);

        void onStartPointChanged(MapPathNaviModel startPoint);

        void onEndPointChanged(MapPathNaviModel endPoint);
    }

    public final View buildInfoWindow(Marker marker) {
        MapInfoWindowView view = new MapInfoWindowView(getContext());
        view.setOnMapInfoFuncClick(new MapInfoWindowView.FuncClickListener() {
            @Override
            public void onEnd(MapPathNaviModel tempLocation) {
                // The callback receives the field after setEndPoint has tagged it and redrawn the
                // map.
                setEndPoint(tempLocation);
                if (callback != null) {
                    callback.onEndPointChanged(endPoint);
                }
            }

            @Override
            public void onWay(MapPathNaviModel tempLocation) {
                // Redraws at once, and the callback fires only if the cap accepted the point.
                boolean add = addWayPoint(tempLocation, true);
                // 回调
                if (callback != null && add) {
                    callback.onWayPointsChanged(getWayPoints());
                }
            }

            @Override
            public void onStart(MapPathNaviModel tempLocation) {
                setStartPoint(tempLocation);
                if (callback != null) {
                    callback.onStartPointChanged(startPoint);
                }
            }

            @Override
            public void onDelete(MapPathNaviModel tempLocation) {
                // The marker type decides which field is cleared. A click-marker model matches no
                // branch and only triggers the redraw below.
                if (tempLocation.getMarkerType() == NaviPathMarkerType.Start_Marker) {
                    startPoint = null;
                    if (callback != null) {
                        callback.onStartPointChanged(null);
                    }
                } else if (tempLocation.getMarkerType() == NaviPathMarkerType.End_Marker) {
                    endPoint = null;
                    if (callback != null) {
                        callback.onEndPointChanged(null);
                    }
                } else if (tempLocation.getMarkerType() == NaviPathMarkerType.Way_Marker) {
                    // The via point is removed through List.remove(Object), so it is matched with
                    // the model's equals.
                    getWayPoints().remove(tempLocation);
                    // 回调
                    if (callback != null) {
                        callback.onWayPointsChanged(getWayPoints());
                    }
                }
                // Redrawing renumbers the remaining via points and either recomputes the route or
                // fits the camera.
                refreshMap();
            }
        });
        MapPathNaviModel tempLocation = (MapPathNaviModel) marker.getObject();
        // A marker without an attached model gets no custom view.
        if (tempLocation == null) {
            return null;
        } else if (tempLocation.getMarkerType() != NaviPathMarkerType.Click_Marker) {
            Logger.errorTrace(logTag, "info marker can delete");
            view.setDeleteVisible(true);
            view.setStartVisible(false);
            view.setEndVisible(false);
            view.setWayVisible(false);
        } else {
            Logger.errorTrace(logTag, "info marker add");
            view.setDeleteVisible(false);
            // Start and end are offered only while unset, and a via point only when both ends
            // exist and the cap is not reached.
            view.setStartVisible(!hasStartPoint());
            view.setEndVisible(!hasEndPoint());
            view.setWayVisible(hasStartPoint() && hasEndPoint() && canAddWayPoint());
        }
        // Hands the model to the view, and the view passes it back into the listener above.
        view.setTempLocation(tempLocation);
        return view;
    }

    /**
     * The traffic-facility, cross and lane callbacks below are required by AMapNaviListener and do
     * nothing here.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infoArray) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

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

    /**
     * These int-based route callbacks are empty; route results are handled by the
     * AMapCalcRouteResult overloads above.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    /**
     * The guidance, location and status callbacks from here on are empty as well.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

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
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    /**
     * This last interface method is also left empty.
     */
    @Override
    public void onPlayRing(int i) {

    }
}
