// Stand-in for the AMap (Gaode) map engine's MapProjection: lon/lat to the engine's world pixels
// (Web Mercator, 256-pixel tiles at zoom 20, origin at the top-left, y growing southward).
package com.autonavi.amap.mapcore;

public class MapProjection {
    private static final double WORLD = 256.0 * (1 << 20);

    public static void lonlat2Geo(double lon, double lat, IPoint out) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511287798, Math.min(85.0511287798, lat))));
        out.x = (int) ((lon + 180) / 360 * WORLD);
        out.y = (int) ((0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD);
    }
}
