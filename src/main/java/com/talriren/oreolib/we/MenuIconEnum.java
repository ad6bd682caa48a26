/*
 * Turns a tag string into a navigation-bar icon that has two drawable variants. A caller parses a
 * tag, then takes the white or the black drawable to match the bar it draws on.
 */
package com.talriren.oreolib.we;

import com.talriren.oreolib.R;

/**
 * Icons of the web navigation bar, each in white (dark bar) and black (light bar).
 */
public enum MenuIconEnum {
    back("back", R.drawable.oreo_icon_back_white, R.drawable.oreo_icon_back_black),
    close("close", R.drawable.oreo_icon_close_white, R.drawable.oreo_icon_close_black),
    refresh("refresh", R.drawable.oreo_icon_refresh_white, R.drawable.oreo_icon_refresh_black),
    more("more", R.drawable.oreo_icon_more_white, R.drawable.oreo_icon_more_black);

    private final String resTag;
    private final int resWhite;
    private final int resBlack;

    MenuIconEnum(String resTag, int resWhite, int resBlack) {
        this.resTag = resTag;
        this.resWhite = resWhite;
        this.resBlack = resBlack;
    }

    /** An unknown tag shows the "more" icon. */
    public static MenuIconEnum parse(String tag) {
        for (MenuIconEnum icon : values()) {
            // equals is called on the constant's own tag, so a null tag matches nothing and falls
            // through to more instead of throwing.
            if (icon.resTag.equals(tag)) {
                return icon;
            }
        }
        return more;
    }

    public String getResTag() {
        return resTag;
    }

    public int getResWhite() {
        return resWhite;
    }

    public int getResBlack() {
        return resBlack;
    }
}
