/*
 * Draws a circular progress ring: a full white track and, over it, a blue arc from the top whose
 * sweep is progress / maxProgress of 360 degrees. updateProgress and updateProgressAsync store the
 * value and can set a rotation on another view by the same fraction. They then request a redraw,
 * with invalidate on the UI thread or postInvalidate from other threads.
 */
package com.ixroro.business.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixroro.business.core.R;

public class CircleProgressBar extends View {

    public int maxProgress = 100;
    public int progress = 0;
    public int strokeWidth;
    public int ringWidth;
    public RectF arcBounds;

    public Paint paint;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = dpToPx(context, 4); //圆形的宽度
        ringWidth = dpToPx(context, 4);
        arcBounds = new RectF();
        paint = new Paint();
    }


    /**
     * Rounds to the nearest pixel: 4 dp at density 2.625 gives 10.5 + 0.5 = 11 px.
     */
    public static int dpToPx(Context c, float dp) {
        return (int) (0.5f + dp * c.getResources().getDisplayMetrics().density);
    }

    /**
     * 绕自身中心旋转的动画
     */
    public final Animation createRotateAnimation(float min, float max) {
        RotateAnimation rotateAnimation = new RotateAnimation(min, max,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Lasting 1 ms, played twice and kept at its end state, the animation in effect snaps the
        // target view to max degrees about its centre.
        rotateAnimation.setDuration(1);
        rotateAnimation.setRepeatCount(1);
        rotateAnimation.setFillAfter(true);
        return rotateAnimation;
    }

    /**
     * 动态底部菊花转
     *
     * @param value       设置的进度值
     * @param settingView 待设置的扇形图
     */
    public void updateProgress(int value, View settingView) {
        this.progress = value;
        if (null != settingView) {
            // The angle is the progress fraction of 360, truncated to an int: value 33 of 100
            // gives 118.8, so 118 degrees.
            settingView.setAnimation(createRotateAnimation(0, (int) (360f / maxProgress * value)));
        }
        invalidate();
    }

    /**
     * 子线程动态底部菊花转
     *
     * @param value       设置的进度值
     * @param settingView 待设置的扇形图
     */
    public void updateProgressAsync(int value, View settingView) {
        this.progress = value;
        if (null != settingView) {
            settingView.setAnimation(createRotateAnimation(0, (int) (360f / maxProgress * value)));
        }
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The ring sits in a square of the shorter side at the top-left, inset by half ringWidth
        // because a stroke is centred on its path. Example: a 100 x 80 view with 12 px rings gives
        // bounds 6, 6, 74, 74.
        int desired = width > height ? height : width;
        int realHeight = desired > height ? height : desired;
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE); //圆形的颜色

        canvas.drawColor(Color.TRANSPARENT);

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        arcBounds.left = ringWidth / 2;
        arcBounds.top = ringWidth / 2;
        arcBounds.right = desired - ringWidth / 2;
        arcBounds.bottom = realHeight - ringWidth / 2;
        // The track is drawn first and the progress arc goes over it, starting at -90, which is
        // the top; 25 of 100 sweeps 90 degrees clockwise.
        canvas.drawArc(arcBounds, -90, 360, false, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.core_blue_base));//圆弧的颜色
        paint.setStrokeWidth(ringWidth);
        canvas.drawArc(arcBounds, -90, (float) progress / maxProgress * 360f, false, paint);
        paint.setStrokeWidth(1f);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public int getProgress() {
        return progress;
    }
}
