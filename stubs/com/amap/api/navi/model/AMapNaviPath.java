// Stand-in for the AMap (Gaode) navigation SDK's AMapNaviPath: a calculated route, as its list of points.
package com.amap.api.navi.model;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import java.util.List;

public class AMapNaviPath {
    private final List<NaviLatLng> coords;

    public AMapNaviPath(List<NaviLatLng> coords) {
        this.coords = coords;
    }

    public List<NaviLatLng> getCoordList() {
        return coords;
    }

    public LatLngBounds getBoundsForPath() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (NaviLatLng p : coords) {
            builder.include(new LatLng(p.getLatitude(), p.getLongitude()));
        }
        return builder.build();
    }
}
