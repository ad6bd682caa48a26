package com.talriren.oreolib.we;

import android.graphics.Color;

import com.talriren.oreolib.R;

/**
 * Looks of the web navigation bar: "def" is the blue bar with white text and icons, "white" the
 * white bar with dark text and icons.
 */
public enum OreoBarStyle {
    s_def("def", R.drawable.oreo_menu_bg_def, Color.parseColor("#1E6FFF"), Color.WHITE, Color.parseColor("#33FFFFFF")),
    s_white("white", R.drawable.oreo_menu_bg_white, Color.WHITE, Color.parseColor("#222222"), Color.parseColor("#22000000"));

    private final String styleTag;
    private final int menuBgRes;
    private final int colorBgRes;
    private final int colorFontRes;
    private final int rippleColor;

    OreoBarStyle(String styleTag, int menuBgRes, int colorBgRes, int colorFontRes, int rippleColor) {
        this.styleTag = styleTag;
        this.menuBgRes = menuBgRes;
        this.colorBgRes = colorBgRes;
        this.colorFontRes = colorFontRes;
        this.rippleColor = rippleColor;
    }

    /** An unknown tag is the default style. */
    public static OreoBarStyle parse(String tag) {
        for (OreoBarStyle style : values()) {
            if (style.styleTag.equals(tag)) {
                return style;
            }
        }
        return s_def;
    }

    public String getStyleTag() {
        return styleTag;
    }

    /** Drawable of the drop-down menu. */
    public int getMenuBgRes() {
        return menuBgRes;
    }

    /** Colour of the bar. */
    public int getColorBgRes() {
        return colorBgRes;
    }

    /** Colour of the title and labels. */
    public int getColorFontRes() {
        return colorFontRes;
    }

    public int getRippleColor() {
        return rippleColor;
    }
}
