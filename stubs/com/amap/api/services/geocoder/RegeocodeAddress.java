// Stand-in for the AMap (Gaode) search SDK's RegeocodeAddress: the address of the nearest known place,
// the places within the query radius as its AOIs (nearest first).
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    String formatAddress = "", province = "", city = "", district = "";
    final List<AoiItem> aois = new ArrayList<>();
    final List<RegeocodeRoad> roads = new ArrayList<>();
    StreetNumber streetNumber;

    public List<AoiItem> getAois() {
        return aois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public List<RegeocodeRoad> getRoads() {
        return roads;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }
}
