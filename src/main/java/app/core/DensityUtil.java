/*
 * Converts dp to pixels by scaling with the display density and rounding to the nearest pixel.
 * dip2px, dpToPx and toPx all delegate to dp2px, so they give identical results.
 */
package app.core;

import android.content.Context;

/**
 * dp to pixel conversion and screen width, from the context's display metrics.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // At density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, which the cast truncates to 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
