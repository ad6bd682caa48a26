// Stand-in for dinuscxj's LoadingDrawable library (not served), under the package names the code uses.
// Draws one frame of a loading animation for a progress from 0 to 1.
package loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class LoadingRenderer {
    protected final float density;

    protected LoadingRenderer(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    protected abstract void draw(Canvas canvas, Rect bounds, float progress);
}
