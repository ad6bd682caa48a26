/*
 * Holds a map point as latitude and longitude text, with getters that convert each to a double.
 */
package com.talriren.oreolib.model.map;

import com.talriren.oreolib.model.NeedVerifyDataBaeModel;

import java.io.Serializable;

public class MapShowJS extends NeedVerifyDataBaeModel implements Serializable {
    public String lat; //纬度
    public String lon; //经度

    /**
     * Any parse failure yields 0.0, including a null string (NullPointerException) or non-numeric
     * text; for example "31.23" gives 31.23 and "abc" gives 0.0, so 0.0 cannot be told apart from
     * a real zero coordinate.
     */
    public double getLat() {
        try {
            return Double.parseDouble(lat);
        } catch (Exception e) {
            return 0.0;
        }
    }

    public double getLon() {
        try {
            return Double.parseDouble(lon);
        } catch (Exception e) {
            return 0.0;
        }
    }
}
