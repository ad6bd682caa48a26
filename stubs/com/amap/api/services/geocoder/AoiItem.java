// Stand-in for the AMap (Gaode) search SDK's AoiItem: a named area around the geocoded point.
package com.amap.api.services.geocoder;

public class AoiItem {
    private final String name;

    AoiItem(String name) {
        this.name = name;
    }

    public String getAoiName() {
        return name;
    }
}
