/*
 * Draws routes on a TextureMapView-based map as width-20, round-joined polylines, either in a
 * solid color or with a drawable texture. Path-point lists are converted with LatLngUtil and then
 * drawn through drawPolyline without auto-zoom, so callers move the camera themselves, for
 * instance with zoomToBounds. Markers show their snippet in a custom info window.
 */
package com.talriren.omaplib.view.navi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.talriren.omaplib.R;
import com.talriren.omaplib.view.navi.base.BTextureMapView;

import java.util.List;

import app.map.model.PathPoint;

import app.map.util.LatLngUtil;

public class TMapPathDrawView extends BTextureMapView {

    public TMapPathDrawView(Context context) {
        super(context);
    }

    public TMapPathDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public final Polyline drawColorPolyline(List<LatLng> pointList, int color) {
        PolylineOptions options = new PolylineOptions();
        options.addAll(pointList)
                .width(20f)
                .color(color)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound);
        // Returns null when the map was never created, as drawPolyline does.
        return drawPolyline(options, false, 0);
    }

    public final Polyline drawTexturePolyline(List<LatLng> pointList, int textureId) {
        PolylineOptions options = new PolylineOptions();
        options.addAll(pointList)
                .width(20f)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(textureId))
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound);
        return drawPolyline(options, false, 0);
    }

    public final <T extends PathPoint> Polyline drawColorPathPoints(List<T> points, int color) {
        // A null or empty list returns null before the map is touched; otherwise the points are
        // converted and drawn as a solid-color line.
        if (points == null || points.size() < 1) {
            return null;
        }
        List<LatLng> pointLatLngs = LatLngUtil.toLatLngList(points);
        return drawColorPolyline(pointLatLngs, color);
    }

    public final <T extends PathPoint> Polyline drawTexturePathPoints(List<T> points, int textureId) {
        if (points == null || points.size() < 1) {
            return null;
        }
        List<LatLng> pointLatLngs = LatLngUtil.toLatLngList(points);
        return drawTexturePolyline(pointLatLngs, textureId);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return buildInfoWindow(marker);
    }

    /**
     * Returning true marks the click as handled, so the SDK's default marker-click handling does
     * not run.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }

    /**
     * Fills the layout's text with the marker's snippet, which addPointMarker and addPathMarker
     * set to the point's address; a null marker leaves the text as the layout defines it.
     */
    public View buildInfoWindow(final Marker marker) {
        View view = View.inflate(getContext(), R.layout.orz_default_map_info_view, null);
        TextView textView = view.findViewById(R.id.orz_default_info_address_text);
        if (marker != null) {
            textView.setText(marker.getSnippet());
        }
        return view;
    }

    @Override
    public void setupMap() {
        super.setupMap();
    }
}
