// Stand-in for dinuscxj's LoadingDrawable library (not served), under the package names the code uses.
// A grey arc that turns round.
package renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import loading.LoadingRenderer;

public class CoolWaitLoadingRenderer extends LoadingRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CoolWaitLoadingRenderer(Context context) {
        super(context);
        paint.setColor(0xFF757575);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
    }

    @Override
    protected void draw(Canvas canvas, Rect bounds, float progress) {
        RectF oval = new RectF(bounds);
        oval.inset(paint.getStrokeWidth(), paint.getStrokeWidth());
        canvas.drawArc(oval, 360 * progress, 270, false, paint);
    }
}
