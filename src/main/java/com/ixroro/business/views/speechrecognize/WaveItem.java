/*
 * One vertical bar of the wave strip. It draws a line of length waveHeight down from its top-left
 * corner and measures itself to measuredWidth by waveHeight, so WaveLayout can line bars up in a
 * row and count how many fit.
 */
package com.ixroro.business.views.speechrecognize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class WaveItem extends View {
    public int waveHeight;
    public Paint paint;
    public int measuredWidth;
    /**
     * 线的粗细
     */
    public int strokeWidth;

    public WaveItem(Context context) {
        this(context, null);
    }

    public WaveItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public WaveItem(Context context, int waveHeight) {
        this(context);
        // Adds a random 3 to 6 dp to the requested height. At density 2, an amplitude of 20
        // becomes 20 plus 6 to 12, truncated to 26..31 px.
        this.waveHeight = (int) (waveHeight + (Math.random() + 1.0) * dp2px(getContext(), 3));

    }

    /**
     * 将 dp 转换为 px
     *
     * @param value dp值，对应该view上的带有dp单位的值
     * @return int 返回px值
     */
    public static int dp2px(Context context, float value) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }


    public final void init() {

        strokeWidth = dp2px(getContext(), 4);

        // The slot is the stroke plus a 2 dp gap, e.g. 8 + 4 = 12 px at density 2.
        measuredWidth = strokeWidth + dp2px(getContext(), 2);

        paint = new Paint();
        paint.setColor(0xff3EA1FE);

        /**
         * 设置画笔宽度
         */
        paint.setStrokeWidth(strokeWidth);
        /**
         * 抗锯齿
         */
        paint.setAntiAlias(true);
        /**
         * 位图过滤
         */
        paint.setFilterBitmap(true);
        /**
         *填充
         */
        paint.setStyle(Paint.Style.FILL);
    }

    public void setWaveHeight(int waveHeight) {
        this.waveHeight = waveHeight;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0, 0, 0, waveHeight, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure specs are overridden by the fixed slot width and bar height.
        setMeasuredDimension(measuredWidth, waveHeight);
    }

    public int getMeasureWidth() {
        return measuredWidth;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setWidth(float strokeWidth) {
        paint.setStrokeWidth(strokeWidth);
        // Here the gap is 1 dp, replacing the slot width set in init. WaveLayout divides its width
        // by this value to cap the number of bars.
        measuredWidth = (int) (strokeWidth + dp2px(getContext(), 1f));

    }
}
