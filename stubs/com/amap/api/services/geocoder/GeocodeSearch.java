// Stand-in for the AMap (Gaode) search SDK's GeocodeSearch (reverse geocoding is a server call): answers
// from the stand-in's place data. The address is that of the nearest place within 50 km (none farther
// out); code 1000 is success, as in the SDK.
package com.amap.api.services.geocoder;

import android.content.Context;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceData;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final float MAX_DISTANCE = 50_000;
    private final PlaceData data;
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) throw new AMapException("context is null");
        data = PlaceData.get(context);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        double lat = query.point.getLatitude(), lon = query.point.getLongitude();
        RegeocodeAddress address = new RegeocodeAddress();
        for (PlaceData.Place p : data.byDistance(lat, lon)) {
            float d = p.distanceTo(lat, lon);
            if (d > MAX_DISTANCE) break;
            if (address.streetNumber == null) {
                address.formatAddress = p.formatAddress();
                address.province = p.province;
                address.city = p.city;
                address.district = p.district;
                address.roads.add(new RegeocodeRoad(p.road));
                address.streetNumber = new StreetNumber(p.number);
            }
            if (d <= query.radius) address.aois.add(new AoiItem(p.name));
        }
        OnGeocodeSearchListener l = listener;
        PlaceData.answer(() -> {
            if (l != null) l.onRegeocodeSearched(new RegeocodeResult(address), 1000);
        });
    }
}
