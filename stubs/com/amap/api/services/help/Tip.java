// Stand-in for the AMap (Gaode) search SDK's Tip: a suggested place for a typed keyword.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;

public class Tip {
    private final PlaceData.Place place;

    Tip(PlaceData.Place place) {
        this.place = place;
    }

    /**
     * Never null here; the SDK's tips without a location give null.
     */
    public LatLonPoint getPoint() {
        return new LatLonPoint(place.lat, place.lon);
    }

    public String getDistrict() {
        return place.province + place.city + place.district;
    }

    public String getAddress() {
        return place.road + place.number;
    }

    public String getName() {
        return place.name;
    }

    @Override
    public String toString() {
        return "name:" + place.name + " district:" + getDistrict() + " address:" + getAddress();
    }
}
