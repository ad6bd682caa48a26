/*
 * Marker kinds for route drawing, each pairing an integer tag with a drawable and a text label;
 * tags 1 to 4 identify them when stored as plain ints.
 */
package com.talriren.omaplib.util;

import com.talriren.omaplib.R;

public enum NaviPathMarkerType {
    Start_Marker(1, R.drawable.rn_route_sign_green, "起"),
    End_Marker(2, R.drawable.rn_route_sign_red, "终"),
    Way_Marker(3, R.drawable.rn_route_sign_blue, ""),
    Click_Marker(4, R.drawable.rn_route_sign_passing_point,"");

    NaviPathMarkerType(int markerTag, int markerRes, String markerLabel) {
        this.markerTag = markerTag;
        this.markerRes = markerRes;
        this.markerLabel = markerLabel;
    }

    public int markerTag;
    public int markerRes;
    public String markerLabel;

    /**
     * Linear scan by tag; any unmatched value, such as 0 or 7, falls back to Click_Marker instead
     * of returning null.
     */
    public static NaviPathMarkerType parse(int markerTypeTag) {
        for (NaviPathMarkerType text : NaviPathMarkerType.values()) {
            if (text.getMarkerTag() == markerTypeTag) {
                return text;
            }
        }
        return Click_Marker;
    }

    public String getMarkerLabel() {
        return markerLabel;
    }

    public int getMarkerRes() {
        return markerRes;
    }

    public int getMarkerTag() {
        return markerTag;
    }
}
