package map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

/**
 * A map view that draws on its map and takes the map's load, click, long-press, marker and
 * info-window events itself.
 */
public interface MapOperator extends AMap.OnMapLoadedListener, AMap.OnMapLongClickListener, AMap.OnMapClickListener,
        AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener {

    UiSettings getSetting();

    /**
     * With autoZoom, the camera then fits the line with paddingDp around it.
     */
    Polyline drawPolyline(PolylineOptions options, boolean autoZoom, float paddingDp);

    void animateCamera(CameraUpdate update, long durationMs, AMap.CancelableCallback callback);

    Marker addMarker(MarkerOptions options);

    void setLocationType(MyLocationStyle style);
}
