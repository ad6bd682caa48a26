// Stand-in for dinuscxj's LoadingDrawable library (not served), under the package names the code uses.
// A blue circle that grows and shrinks.
package renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import loading.LoadingRenderer;

public class CircleBroodLoadingRenderer extends LoadingRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleBroodLoadingRenderer(Context context) {
        super(context);
        paint.setColor(0xFF2F80ED);
    }

    @Override
    protected void draw(Canvas canvas, Rect bounds, float progress) {
        float max = Math.min(bounds.width(), bounds.height()) / 2f;
        float scale = 0.4f + 0.6f * (float) Math.abs(Math.sin(Math.PI * progress));
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), max * scale, paint);
    }
}
