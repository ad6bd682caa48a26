/*
 * Draws a radio button whose left compound drawable, alone or together with its text, is centered
 * horizontally by shifting the canvas before the normal drawing. The type flag picks which of the
 * two widths is centered.
 */
package com.ixroro.business.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class HxDrawableCenterRadioButton extends AppCompatRadioButton {
    public HxDrawableCenterRadioButton(Context context) {
        super(context);
    }

    public HxDrawableCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HxDrawableCenterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Defaults to true, so buttons made by the other constructors, including XML inflation, center
     * only the drawable plus its padding.
     */
    public boolean type=true;
    public HxDrawableCenterRadioButton(Context context, boolean type) {
        super(context);
        this.type=type;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        // Index 0 of getCompoundDrawables is the left drawable, and centering applies only when it
        // is set.
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                // The text width is measured with the button's own paint, so it follows the
                // current text size and typeface.
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth;
                // type 为 true 时只按左侧图片居中，否则按图片加文字整体居中
                if(type){ bodyWidth = drawableWidth + drawablePadding;}
                else {
                    bodyWidth = textWidth + drawableWidth + drawablePadding;
                }
                // Example: width 200, drawable 24, padding 8. With type true, bodyWidth is 32 and
                // the shift is 84. With type false and text 60, bodyWidth is 92 and the shift is
                // 54.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        // super.onDraw runs after the translate, so the drawable, the text and the button mark are
        // all drawn shifted.
        super.onDraw(canvas);
    }
}
