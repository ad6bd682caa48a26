/*
 * Base for views that get an AMap from a subclass and add drawing, marker and camera helpers on
 * top of it. Each constructor calls createMap, whose subclass inflates a map widget. If that
 * yields a map, setupMap registers this view as the map's listener and sets gestures and the
 * location style. The helpers check the shared map field and skip the map call, returning null
 * where they return something, when it is missing. Camera moves go through animateCamera or
 * animateCameraUpdate, and markers through addMarker.
 */
package com.talriren.omaplib.view.navi.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.talriren.omaplib.R;
import com.talriren.omaplib.util.NaviPathMarkerType;
import com.talriren.omaplib.view.items.PointMarkerItemView;

import app.core.Logger;

import java.util.List;

import map.MapOperator;
import app.map.model.PathPoint;

import app.core.DensityUtil;
import app.map.util.LatLngUtil;

public abstract class BAMapOperateView extends BMapLifecycleView implements MapOperator, AMap.OnMyLocationChangeListener {
    /**
     * Null when createMap returns null; setupMap is then skipped and the helpers below fall back
     * to doing nothing.
     */
    public AMap map;

    public BAMapOperateView(Context context) {
        super(context);
        initMap();
    }

    public BAMapOperateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMap();
    }

    public abstract AMap createMap();

    /**
     * Called from both constructors, so createMap and setupMap run inside the superclass
     * constructor, before any subclass field initializer or constructor body. Subclass fields
     * assigned in createMap must therefore have no initializer, or they would be reset afterwards.
     */
    public final void initMap() {
        this.map = createMap();
        if (map == null) {
            return;
        }
        setupMap();
    }

    /**
     * Registers this view for map load, clicks, long clicks, location changes, info windows and
     * marker clicks. Turns off the built-in location and zoom buttons while keeping zoom and
     * scroll gestures, then applies the location style. It relies on initMap having confirmed map
     * is non-null, and overrides must call super, as TMapPathDrawView does.
     */
    public void setupMap() {
        map.getUiSettings().setMyLocationButtonEnabled(false); //是否显示默认的定位按钮
        map.setMyLocationEnabled(true); //是否可以触发定位
        //监听事件
        map.setOnMapLoadedListener(this);
        map.setOnMapLongClickListener(this);
        map.setOnMapClickListener(this);
        map.setOnMyLocationChangeListener(this);
        map.setInfoWindowAdapter(this);
        map.setOnInfoWindowClickListener(this);
        map.setOnMarkerClickListener(this);
        //普通地图的底图
        map.setMapType(AMap.MAP_TYPE_NORMAL);
        //隐藏地图缩放按键
        map.getUiSettings().setZoomControlsEnabled(false);
        //设置可以缩放地图
        map.getUiSettings().setZoomGesturesEnabled(true);
        //设置可以滑动地图
        map.getUiSettings().setScrollGesturesEnabled(true);

        setupLocationStyle();
    }

    @Override
    public UiSettings getSetting() {
        if (map == null) {
            return null;
        }
        return map.getUiSettings();
    }

    /**
     * Adds the line; when autoZoom is set it also animates the camera to the bounds of the line's
     * points, padded by paddingDp converted to pixels. Returns null without a map.
     */
    @Override
    public Polyline drawPolyline(PolylineOptions options, boolean autoZoom, float paddingDp) {
        if (map == null) {
            return null;
        }
        Polyline polyline = map.addPolyline(options);
        if (autoZoom) {
            animateCameraUpdate(CameraUpdateFactory.newLatLngBounds(LatLngUtil.getBounds(polyline.getPoints()), DensityUtil.dp2px(getContext(), paddingDp)));
        }
        return polyline;
    }

    @Override
    public void animateCamera(CameraUpdate update, long durationMs, AMap.CancelableCallback callback) {
        if (map != null) {
            map.animateCamera(update, durationMs, callback);
        }
    }

    @Override
    public Marker addMarker(MarkerOptions options) {
        if (options == null || map == null) {
            return null;
        }
        return map.addMarker(options);
    }

    /**
     * A null position or missing map gives null and adds nothing.
     */
    public Marker addLocationMarker(LatLng position) {
        if (position == null || map == null) {
            return null;
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.orz_location_ico));
        markerOptions.draggable(false);
        markerOptions.position(position);
        return addMarker(markerOptions);
    }

    /**
     * The icon is a snapshot of a PointMarkerItemView built from the title and number. The snippet
     * carries the point's address, which info windows such as TMapPathDrawView's display. A null
     * pathPoint gives null.
     */
    public Marker addPointMarker(int pointNum, PathPoint pathPoint, String title) {
        if (pathPoint == null) {
            return null;
        }
        PointMarkerItemView markerItemView = new PointMarkerItemView(getContext());
        markerItemView.setContent(title, pointNum);
        LatLng position = new LatLng(pathPoint.oLat(), pathPoint.oLon());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromView(markerItemView));
        markerOptions.title("");
        markerOptions.snippet(pathPoint.oAddress());
        markerOptions.draggable(false);
        markerOptions.position(position);
        return addMarker(markerOptions);
    }

    /**
     * Works like addPointMarker, but the label and image come from type, which must not be null
     * since it is dereferenced unchecked.
     */
    public Marker addPathMarker(NaviPathMarkerType type, PathPoint pathPoint) {
        if (pathPoint == null) {
            return null;
        }
        PointMarkerItemView markerItemView = new PointMarkerItemView(getContext());
        markerItemView.setContent(type.getMarkerLabel(), type.getMarkerRes());
        LatLng position = new LatLng(pathPoint.oLat(), pathPoint.oLon());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromView(markerItemView));
        markerOptions.title("");
        markerOptions.snippet(pathPoint.oAddress());
        markerOptions.draggable(false);
        markerOptions.position(position);
        return addMarker(markerOptions);
    }

    /**
     * Builds, but does not attach, a 46 dp square button for the bottom-left corner of this
     * RelativeLayout, 9 dp from the left and 12 dp from the bottom; the caller adds it. With no
     * listener given, a tap animates to the map's last known location at zoom 16 over 200 ms. It
     * does nothing if there is no map or no fix yet.
     */
    @SuppressLint("ResourceType")
    public View createLocationButton(OnClickListener onClickListener) {
        ImageView button = new ImageView(getContext());
        //按钮休眠时候的背景
        button.setImageResource(R.drawable.orz_map_location_btn_icon);
        button.setOnClickListener(onClickListener == null ? new OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View view) {
                if (map == null) {
                    return;
                }
                Location location = map.getMyLocation();
                // 尚未定位成功时没有位置
                if (location == null) {
                    return;
                }
                moveCamera(location.getLatitude(), location.getLongitude(), 16f);
            }
        } : onClickListener);
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);  //设置的ImageView的ScaleType属性，默认FIT_CENTER
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = DensityUtil.dp2px(getContext(), 46);
        layoutParams.width = DensityUtil.dp2px(getContext(), 46);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.setMargins(DensityUtil.dp2px(getContext(), 9), 0, 0, DensityUtil.dp2px(getContext(), 12));
        button.setLayoutParams(layoutParams);

        return button;
    }

    /**
     * Despite its name it animates, through zoomToLocation, over 200 ms with no completion
     * callback.
     */
    public void moveCamera(double lat, double lon, float toZoom) {
        LatLng latLng = new LatLng(lat, lon);
        zoomToLocation(latLng, toZoom);
    }

    public void zoomToLocation(LatLng latLng, float toZoom) {
        animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, toZoom), 200L, null);
    }

    /**
     * Uses the SDK's default animation duration, unlike zoomToLocation's fixed 200 ms.
     */
    public void animateCameraUpdate(CameraUpdate update) {
        if (map != null) {
            map.animateCamera(update);
        }
    }

    /**
     * Bounds are computed from shapes even when there is no map; the padding is in dp and is
     * converted to pixels.
     */
    public void zoomToBounds(List<LatLng> shapes, float paddingDp) {
        animateCameraUpdate(CameraUpdateFactory.newLatLngBounds(LatLngUtil.getBounds(shapes), DensityUtil.dp2px(getContext(), paddingDp)));
    }

    /**
     * Returning null here and from getInfoContents leaves the SDK's default info window;
     * TMapPathDrawView overrides this one.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        Logger.traceDetail("map_t", "getInfoWindow: ");
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        Logger.traceDetail("map_t", "getInfoContents: ");
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Logger.traceDetail("map_t", "onInfoWindowClick: ");
    }

    /**
     * Returning false lets the SDK's default marker-click handling run, unlike in
     * TMapPathDrawView.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Logger.traceDetail("map_t", "onMarkerClick: ");
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        Logger.traceDetail("map_t", "onMapClick: ");
    }

    @Override
    public void onMapLoaded() {
        Logger.traceDetail("map_t", "onMapLoaded");
    }

    /**
     * This method and onMyLocationChange log by calling toString on their argument, so both expect
     * it to be non-null.
     */
    @Override
    public void onMapLongClick(LatLng latLng) {
        Logger.traceDetail("map_t", "onMapLongClick: " + latLng.toString());
    }

    @Override
    public void onMyLocationChange(Location location) {
        Logger.traceDetail("map_t", "onMyLocationChange: " + location.toString());
    }


    /**
     * Replaces the style applied by setupLocationStyle; does nothing without a map.
     */
    @Override
    public void setLocationType(MyLocationStyle style) {
        if (map != null) {
            map.setMyLocationStyle(style);
        }
    }

    /**
     * 将标记从屏幕顶部同经度处动画移动到其当前位置
     *
     * @param markerToMove 要移动的标记
     * @param toDuration   动画时长（毫秒）
     */
    @Deprecated
    public void animateMarkerTo(final Marker markerToMove, final int toDuration) {
        final Interpolator mInterpolator = new AccelerateInterpolator();
        if (map == null) {
            return;
        }
        // A Handler built with no arguments is bound to the calling thread's Looper, so this
        // method must run on a thread that has one.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final LatLng markertoLL = markerToMove.getPosition();
        final Projection proj = map.getProjection();
        final Point endPointScreenLocal = proj.toScreenLocation(markertoLL);
        // The start point is the top edge of the screen (y = 0) at the marker's current x,
        // converted back to a coordinate.
        final LatLng startLatLng = proj.fromScreenLocation(new android.graphics.Point(endPointScreenLocal.x, 0));
        final long duration = toDuration;
        // Each frame, 16 ms apart, sets the marker to a straight blend of start and target
        // weighted by t. AccelerateInterpolator squares the time fraction, so with a 400 ms
        // duration the marker is a quarter of the way at 200 ms. Posting stops once t reaches 1,
        // which puts the marker exactly on its target.
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = mInterpolator.getInterpolation(Math.min(1f, (float) elapsed / duration));
                double lngNow = t * markertoLL.longitude + (1 - t) * startLatLng.longitude;
                double latNow = t * markertoLL.latitude + (1 - t) * startLatLng.latitude;
                markerToMove.setPosition(new LatLng(latNow, lngNow));
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * Sets location type 5 and a 15000 ms update interval; it runs from setupMap, where map is
     * already non-null.
     */
    public final void setupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //定位蓝点模式
        myLocationStyle.myLocationType(5);
        //设置连续定位模式下的定位间隔，单位为毫秒
        myLocationStyle.interval(15 * 1000);
        if (map != null) {
            map.setMyLocationStyle(myLocationStyle);
        }
    }
}
