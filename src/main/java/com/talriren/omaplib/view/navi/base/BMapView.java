/*
 * Supplies BAMapOperateView with the map of a MapView inflated from a layout, and forwards each
 * host lifecycle call to that MapView. The null checks only guard against the layout lacking the
 * view.
 */
package com.talriren.omaplib.view.navi.base;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.talriren.omaplib.R;

public class BMapView extends BAMapOperateView {

    /**
     * Assigned in createMap during the superclass constructor; it must keep having no initializer,
     * or that assignment would be overwritten back to null.
     */
    public MapView mapView;

    public BMapView(Context context) {
        super(context);
    }

    public BMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public AMap createMap() {
        LayoutInflater.from(getContext()).inflate(R.layout.orz_b_map_view, this);
        mapView = findViewById(R.id.orz_b_map);
        return mapView.getMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
