// Stand-in for the AMap (Gaode) map SDK's Marker: a point drawn on the map, kept as state by its AMap, which
// shows its info window.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private LatLng position;
    private Object object;
    private boolean infoWindowShown;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
        this.position = options.position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        map.hideInfoWindow(this);
    }

    public void destroy() {
        hideInfoWindow();
        map.markers.remove(this);
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    /** For the stand-in map: the icon's size in pixels (0 without one), for taps and the info window. */
    public int iconWidth() {
        return options.icon == null || options.icon.bitmap == null ? 0 : options.icon.bitmap.getWidth();
    }

    public int iconHeight() {
        return options.icon == null || options.icon.bitmap == null ? 0 : options.icon.bitmap.getHeight();
    }
}
