/*
 * Holds the colours and resources for one of three toolbar looks chosen by the constructor
 * argument, and tints the back arrow with the stored tint colour. Styles 0 and 2 both use white
 * text, a white tint and a white back arrow, differing only in the title colour resource. Style 1
 * uses near-black text, a dark grey tint and a black back arrow with a white title.
 */
package ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.ixroro.business.widget.R;

public class ToolbarStyle {
    // 样式
    public int styleId;
    // 文字颜色
    public int textColor;
    // 填充颜色
    public int tintColor;
    // 标题颜色res
    public int titleColorRes;
    // 返回键
    public int backDrawableRes;

    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_DARK = 1;
    public static final int STYLE_RED = 2;

    public ToolbarStyle(int style) {
        // Any value other than 0, 1 or 2 matches no case, leaving every field at 0.
        switch (style) {
            case 1:
                // Colours are ARGB values with full alpha (0xff).
                textColor = 0xff111111;
                tintColor = 0xff333333;
                titleColorRes = android.R.color.white;
                backDrawableRes = R.drawable.widget_toolbar_black_back;
                styleId = 1;
                break;
            case 2:
                textColor = 0xffffffff;
                tintColor = 0xffffffff;
                titleColorRes = R.color.widget_title_red;
                backDrawableRes = R.drawable.widget_toolbar_white_back;
                styleId = 0;
                break;
            case 0:
                textColor = 0xffffffff;
                tintColor = 0xffffffff;
                titleColorRes = R.color.widget_font_blue;
                backDrawableRes = R.drawable.widget_toolbar_white_back;
                styleId = 0;
                break;
        }
    }

    /**
     * 获取着色素材
     *
     * @param context 上下文
     * @return 素材
     */
    public Drawable getTintedBackDrawable(Context context) {
        Drawable drawable = context.getResources().getDrawable(backDrawableRes);
        // SRC_ATOP keeps the drawable's alpha and replaces its colour with tintColor, so a tint of
        // 0xffffffff paints every visible pixel of the arrow opaque white.
        drawable.setColorFilter(getTintColor(), PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    public int getTitleColorRes() {
        return titleColorRes;
    }

    public int getStyleId() {
        return styleId;
    }

    public int getTintColor() {
        return tintColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTitleColorRes(int titleColorRes) {
        this.titleColorRes = titleColorRes;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setBackDrawableRes(int backDrawableRes) {
        this.backDrawableRes = backDrawableRes;
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
