// Stand-in for the AMap (Gaode) map SDK's AMap (the native map): keeps the camera, markers and polylines as
// state and tells its listeners of changes. With my-location on, it reads the position setting of the stand-in
// location client (when the location permission is granted) every style interval while its view is resumed.
package com.amap.api.maps;

import android.location.Location;
import android.view.MotionEvent;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface CancelableCallback {
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.908823, 116.39747), 10);
    private MyLocationStyle style = new MyLocationStyle().interval(2000);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled, resumed, loaded;
    private final Runnable tick = this::fix;
    private OnMapLoadedListener loadedListener;
    private OnMyLocationChangeListener myLocationListener;
    private OnCameraChangeListener cameraListener;
    private OnMapTouchListener touchListener;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.style = style;
        locate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        locate();
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void moveCamera(CameraUpdate update) {
        moveTo(update.applyTo(camera), true);
    }

    /** The camera is at its target at once; the move finishes when the animation's time is up. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        CameraPosition to = update.applyTo(camera);
        moveTo(to, false);
        view.postDelayed(() -> {
            if (camera == to) moveTo(to, true);
        }, durationMs);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options);
        polylines.add(line);
        view.invalidate();
        return line;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) {
        myLocationListener = l;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener l) {
        loadedListener = l;
        if (loaded && l != null) l.onMapLoaded();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener l) {
        cameraListener = l;
    }

    public void setOnMapTouchListener(OnMapTouchListener l) {
        touchListener = l;
    }

    private void moveTo(CameraPosition to, boolean finished) {
        camera = to;
        view.invalidate();
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            if (finished) cameraListener.onCameraChangeFinish(camera);
        }
    }

    void loaded() {
        loaded = true;
        if (loadedListener != null) loadedListener.onMapLoaded();
    }

    void resume() {
        resumed = true;
        locate();
    }

    void pause() {
        resumed = false;
        locate();
    }

    void touched(MotionEvent event) {
        if (touchListener != null) touchListener.onTouch(event);
    }

    void drag(float dx, float dy) {
        if (!uiSettings.scrollGestures) return;
        Projection p = getProjection();
        moveTo(new CameraPosition(p.fromScreenLocation(new android.graphics.Point(view.getWidth() / 2 + (int) dx, view.getHeight() / 2 + (int) dy)), camera.zoom), false);
    }

    void dragEnd() {
        moveTo(camera, true);
    }

    private void locate() {
        view.removeCallbacks(tick);
        if (myLocationEnabled && resumed) view.post(tick);
    }

    private void fix() {
        double[] pos = AMapLocationClient.settingPosition(view.getContext());
        if (pos != null && myLocationListener != null
                && view.getContext().checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            Location location = new Location("lbs");
            location.setLatitude(pos[0]);
            location.setLongitude(pos[1]);
            myLocationListener.onMyLocationChange(location);
        }
        view.postDelayed(tick, Math.max(1000, style.interval()));
    }
}
