/*
 * Draws an upload overlay: a translucent dark rectangle over the part not yet done, with "上传中"
 * centred on top. setProgress stores the value and calls invalidate, onMeasure records the size
 * that onDraw uses, and every constructor calls initPaints first so the paints exist before any
 * draw.
 */
package com.ixroro.business.views.picturechoose;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.core.DensityUtil;
import app.core.Logger;

public class PictureProgressBg extends View {
    public Paint progressPaint;


    /**
     * A percentage, so 0 to 100 gives full to empty shading; setProgress truncates fractions, so
     * 45.9 becomes 45.
     */
    public int progress;

    public PictureProgressBg(Context context) {
        super(context);
        initPaints();
    }

    public Paint textPaint;
    public int viewWidth, viewHeight;
    public Paint linePaint;

    public final void initPaints() {
        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#88000000"));
        progressPaint.setStrokeWidth(2);
        progressPaint.setAntiAlias(true);
        progressPaint.setFilterBitmap(true);
        progressPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#ddf5f5f5"));
        textPaint.setStrokeWidth(2);
        // 12 dp converted to pixels, so the text keeps its size across screen densities.
        textPaint.setTextSize(DensityUtil.toPx(getContext(), 12));
        textPaint.setAntiAlias(true);
        textPaint.setFilterBitmap(true);
        textPaint.setStyle(Paint.Style.FILL);
        linePaint = new Paint();
        // Transparent, so the line drawn on the text baseline in onDraw does not show.
        linePaint.setColor(Color.TRANSPARENT);
    }

    public void setProgress(float progress) {
        this.progress = (int) progress;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle shrinks from the bottom up as progress rises: with viewHeight 200 and
        // progress 30, its bottom edge is 200 - 2 × 30 = 140, and at 100 it has no height.
        canvas.drawRect(0, 0, viewWidth, viewHeight - (viewHeight / 100f) * progress, progressPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centres the text vertically; with viewHeight 100, metrics.top -12 and metrics.bottom 3
        // the baseline is 50 + 6 - 1.5 = 54.5, cast to 54.
        int baseLine = (int) (viewHeight / 2 - metrics.top / 2 - metrics.bottom / 2);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(0, baseLine, viewWidth, baseLine, linePaint);
        canvas.drawText("上传中", viewWidth / 2, baseLine, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the raw spec sizes rather than the measured dimensions, and onDraw uses them.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        Logger.errorTrace("PictureProgressBg", viewWidth + " " + viewHeight);
    }


    public PictureProgressBg(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public PictureProgressBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }


}
