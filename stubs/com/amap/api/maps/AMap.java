// Stand-in for the AMap (Gaode) map SDK's AMap (the native map): keeps the camera, markers and polylines as
// state and tells its listeners of changes, taps (on a marker or the map), long presses and info-window clicks;
// a marker's info window is a child view of the map view, above the marker. With my-location on, it reads the
// position setting of the stand-in location client (when the location permission is granted) every style
// interval while its view is resumed.
package com.amap.api.maps;

import android.location.Location;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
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

    /**
     * Empty in this stub, so nothing is ever told when a move ends; the SDK's interface has
     * onFinish and onCancel, called when the animation completes or is cut short.
     */
    public interface CancelableCallback {
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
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
    private OnMapClickListener clickListener;
    private OnMapLongClickListener longClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Location myLocation;
    private Marker infoMarker;
    private View infoWindow;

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
        // Only the style's interval is read here; its other settings, such as the icon and whether
        // the camera follows the fix, are ignored, and the camera never moves to the own location.
        this.style = style;
        locate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        locate();
    }

    public void setMapType(int type) {
        // Only stored; nothing here reads it, while the SDK redraws the map as the satellite,
        // night or other type asked for.
        mapType = type;
    }

    /** The last own location reported, or null before the first. */
    public Location getMyLocation() {
        return myLocation;
    }

    public void moveCamera(CameraUpdate update) {
        moveTo(update.applyTo(camera, view.getWidth(), view.getHeight()), true);
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once and reports the move finished in the same call, where the SDK moves the
        // camera gradually over a default duration.
        moveCamera(update);
    }

    /** The camera is at its target at once; the move finishes when the animation's time is up. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        CameraPosition to = update.applyTo(camera, view.getWidth(), view.getHeight());
        moveTo(to, false);
        view.postDelayed(() -> {
            if (camera == to) moveTo(to, true);
        }, durationMs);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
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

    public void setOnMapClickListener(OnMapClickListener l) {
        clickListener = l;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener l) {
        longClickListener = l;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        markerClickListener = l;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener l) {
        infoWindowClickListener = l;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** For the stand-in Marker: its info window, the adapter's view (else its contents, else the title and snippet), above it, one at a time. */
    public void showInfoWindow(Marker marker) {
        if (infoMarker != null && infoMarker != marker) infoMarker.hideInfoWindow();
        hideInfoWindow(marker);
        View v = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (v == null && infoWindowAdapter != null) v = infoWindowAdapter.getInfoContents(marker);
        if (v == null) {
            TextView text = new TextView(view.getContext());
            text.setText((marker.getTitle() == null ? "" : marker.getTitle()) + (marker.getSnippet() == null ? "" : "\n" + marker.getSnippet()));
            v = text;
        }
        v.setOnClickListener(c -> {
            if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
        });
        infoMarker = marker;
        infoWindow = v;
        view.addView(v, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        placeInfoWindow();
    }

    /** For the stand-in Marker. */
    public void hideInfoWindow(Marker marker) {
        if (marker == null || marker != infoMarker) return;
        view.removeView(infoWindow);
        infoMarker = null;
        infoWindow = null;
    }

    private void placeInfoWindow() {
        if (infoWindow == null) return;
        infoWindow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        android.graphics.Point p = getProjection().toScreenLocation(infoMarker.getPosition());
        infoWindow.setTranslationX(p.x - infoWindow.getMeasuredWidth() / 2f);
        infoWindow.setTranslationY(p.y - infoMarker.iconHeight() - infoWindow.getMeasuredHeight());
    }

    /** A tap: on the topmost marker whose icon (anchored at its bottom centre) holds the point, else on the map. */
    void tapped(float x, float y) {
        Projection p = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            android.graphics.Point at = p.toScreenLocation(m.getPosition());
            if (Math.abs(x - at.x) <= Math.max(m.iconWidth() / 2, 24) && y <= at.y + 12 && y >= at.y - Math.max(m.iconHeight(), 36)) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(m)) m.showInfoWindow();
                return;
            }
        }
        if (clickListener != null) clickListener.onMapClick(p.fromScreenLocation(new android.graphics.Point((int) x, (int) y)));
    }

    void longPressed(float x, float y) {
        if (longClickListener != null) longClickListener.onMapLongClick(getProjection().fromScreenLocation(new android.graphics.Point((int) x, (int) y)));
    }

    private void moveTo(CameraPosition to, boolean finished) {
        camera = to;
        placeInfoWindow();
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
        // Without a set position or the permission nothing is reported, where the SDK still calls
        // the listener with a location whose extras carry the error code.
        if (pos != null && view.getContext().checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            Location location = new Location("lbs");
            location.setLatitude(pos[0]);
            location.setLongitude(pos[1]);
            // Empty in this stub; the SDK puts the error code, error info and location type in
            // these extras, so reads of those keys here get the Bundle defaults, 0 for an int.
            location.setExtras(new android.os.Bundle());
            myLocation = location;
            if (myLocationListener != null) myLocationListener.onMyLocationChange(location);
        }
        view.postDelayed(tick, Math.max(1000, style.interval()));
    }
}
