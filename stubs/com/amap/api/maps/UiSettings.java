// Stand-in for the AMap (Gaode) map SDK's UiSettings: the map's control switches, kept as state.
package com.amap.api.maps;

public class UiSettings {
    boolean myLocationButton = true, zoomControls = true, zoomGestures = true, scrollGestures = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }
}
