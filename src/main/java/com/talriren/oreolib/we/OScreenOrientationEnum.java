package com.talriren.oreolib.we;

import android.content.pm.ActivityInfo;

/**
 * Screen orientations a page may ask for: the tag JS sends and the ActivityInfo value it means.
 */
public enum OScreenOrientationEnum {
    portrait("portrait", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    landscape("landscape", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    private final String tag;
    private final int value;

    OScreenOrientationEnum(String tag, int value) {
        this.tag = tag;
        this.value = value;
    }

    /** An unknown or empty tag is portrait. */
    public static OScreenOrientationEnum parse(String tag) {
        for (OScreenOrientationEnum orientation : values()) {
            if (orientation.tag.equals(tag)) {
                return orientation;
            }
        }
        return portrait;
    }

    public String getTag() {
        return tag;
    }

    public int getValue() {
        return value;
    }
}
