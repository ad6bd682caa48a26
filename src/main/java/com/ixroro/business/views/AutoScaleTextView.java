/*
 * Shrinks the text size so the text, measured as one line, fits the view's width, searching by
 * bisection between minTextSize and the size set at construction; it can also draw a red stroke
 * behind the text. fitText runs on each text change and when the width changes, and onSizeChanged
 * clears lastText so unchanged text is refitted for the new width. measurePaint is a copy of the
 * view's paint used only for trial measurements, so the trials never change what is drawn.
 */
package com.ixroro.business.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ixroro.business.widget.R;

import app.core.DensityUtil;

/**
 * 自适应字体大小的textview
 */
public class AutoScaleTextView extends AppCompatTextView {

    public static final String TAG = "AutoScaleTextView";

    public TextPaint textPaint;
    // 当前界面用于测量文本大小的画笔
    public Paint measurePaint;

    /**
     * maxTextSize is the text size at construction, from XML or style, and caps every fit;
     * minTextSize is 10 px when the attribute is absent.
     */
    public float maxTextSize;
    public float minTextSize;
    /**
     * Extra width fraction applied only inside the search: 0.1 makes each trial count as 10%
     * wider.
     */
    public float spacingFactor = 0;


    // 是否绘制文字描边
    public boolean drawOutline;
    // 是否允许自动改变字体大小
    public boolean autoEnable = true;

    public String lastText = "";

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.autoScaleTextViewStyle);
    }


    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 分配画笔（避免等下在循环内不停的分配）
        measurePaint = new Paint();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoScaleTextView, defStyle, 0);
        // 获取最小的字体大小
        minTextSize = ta.getDimension(R.styleable.AutoScaleTextView_minTextSize, 10);
        drawOutline = ta.getBoolean(R.styleable.AutoScaleTextView_drawOutLine, false);
        ta.recycle();

        // 获取默认的字体大小来作为文本框字体大小的最大值
        maxTextSize = getTextSize();

    }

    /**
     * 调整字体大小的方法，防止文本框中显示不全
     *
     * @param text 要显示的字符内容
     * @param w    要显示的区域宽度（一般为控件的宽度 - padding）
     */
    public final void fitText(String text, int w) {
        if (w <= 0 || text == null || text.length() == 0) {
            return;
        }
        if (lastText.equals(text)) {
            return;
        }
        // lastText is recorded before measuring. Only the text decides whether a later call is
        // skipped; onSizeChanged clears it when the width changes.
        lastText = text;
        // 获取控件在不算上padding区域的宽度
        int availableWidth = w - getPaddingLeft() - getPaddingRight();

        // 复制一份textview的画笔对象到当前的测量画笔中
        measurePaint.set(getPaint());

        // 默认用最大尺寸测量一遍
        measurePaint.setTextSize(maxTextSize);
        // Width of the text as a single line at the largest size; line breaks are not considered.
        float desiredWidth = measurePaint.measureText(text);

        // 如果没有超出，则用系统最大字号显示即可
        if (desiredWidth <= availableWidth) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        } else {// 文本超出可显示区域
            // r only drops to sizes that are too wide and l only rises to sizes that fit, so l
            // ends as the largest fitting size found, or minTextSize if none fits. Example: a 10
            // to 40 px range narrows 30, 15, 7.5, 3.75, 1.875, 0.94, 0.47, which is six trials.
            float l = minTextSize;
            float r = maxTextSize;
            float mid;
            // 二分法迭代计算字体大小
            while (r - l > 0.5f) {
                mid = (l + r) / 2;
                measurePaint.setTextSize(mid);
                if (measurePaint.measureText(text) * (1 + spacingFactor) >= availableWidth) {
                    r = mid;
                } else {
                    l = mid;
                }
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, l);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The outline is stroked first, in red and 1 dp wide, and super.onDraw then paints the
        // normal text over it.
        if (drawOutline) {
            if (null == textPaint) {
                textPaint = new TextPaint();
            }

            TextPaint currentPaint = getPaint();
            textPaint.setTextSize(currentPaint.getTextSize());
            textPaint.setTypeface(currentPaint.getTypeface());
            textPaint.setFlags(currentPaint.getFlags());
            textPaint.setAlpha(currentPaint.getAlpha());
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.img_color_red));
            textPaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 1));

            String text = getText().toString();
            float textWidth = textPaint.measureText(text);

            // Centred on the full view width and placed on the TextView's baseline, so padding and
            // gravity are not applied to the outline.
            float x = (getWidth() - textWidth) / 2;
            float y = getBaseline();

            canvas.drawText(text, x, y, textPaint);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // 只在允许自动调整而且是宽度发生了改变的情况下才适应文本大小
        if (autoEnable && (w != oldw)) {
            lastText = "";
            fitText(getText().toString(), w);
        }
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        if (autoEnable) {
            // Before layout, getWidth() returns 0 and fitText returns at once; the first
            // onSizeChanged then fits the text.
            fitText(text.toString(), getWidth());
        }
    }

    /**
     * Takes effect at the next fit; the current size is not recomputed.
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }

    /**
     * Turning this off stops both width and text-change refits, and the current size stays as it
     * is.
     */
    public void setAutoEnable(boolean autoEnable) {
        this.autoEnable = autoEnable;
    }
}
