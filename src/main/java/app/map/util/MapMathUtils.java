/*
 * Geographic helpers for the map screens, all static and stateless. formatDistance turns a metre
 * count into a display string. calculateBearing and calculateDistance compare two NaviLatLng
 * points, and interpolatePoint moves along the straight segment between them using
 * calculateDistance. lonLatToPixel projects a coordinate onto a square Web Mercator pixel grid,
 * using the constants below and clamp.
 */
package app.map.util;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.MapProjection;

public class MapMathUtils {
    /**
     * Latitude limit at which the Mercator map becomes square; lonLatToPixel clamps to it, which
     * also keeps the log in its y formula finite near the poles.
     */
    public static final double MIN_LATITUDE = -85.0511287798;
    public static final double MAX_LATITUDE = 85.0511287798;
    public static final double MIN_LONGITUDE = -180;
    public static final double MAX_LONGITUDE = 180;
    public static final int TILE_SIZE = 256;
    public static final int MIN_ZOOM = 0;
    public static final int MAX_ZOOM = 20;
    public static final int EARTH_RADIUS = 6378137;
    /**
     * Equals 2π times EARTH_RADIUS, the width of the projected world in the same units as the x
     * and y values of lonLatToPixel.
     */
    public static final double EARTH_CIRCUMFERENCE = 40075016.68557849;

    public static String formatDistance(int distance) {
        if (distance == 0) {
            return "0米";
        }
        if (distance < 100) {
            return distance + "米";
        }
        if (distance < 1000) {
            return distance + "米";
        }
        // From 1000 up, integer division drops digits before scaling to kilometres: 1234 becomes
        // 1230 then 1.23, and in the next branch 56789 becomes 56700 then 56.7. From 100000 only
        // whole kilometres remain, so 123456 gives 123. Negative input falls into the metre
        // branch.
        if (distance < 10000) {
            double kDis = (distance / 10 * 10) / 1000.0;
            return kDis + "公里";
        }
        if (distance < 100000) {
            double kDis = (distance / 100 * 100) / 1000.0;
            return kDis + "公里";
        }
        int kDis = distance / 1000;
        return kDis + "公里";
    }

    public static float calculateBearing(NaviLatLng p1, NaviLatLng p2) {

        // Stays 0 when projection throws, so a failed call returns the same value as a bearing of
        // 0.
        float angle = 0;
        try {
            IPoint pixS = new IPoint();
            IPoint pixE = new IPoint();
            MapProjection.lonlat2Geo(p1.getLongitude(), p1.getLatitude(), pixS);
            MapProjection.lonlat2Geo(p2.getLongitude(), p2.getLatitude(), pixE);
            double xDiff = pixE.x - pixS.x;
            double yDiff = pixE.y - pixS.y;
            // atan2 gives -180..180 degrees from the +x axis of the projected grid, and adding 90
            // shifts it: a point directly along +x gives 90 and one along +y gives 180, so results
            // span -90 to 270.
            double angl = (Math.atan2(yDiff, xDiff) / Math.PI) * 180;
            angle = 90 + (float) angl;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return angle;
    }

    public static float calculateDistance(NaviLatLng startCoordinate,
                                          NaviLatLng endCoordinate) {
        double slon = startCoordinate.getLongitude();
        double slat = startCoordinate.getLatitude();
        double elon = endCoordinate.getLongitude();
        double elat = endCoordinate.getLatitude();
        // LatLng takes latitude first, so the NaviLatLng fields are reordered before the AMap
        // line-distance call.
        LatLng slatlng = new LatLng(slat, slon);
        LatLng elatlng = new LatLng(elat, elon);

        return AMapUtils.calculateLineDistance(slatlng, elatlng);
    }

    public static NaviLatLng interpolatePoint(NaviLatLng start, NaviLatLng end, double percent) {
        double totalDistance = MapMathUtils.calculateDistance(start, end);
        double partDistance = percent;
        // percent is divided by the straight-line distance, so it acts as a distance along the
        // segment: with 200 between the points and percent 50, the ratio is 0.25. Equal points
        // give a zero divisor and an infinite or NaN ratio.
        double ratio = partDistance / totalDistance;
        NaviLatLng point = new NaviLatLng();
        // Latitude and longitude are interpolated linearly in degrees, not along a great circle.
        point.setLatitude(start.getLatitude() + (end.getLatitude() - start.getLatitude()) * ratio);
        point.setLongitude(start.getLongitude() + (end.getLongitude() - start.getLongitude()) * ratio);
        return point;
    }

    public static double clamp(double n, double minValue, double maxValue) {
        return Math.min(Math.max(n, minValue), maxValue);
    }

    // Mercator projection of a coordinate to pixel position at the given zoom level
    public static IPoint lonLatToPixel(double lat, double lon, int level) {
        IPoint pixel = new IPoint();
        double clampLat = clamp(lat, MIN_LATITUDE, MAX_LATITUDE);
        double latRad = clampLat * Math.PI / 180;
        double clampLon = clamp(lon, MIN_LONGITUDE, MAX_LONGITUDE);
        double lonRad = clampLon * Math.PI / 180;

        // Web Mercator in metres: x is arc length along the equator and y is R/2·ln((1+sin
        // φ)/(1−sin φ)), both 0 at latitude 0, longitude 0.
        double x = lonRad * EARTH_RADIUS;
        double y = Math.log((1 + Math.sin(latRad)) / (1 - Math.sin(latRad))) * (EARTH_RADIUS / 2.0);

        // Pixel width of the whole world: 256 at level 0, doubling with each level. resolution is
        // metres per pixel, about 156543 at level 0.
        long mapSize = (long) TILE_SIZE << level;
        double resolution = EARTH_CIRCUMFERENCE / mapSize;
        // Moves the origin from the map centre to the top-left corner and flips y so it grows
        // southward. For lat 0, lon 0 at level 0, 20037508 / 156543 + 0.5 = 128.5, which truncates
        // to pixel 128.
        double x2 = EARTH_RADIUS * Math.PI + x;
        y = EARTH_RADIUS * Math.PI - y;

        // Adding 0.5 before the int cast rounds to nearest. Clamping keeps the pixel in
        // 0..mapSize-1, so longitude 180 lands on the last column, not one past it.
        pixel.x = (int) clamp(x2 / resolution + 0.5, 0, mapSize - 1);
        pixel.y = (int) clamp(y / resolution + 0.5, 0, mapSize - 1);

        return pixel;
    }
}
