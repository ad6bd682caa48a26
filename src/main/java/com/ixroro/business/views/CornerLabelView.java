/*
 * Draws a coloured diagonal band carrying short text, a check mark by default, in a square view.
 * onSizeChanged sets radius to half the smaller side. onDraw moves the origin to the centre,
 * rotates by 90 degrees per orientation step, fills the band, then turns a further 45 degrees to
 * write the text along it. Fluent setters update the paints or text and invalidate, and onMeasure
 * tries to keep the view square.
 */
package com.ixroro.business.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ixroro.business.core.R;

public class CornerLabelView extends View {
    /**
     * Band size along the edges, 40dp; it also sets the wrap_content size and may be reduced by
     * onDraw.
     */
    public int labelSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    public int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
    public int textColor = Color.WHITE;
    public String text;
    public int bgColor = Color.RED;
    public Path path;
    public Paint bgPaint;
    public TextPaint textPaint;
    public int radius;
    /**
     * Each step rotates the drawing 90 degrees; values 1 and 2 also flip the text.
     */
    public int orientation;
    /**
     * Any negative value selects centred text; zero or more is a distance from the band edge that
     * onDraw clamps.
     */
    public int textOffset = -1;

    public CornerLabelView(Context context) {
        this(context, null);
    }

    public CornerLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults must be set before initPaints, because bgPaint copies bgColor when it is
        // created.
        initDefaults(context, attrs);
        initPaints();
    }


    public final void initPaints() {

        path = new Path();
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

    }

    public final void initDefaults(Context context, AttributeSet attrs) {
        orientation = 1;
        bgColor = getContext().getResources().getColor(R.color.widget_font_color_def);
        text = "√";
    }


    public CornerLabelView setBgColor(int bgColor) {
        // Changes only the paint; unlike setBgColorRes, the bgColor field keeps its old value.
        bgPaint.setColor(bgColor);
        invalidate();
        return this;
    }

    public CornerLabelView setBgColorRes(int bgColor) {
        bgColor = this.bgColor = getResources().getColor(bgColor);
        bgPaint.setColor(bgColor);
        invalidate();
        return this;
    }

    public CornerLabelView setTextRes(int id) {
        text = getResources().getString(id);
        invalidate();
        return this;
    }

    public CornerLabelView setText(String text) {
        this.text = text;
        invalidate();
        return this;
    }

    public CornerLabelView setTextColor(int textColor) {
        textPaint.setColor(textColor);
        invalidate();
        return this;
    }

    public CornerLabelView setTextColorRes(int textColor) {
        textColor = this.textColor = getResources().getColor(textColor);
        textPaint.setColor(textColor);
        invalidate();
        return this;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(radius, radius);
        canvas.rotate(90 * orientation);

        // The cap is written back to the field, so it persists across later draws and measures.
        if (labelSize > radius * 2) {
            labelSize = radius * 2;
        }

        path.reset();
        // Example with radius 40 and labelSize 40: the corners are (-40,-40), (0,-40), (40,0) and
        // (40,40), a band between the diagonal and a parallel line.
        path.moveTo(-radius, -radius);
        path.lineTo(labelSize - radius, -radius);
        path.lineTo(radius, radius - labelSize);
        path.lineTo(radius, radius);
        path.close();
        canvas.drawPath(path, bgPaint);

        canvas.rotate(45);
        // s is the band's width across the diagonal: labelSize divided by the square root of two,
        // about 28 for 40.
        int s = (int) (Math.sqrt(2) / 2 * labelSize);
        // Although named a width, it comes from the vertical font metrics.
        int textWidth = (int) -(textPaint.ascent() + textPaint.descent());
        int textStart = 0;
        if (textOffset >= 0) {
            switch (orientation) {
                case 1:
                case 2:
                    if (s - (textOffset - textPaint.ascent()) < (s - textWidth) / 2) {
                        textStart = -(s - textWidth) / 2;
                    } else {
                        textStart = (int) -(s - (textOffset - textPaint.ascent()));
                    }
                    break;
                default:
                    // Clamps textOffset, writing it back, to between descent and half the space
                    // left beside the text, so the text stays within the band.
                    if (textOffset < textPaint.descent()) {
                        textOffset = (int) textPaint.descent();
                    }
                    if (textOffset > (s - textWidth) / 2) {
                        textOffset = (s - textWidth) / 2;
                    }
                    textStart = -textOffset;
                    break;

            }
        } else {
            // In centred mode labelSize is further capped at radius, again persistently.
            if (labelSize > radius) {
                labelSize = radius;
            }
            // Example: labelSize 40 and textWidth 8 give (-28.28 + 8) / 2, which truncates to -10
            // as the baseline.
            int sh = (int) (-Math.sqrt(2) / 2 * labelSize + textWidth) / 2;
            textStart = sh;
        }
        switch (orientation) {
            case 1:
            case 2:
                //旋转180度
                canvas.translate(0, (float) (-Math.sqrt(2) / 2 * labelSize));
                canvas.scale(-1, -1);
                break;
        }
        canvas.drawText(text, 0, textStart, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Both AT_MOST gives a square of twice labelSize, for example 80dp. With one AT_MOST side,
        // the other side's size is used. Unequal exact sizes shrink to the smaller one, and equal
        // ones keep super's result.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(labelSize * 2, labelSize * 2);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(heightSize, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, widthSize);
        } else if (widthSize != heightSize) {
            int min = Math.min(widthSize, heightSize);
            setMeasuredDimension(min, min);
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // radius drives every coordinate in onDraw, so nothing lines up until a size has been set.
        radius = Math.min(w, h) / 2;
    }
}
