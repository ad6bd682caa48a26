/*
 * Holds rounded-corner state for a view and turns it into drawing. initAttrs reads the styled
 * attributes and creates the bounds, path, region and paint, so it must run before the other
 * methods. onSizeChanged then records the size and rebuilds the clip path, and drawBorder paints
 * an optional stroke and masks the canvas to that path.
 */
package rounded;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.ixroro.business.widget.R;

import java.util.ArrayList;

public class RoundedDelegate {
    /**
     * top_left, top_right, bottom_right, bottom_left
     */
    public float[] radii = new float[8];

    public RectF bounds;
    public Path clipPath;
    /**
     * Area of clipPath limited to the padded rectangle, refreshed together with it.
     */
    public Region region;

    public Paint paint;

    public boolean roundAsCircle = false;

    public boolean clipBackground;

    public ColorStateList strokeColors;
    /**
     * Colour that getColorForState falls back to when no entry matches; it is the list's default
     * colour, or white without a list.
     */
    public int defaultStrokeColor;

    public OnStateChangeListener onStateChangeListener;

    /**
     * 根据 view 当前的状态更新描边颜色
     */
    public void updateStrokeColor(View view) {
        // Views not implementing RoundedView are ignored, since the result can only be written
        // back through setStrokeColor.
        if (view instanceof RoundedView) {
            ArrayList<Integer> states = new ArrayList<>();
            if (view instanceof Checkable) {
                states.add(android.R.attr.state_checkable);
                if (((Checkable) view).isChecked()) {
                    states.add(android.R.attr.state_checked);
                }
            }
            if (view.isEnabled()) states.add(android.R.attr.state_enabled);
            if (view.isFocused()) states.add(android.R.attr.state_focused);
            if (view.isPressed()) states.add(android.R.attr.state_pressed);
            if (view.isHovered()) states.add(android.R.attr.state_hovered);
            if (view.isSelected()) states.add(android.R.attr.state_selected);
            if (view.isActivated()) states.add(android.R.attr.state_activated);
            if (view.hasWindowFocus()) states.add(android.R.attr.state_window_focused);

            // A missing or stateless list leaves the stroke untouched; otherwise the collected
            // flags form the state set, e.g. an enabled, pressed view yields {state_enabled,
            // state_pressed} and the list picks its first matching entry.
            if (strokeColors != null && strokeColors.isStateful()) {
                int[] stateSet = new int[states.size()];
                for (int i = 0; i < states.size(); i++) {
                    stateSet[i] = states.get(i);
                }
                int stroke = strokeColors.getColorForState(stateSet, defaultStrokeColor);
                ((RoundedView) view).setStrokeColor(stroke);
            }
        }
    }

    public interface OnStateChangeListener {
        /**
         * 状态改变
         */
        void onStateChanged(View view, boolean result);
    }

    public void initAttrs(Context ctx, AttributeSet attrs) {
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        roundAsCircle = a.getBoolean(R.styleable.RCAttrs_round_as_circle, false);
        strokeColors = a.getColorStateList(R.styleable.RCAttrs_stroke_color);
        if (strokeColors != null) {
            strokeColor = strokeColors.getDefaultColor();
            defaultStrokeColor = strokeColors.getDefaultColor();
        } else {
            strokeColor = Color.WHITE;
            defaultStrokeColor = Color.WHITE;
        }
        strokeWidth = a.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);
        clipBackground = a.getBoolean(R.styleable.RCAttrs_clip_background, false);
        // round_corner is the fallback for every corner attribute and itself defaults to 0, e.g.
        // round_corner 8px with round_corner_top_left 16px gives radii {16,16,8,8,8,8,8,8}.
        int defaultRadius = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);
        int topLeftRadius =
                a.getDimensionPixelSize(
                        R.styleable.RCAttrs_round_corner_top_left, defaultRadius);
        int topRightRadius =
                a.getDimensionPixelSize(
                        R.styleable.RCAttrs_round_corner_top_right, defaultRadius);
        int bottomLeftRadius =
                a.getDimensionPixelSize(
                        R.styleable.RCAttrs_round_corner_bottom_left, defaultRadius);
        int bottomRightRadius =
                a.getDimensionPixelSize(
                        R.styleable.RCAttrs_round_corner_bottom_right, defaultRadius);
        a.recycle();
        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomRightRadius;
        radii[6] = radii[7] = bottomLeftRadius;

        bounds = new RectF();
        clipPath = new Path();
        region = new Region();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    public int strokeColor;
    public int strokeWidth;

    public void drawBorder(Canvas canvas) {
        // Skipped at width 0. The stroke is centred on clipPath, so it is drawn at double width:
        // strokeWidth 4 gives an 8px band, 4px inside the shape and 4px outside, and the masking
        // below removes the outer half.
        if (strokeWidth > 0) {
            // The band is erased first so a translucent stroke colour is not blended with the
            // content beneath it.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(clipPath, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(clipPath, paint);
        }

        // Only the paint's alpha matters to the DST_IN and DST_OUT masks; opaque white makes them
        // keep or erase pixels completely.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        // Up to API 27 the mask keeps only destination pixels inside the filled clipPath; later
        // versions erase the full bounds rectangle minus clipPath, which leaves the same shape.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(clipPath, paint);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path borderPath = new Path();
            borderPath.addRect(0, 0, (int) bounds.width(), (int) bounds.height(), Path.Direction.CW);
            borderPath.op(clipPath, Path.Op.DIFFERENCE);
            canvas.drawPath(borderPath, paint);
        }
    }

    public boolean ready;

    public void onSizeChanged(View view, int w, int h) {
        bounds.set(0, 0, w, h);
        updatePath(view);
    }

    /**
     * Padding insets the shape, e.g. a 200x120 view with 10px padding on each side gives a 180x100
     * rectangle.
     */
    public void updatePath(View view) {
        int width = (int) bounds.width();
        int height = (int) bounds.height();

        RectF rect = new RectF();
        rect.left = view.getPaddingLeft();
        rect.top = view.getPaddingTop();
        rect.right = width - view.getPaddingRight();
        rect.bottom = height - view.getPaddingBottom();

        clipPath.reset();

        if (roundAsCircle) {
            // A 180x100 padded rectangle gives radius 50; the centre is half the view size in
            // whole pixels.
            float radius;
            //取最短的边为直径画圆
            if (rect.width() >= rect.height()) {
                radius = rect.height() / 2;
            } else {
                radius = rect.width() / 2;
            }
            PointF origin = new PointF(width / 2, height / 2);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                clipPath.addCircle(origin.x, origin.y, radius, Path.Direction.CW);
                clipPath.moveTo(0, 0);
                clipPath.moveTo(width, height);
            } else {
                clipPath.moveTo(rect.left, origin.y - radius);
                clipPath.addCircle(origin.x, origin.y - radius + radius, radius, Path.Direction.CW);
            }
        } else {
            clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        }
        Region clip =
                new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        region.setPath(clipPath, clip);
    }
}
