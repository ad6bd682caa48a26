/*
 * Converts between dp and pixels. Both dp-to-pixel methods go through DensityUtil.dp2px, and
 * pixel-to-dp is computed here from the display density.
 */
package app.scroll;

import android.content.Context;

import app.core.DensityUtil;

/**
 * dp/pixel conversions for the scroll and form views.
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int convert(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int pxToDp(Context context, float px) {
        // Rounds to the nearest dp: at density 2.0, 25px gives 12.5 + 0.5 = 13.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
