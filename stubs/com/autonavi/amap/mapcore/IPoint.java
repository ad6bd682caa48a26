// Stand-in for the AMap (Gaode) map engine's IPoint: an integer point.
package com.autonavi.amap.mapcore;

public class IPoint {
    public int x;
    public int y;

    public IPoint() {
    }
}
