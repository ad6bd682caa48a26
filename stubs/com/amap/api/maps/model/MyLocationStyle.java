// Stand-in for the AMap (Gaode) map SDK's MyLocationStyle: how and how often the own location is shown.
package com.amap.api.maps.model;

public class MyLocationStyle {
    int type;
    long interval;

    /** The interval set, for the stand-in map. */
    public long interval() {
        return interval;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }
}
