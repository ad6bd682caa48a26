/*
 * Overlays text as a watermark on an activity: addWaterMark puts a full-size WaterMarkView on top
 * of the window's decor view, and that view draws the text in faint rows slanted thirty degrees
 * and tiled over its whole area.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays a see-through watermark of text over an activity's whole window; it takes no touches.
 */
public class WindowManagerHelper {

    public static void addWaterMark(Activity activity, String text) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(new WaterMarkView(activity, text), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The text in slanted rows, repeated across the view.
     */
    public static class WaterMarkView extends View {
        public final String text;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public WaterMarkView(Context context, String text) {
            super(context);
            this.text = text;
            // Alpha 30 of 255 keeps the black text faint over the content.
            paint.setColor(Color.argb(30, 0, 0, 0));
            paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
            setClickable(false);
            setFocusable(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.rotate(-30f);
            // Rows are six text heights apart, and each copy is followed by half that gap; at 28px
            // text that is 168px between rows and the text width plus 84px between copies.
            float step = paint.getTextSize() * 6;
            float textWidth = paint.measureText(text) + step / 2;
            for (float y = 0; y < getHeight() * 1.5f; y += step) {
                for (float x = -getWidth(); x < getWidth() * 1.5f; x += textWidth) {
                    canvas.drawText(text, x, y, paint);
                }
            }
        }
    }
}
