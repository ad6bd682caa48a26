package app.map.model;

/**
 * A point on a map path: its coordinates, address and address title.
 */
public interface PathPoint {

    boolean isLocationValid();

    String oAddress();

    String oAddressTitle();

    double oLat();

    double oLon();
}
