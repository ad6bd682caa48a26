// Stand-in for the AMap (Gaode) map SDK's Projection: Web Mercator between the map and its view's pixels,
// with the camera target at the view's centre.
package com.amap.api.maps;

import android.graphics.Point;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    private double world() {
        return 256 * Math.pow(2, camera.zoom);
    }

    private static double x(double lon, double w) {
        return (lon + 180) / 360 * w;
    }

    private static double y(double lat, double w) {
        return mercatorY(lat) * w;
    }

    static double mercatorY(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    /**
     * Screen points are mapped for a map that faces north and is not tilted, whereas the SDK's
     * projection also follows the camera's bearing and tilt.
     */
    public Point toScreenLocation(LatLng latLng) {
        double w = world();
        return new Point((int) Math.round(x(latLng.longitude, w) - x(camera.target.longitude, w) + width / 2.0),
                (int) Math.round(y(latLng.latitude, w) - y(camera.target.latitude, w) + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double w = world();
        double px = x(camera.target.longitude, w) + point.x - width / 2.0;
        double py = y(camera.target.latitude, w) + point.y - height / 2.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py / w))));
        return new LatLng(lat, px / w * 360 - 180);
    }
}
