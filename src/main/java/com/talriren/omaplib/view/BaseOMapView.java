/*
 * A RelativeLayout that inflates a map layout, configures the AMap it holds and tracks the
 * device's current address. Construction runs initView, which finds the MapView before setupMap
 * asks it for the map, turns on the my-location layer and registers this view for location
 * changes. Each non-null location fix starts a reverse geocode, and a successful result replaces
 * currentLocation and goes to the optional LocationChangeListener. The host must forward its
 * lifecycle calls, and may add a bottom-left locate button that recenters on the last known
 * address.
 */
package com.talriren.omaplib.view;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.geocoder.GeocodeResult;
import com.talriren.omaplib.R;
import com.talriren.omaplib.model.OMapLocationModel;

import app.core.Logger;

import app.core.DensityUtil;

import app.map.util.ReverseGeocoder;

/**
 * 基础地图View
 */

public class BaseOMapView extends RelativeLayout implements
        AMap.OnMapLoadedListener,
        AMap.OnMyLocationChangeListener {

    /**
     * Found in initView; getmAMap dereferences it, so it must be set before any map call.
     */
    public MapView mapView;
    /**
     * Cached map, filled lazily by getmAMap; read it through that getter rather than directly.
     */
    public AMap aMap;

    /*定位按钮增加标志*/
    public boolean isLocationButtonAdd = false;

    /**
     * Last successfully reverse-geocoded location; null until the first success unless
     * getoMapLocationModel has created an empty placeholder.
     */
    public OMapLocationModel currentLocation;
    public LocationChangeListener mLocationChangeListener;

    /**
     * Returns a fresh style on each call, with location type 6 and a 1000 × 15 = 15000 ms
     * interval; both setupMap and setLocationStyle start from it.
     */
    public MyLocationStyle getMyLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(6);
        myLocationStyle.interval(1000 * 15);
        return myLocationStyle;
    }


    public AMap getmAMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        return aMap;
    }

    public UiSettings getSetting() {
        return getmAMap().getUiSettings();
    }

    /**
     * Returns null for a null position; otherwise places a non-draggable marker with the library's
     * location icon.
     */
    public Marker addMarker(LatLng latLng) {
        if (latLng == null) return null;
        MarkerOptions markerOpt = new MarkerOptions();
        markerOpt.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.orz_location_ico));
        markerOpt.draggable(false);
        markerOpt.position(latLng);
        return getmAMap().addMarker(markerOpt);
    }

    public Marker addMarker(MarkerOptions markerOptions) {
        if (markerOptions != null) {
            return getmAMap().addMarker(markerOptions);
        }
        return null;
    }

    /**
     * This animates over 600 ms rather than jumping, since it delegates to animateCamera.
     */
    public void moveCamera(double lat, double lon, int zoom) {
        animateCamera(new LatLng(lat, lon), zoom);
    }

    public void animateCamera(LatLng latlng, int zoom) {
        getmAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, zoom), 600, null);
    }

    public BaseOMapView(Context context) {
        super(context);
        initView();
    }

    public BaseOMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseOMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * 初始化view
     */
    public final void initView() {
        // Inflating first attaches the layout so findViewById can find the MapView; setupMap then
        // relies on it being non-null.
        inflate(getContext(), R.layout.orz_map_view, this);
        mapView = findViewById(R.id.orz_base_map);
        setupMap();
    }

    /**
     * 绘制定位按钮
     */
    public final View createLocateButton(OnClickListener onClickListener) {
        // Builds a 46 dp square icon pinned bottom-left, with a 9 dp left margin and a 12 dp
        // bottom margin. A null listener gets a default that zooms to 16 on the current location,
        // but only when that location is valid, so before the first geocode a tap does nothing.
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.orz_map_location_btn_icon);
        imageView.setOnClickListener(onClickListener == null ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getoMapLocationModel().isLocationValid()) {
                    moveCamera(getoMapLocationModel().oLat(), getoMapLocationModel().oLon(), 16);
                }
            }
        } : onClickListener);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.height = DensityUtil.dpToPx(getContext(), 46);
        layoutParams.width = DensityUtil.dpToPx(getContext(), 46);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(ALIGN_PARENT_LEFT);
        layoutParams.setMargins(DensityUtil.dpToPx(getContext(), 9), 0, 0, DensityUtil.dpToPx(getContext(), 12));
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }


    public final void setupMap() {
        // The built-in location button and zoom controls are turned off while zoom and scroll
        // gestures stay on; the camera then jumps straight to zoom 17 without animation.
        getmAMap().setMyLocationStyle(getMyLocationStyle());
        getmAMap().getUiSettings().setMyLocationButtonEnabled(false);
        getmAMap().setMyLocationEnabled(true);
        getmAMap().setOnMyLocationChangeListener(this);
        getmAMap().setOnMapLoadedListener(this);
        getmAMap().setMapType(AMap.MAP_TYPE_NORMAL);

        getmAMap().getUiSettings().setZoomControlsEnabled(false);
        getmAMap().getUiSettings().setZoomGesturesEnabled(true);
        getmAMap().getUiSettings().setScrollGesturesEnabled(true);


        getmAMap().moveCamera(CameraUpdateFactory.zoomTo(17));
    }

    @Override
    public void onMapLoaded() {

    }


    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            Logger.errorTrace("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
            try {
                Logger.traceDetail("amap", "regeocodeSearch");
                // Each fix issues its own request with radius 50. Only successful replies touch
                // currentLocation, so a failed lookup keeps the previous address, and exceptions
                // thrown while building or sending the request are logged and dropped.
                ReverseGeocoder.create(getContext()).setLatitude(location.getLatitude()).setLongitude(location.getLongitude()).setRadius(50)
                        .setListener(new ReverseGeocoder.ReverseGeocodeListener() {
                            @Override
                            public void onReGeocodeBack(int code, OMapLocationModel model, String msg, boolean success) {
                                if (success) {
                                    currentLocation = model;
                                    if (mLocationChangeListener != null) {
                                        mLocationChangeListener.onLocationUpdated(currentLocation);
                                    }
                                }
                            }

                            @Override
                            public void onGeocodeBack(int code, GeocodeResult geocodeQuery) {

                            }
                        }).requestAddress();
            } catch (Exception e) {
                Logger.errorTrace("amap", "regeocodeSearch " + e.getMessage());
            }
        } else {
            Logger.errorTrace("amap", "定位失败");
        }
    }


    /**
     * 设置定位状态，默认配置为定位类型 6，间隔 15s
     */
    public void setLocationStyle(int STATUS, long refreshInterval) {
        // Starts from the defaults, then overwrites both type and interval, so the style set on
        // the map reflects only the arguments given.
        MyLocationStyle myLocationStyle = getMyLocationStyle();
        myLocationStyle.myLocationType(STATUS);
        myLocationStyle.interval(refreshInterval);
        getmAMap().setMyLocationStyle(myLocationStyle);
    }


    /**
     * 添加定位按钮
     */
    public void addLocateButton(OnClickListener onClickListener) {
        // Guarded by a flag that this class never clears, so later calls are ignored even with a
        // different listener.
        if (isLocationButtonAdd) return;
        addView(createLocateButton(onClickListener));
        isLocationButtonAdd = true;
    }

    /**
     * Forwards the saved state to the MapView; the host calls it from its own onCreate.
     */
    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
    }

    /**
     * 保证地图运行，生命周期相关代码
     */
    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void saveState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    public void onDestroy() {
        mapView.onDestroy();
    }

    /**
     * Only one listener is held; setting another replaces it, and null stops notifications.
     */
    public void setOnOMapLocationChangeListener(LocationChangeListener mLocationChangeListener) {
        this.mLocationChangeListener = mLocationChangeListener;
    }

    /**
     * Creates and keeps an empty placeholder when nothing has been geocoded yet, so callers never
     * get null; the placeholder fails isLocationValid.
     */
    public OMapLocationModel getoMapLocationModel() {
        if (currentLocation == null) {
            currentLocation = new OMapLocationModel();
        }
        return currentLocation;
    }


    /*位置更新监听*/
    public interface LocationChangeListener {
        void onLocationUpdated(OMapLocationModel result);
    }
}
