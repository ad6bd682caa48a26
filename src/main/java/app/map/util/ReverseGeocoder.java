/*
 * Looks up a street address for one coordinate with the AMap GeocodeSearch service and hands the
 * outcome to a ReverseGeocodeListener. Callers configure it builder-style through create and the
 * set* methods, then call requestAddress, which issues an asynchronous query. The reverse-geocode
 * callback runs parseRegeocodeResult, which packs the result into an OMapLocationModel together
 * with this object's latitude and longitude. Forward-geocode callbacks reach the listener
 * untouched.
 */
package app.map.util;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.amap.api.services.geocoder.StreetNumber;
import com.talriren.omaplib.model.OMapLocationModel;

import java.util.List;

import app.core.Logger;

public class ReverseGeocoder {
    /**
     * Together with longitude, the pair (0.0, 0.0) counts as unset and makes requestAddress do
     * nothing.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    /**
     * Search radius handed to RegeocodeQuery; it stays 50 unless setRadius changes it.
     */
    public float radius = 50;
    public ReverseGeocodeListener listener;
    public Context context;

    public ReverseGeocoder(Context context) {
        this.context = context;
    }

    /**
     * Returns silently, with no callback, when context or listener is null or no coordinate has
     * been set, so the listener only hears about requests that were actually sent.
     */
    public void requestAddress() {
        if (context == null) {
            return;
        }
        if (latitude == 0.0 && longitude == 0.0) {
            return;
        }

        if (listener == null) {
            return;
        }

        LatLonPoint point = new LatLonPoint(latitude, longitude);
        try {

            // A new GeocodeSearch is made per request. Its constructor may throw AMapException,
            // which is printed and ends the request with no callback.
            GeocodeSearch geocodeSearch = new GeocodeSearch(context);
            geocodeSearch.setOnGeocodeSearchListener(
                    new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                            Logger.traceDetail("ocean", "onGeocodeSearched");
                            // listener is read again when the result arrives, so clearing it with
                            // setListener(null) in the meantime drops the result.
                            if (listener != null) {
                                listener.onGeocodeBack(i, geocodeResult);
                            }
                        }

                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                            Logger.traceDetail("ocean", "onRegeocodeSearched");
                            if (listener != null) {
                                parseRegeocodeResult(regeocodeResult, i);
                            }
                        }
                    });


            // GeocodeSearch.AMAP declares the query point to be in the AMap coordinate system.
            RegeocodeQuery query = new RegeocodeQuery(point, radius, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires a non-null listener, since every branch calls it without checking. A status other
     * than 1000, a null result or a missing address each ends in one failure callback with a null
     * model.
     */
    public final void parseRegeocodeResult(RegeocodeResult regeocodeResult, int i) {
        if (i != 1000) {
            listener.onReGeocodeBack(i, null, "反地理位置失败", false);
            return;
        }
        if (regeocodeResult == null) {
            listener.onReGeocodeBack(i, null, "获取地理位置失败", false);
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        if (regeocodeAddress == null) {
            listener.onReGeocodeBack(i, null, "获取地理位置信息失败", false);
            return;
        }
        OMapLocationModel neLocation = new OMapLocationModel();
        // Only the first AOI supplies the title and only the first road supplies the road name;
        // empty or null lists leave those model fields unset.
        List<AoiItem> aoiItemList = regeocodeAddress.getAois();
        if (aoiItemList != null && aoiItemList.size() > 0) {
            AoiItem aoiItem = aoiItemList.get(0);
            neLocation.addressTitle = aoiItem.getAoiName();
        }
        neLocation.address = regeocodeAddress.getFormatAddress();
        // Coordinates come from this object's fields at callback time, not from the result, so
        // changing them after requestAddress changes what is reported.
        neLocation.latitude = latitude;
        neLocation.longitude = longitude;
        neLocation.province = regeocodeAddress.getProvince();
        neLocation.city = regeocodeAddress.getCity();
        neLocation.district = regeocodeAddress.getDistrict();
        List<RegeocodeRoad> roadItemList = regeocodeAddress.getRoads();
        if (roadItemList != null && roadItemList.size() > 0) {
            RegeocodeRoad regeocodeRoad = roadItemList.get(0);
            if (regeocodeRoad != null) {
                neLocation.road = regeocodeRoad.getName();
            }
        }

        StreetNumber streetNumber = regeocodeAddress.getStreetNumber();
        if (streetNumber != null) {
            neLocation.streetNumber = streetNumber.getNumber();
        }
        Logger.traceDetail("ocean", "regeocodeSearchedOperate " + neLocation.toString());
        // On success the filled model is passed together with the text of its oAddress() as the
        // address argument.
        listener.onReGeocodeBack(i, neLocation, neLocation.oAddress(), true);
    }

    public static ReverseGeocoder create(Context context) {
        return new ReverseGeocoder(context);
    }

    public ReverseGeocoder setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public ReverseGeocoder setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public ReverseGeocoder setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public ReverseGeocoder setListener(ReverseGeocodeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The int argument is the status code from GeocodeSearch. onReGeocodeBack's success flag is
     * true only on the path that built a model.
     */
    public interface ReverseGeocodeListener {
        void onGeocodeBack(int i, GeocodeResult geocodeResult);

        void onReGeocodeBack(int i, OMapLocationModel neLocation, String address, boolean success);
    }
}
