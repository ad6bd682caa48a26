// Stand-in for the AMap (Gaode) search SDK's PoiItem: one place found, its address as the snippet.
package com.amap.api.services.core;

public class PoiItem {
    private final PlaceData.Place place;

    public PoiItem(PlaceData.Place place) {
        this.place = place;
    }

    public String getTitle() {
        return place.name;
    }

    public String getSnippet() {
        return place.road + place.number;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.lat, place.lon);
    }

    @Override
    public String toString() {
        return place.name;
    }
}
