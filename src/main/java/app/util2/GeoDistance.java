package app.util2;

public final class GeoDistance {

    /**
     * Planar approximation in meters. Arguments are longitude then latitude, in degrees, and the
     * first point's latitude sets the scale.
     */
    public static double distance(double longitude1, double latitude1, double longitude2, double latitude2) {
        // equatorial and polar Earth radii in meters; the radius is interpolated by latitude
        double a = 6378137, b = 6356725,
                va = a / 1, vb = b / 1,
                h = (90 - latitude1) * (va - vb) / 90;
        // degree-to-radian factor and PI at float precision
        double rad = 0.01745329238474369;
        // Example: latitude1 0 gives h = 21412, so the radius is 6378137; latitude1 90 gives h =
        // 0, radius 6356725.
        double dx = (longitude2 * rad - longitude1 * rad) * (Math.cos(3.1415927410125732 * latitude1 / 180) * (vb + h));
        double dy = (latitude2 * rad - latitude1 * rad) * (vb + h);
        return Math.pow(dx * dx + dy * dy, 0.5);
    }
}
