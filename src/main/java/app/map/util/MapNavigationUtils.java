/*
 * Sends the user to directions in an installed map app or a web page, converts coordinates between
 * gcj02 and bd09 form, and builds AMap static map image URLs. startNavigation picks a target in a
 * fixed order: the AMap app first, then the baidumap app (with coordinates passed through
 * gcj02ToBd09), then the AMap web page in a browser. Each launcher catches and prints its own
 * exceptions, so a failed launch returns silently.
 */
package app.map.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import app.core.Logger;

public class MapNavigationUtils {
    /**
     * Scale applied to coordinates inside the small sine and cosine perturbation terms of both
     * conversions.
     */
    public static final double X_PI = 52.35987755982988;

    public static String buildStaticMapUrl(double lat, double lng, String oLocAK, String imageSize) {
        // A null or empty size falls back to 474*220; buildDefaultStaticMapUrl relies on this by
        // passing an empty string.
        if (TextUtils.isEmpty(imageSize)) {
            imageSize = "474*220";
        }
        String url = "https://restapi.amap.com/v3/staticmap?location=%s,%s&size=%s&markers=mid,,A:%s,%s&key=%s";
        // The API takes longitude before latitude, for both the centre and the single marker.
        // oLocAK fills the key parameter unencoded.
        return String.format(url, lng, lat, imageSize, lng, lat, oLocAK);
    }

    public static String buildDefaultStaticMapUrl(double lat, double lng, String oLocAK) {
        return buildStaticMapUrl(lat, lng, oLocAK, "");
    }

    public static LatLng gcj02ToBd09(double gg_lat, double gg_lon) {
        double x = gg_lon, y = gg_lat;
        // Works in polar form: z is the radius and theta the angle of (lon, lat), each nudged by a
        // term that depends on the other coordinate. Fixed offsets of 0.0065 and 0.006 are added
        // after converting back.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lon);
    }

    public static LatLng bd09ToGcj02(double bd_lat, double bd_lon) {
        // Undoes gcj02ToBd09 in reverse order: the offsets are removed first, then the
        // perturbations are subtracted. Because the perturbations are evaluated on the shifted
        // point, the round trip is close but not exact.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gg_lon = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lon);
    }


    public static void startNavigation(double lat, double lng, String descrip, Context context) {
        // Logs the destination before choosing a handler, so the request is recorded even when no
        // launch succeeds.
        Logger.traceLog("navi", "lat: " + lat + " lng:" + lng + " desc:" + descrip);
        if (MapAppUtils.isAmapInstalled(context)) {
            openAmapRoute(lat, lng, descrip, context);
        } else if (MapAppUtils.isBaiduMapInstalled(context)) {
            openBaiduNavigation(lat, lng, descrip, context);
        } else {
            openAmapWebNavigation(lat, lng, descrip, context);
        }
    }

    public static void openAmapRoute(double lat, double lng, String descrip, Context context) {
        try {
            // Latitude and longitude are inserted as-is; only the destination name is URI-encoded,
            // so its text cannot break the query string.
            Intent uriIntent =
                    Intent.getIntent("androidamap://route?sourceApplication=softname&sname=我的位置&dlat="
                            + lat + "&dlon="
                            + lng + "&dname="
                            + Uri.encode(descrip) + "&dev=0&m=0&t=1");
            context.startActivity(uriIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openAmapWebNavigation(double lat, double lng, String descrip, Context context) {
        try {
            // The web URL orders the destination as longitude, latitude, then name.
            String urlString = "http://uri.amap.com/navigation?to=" + lng + "," + lat
                    + "," + Uri.encode(descrip)
                    + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0";
            Uri uri = Uri.parse(urlString);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static void openBaiduNavigation(double lat, double lng, String descrip, Context context) {
        try {
            Intent intent = new Intent();
            // This URI gets converted coordinates, while the two AMap launchers pass lat and lng
            // unchanged.
            LatLng bdLatlng = gcj02ToBd09(lat, lng);
            String msg = "baidumap://map/direction?destination=name:"
                    + Uri.encode(descrip) + "|latlng:" + bdLatlng.latitude + "," + bdLatlng.longitude
                    + "&mode=transit&sy=3&index=0&target=1";

            intent.setData(Uri.parse(msg));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same line distance as MapMathUtils.calculateDistance, for callers that already hold LatLng
     * values.
     */
    public static float calculateDistance(LatLng startCoordinate,
                                          LatLng endCoordinate) {
        return AMapUtils.calculateLineDistance(startCoordinate, endCoordinate);
    }

}
