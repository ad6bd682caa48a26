/*
 * Gives numeric access to a view's width, height and margins through its MarginLayoutParams. Each
 * setter changes the shared params object and passes it back with setLayoutParams so the change is
 * applied. Each getter reads the stored value, not the measured size.
 */
package app.preview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ViewMarginWrapper {
    public final View view;
    public final ViewGroup.MarginLayoutParams layoutParams;

    public ViewMarginWrapper(View view) {
        this.view = view;
        // The view must already have MarginLayoutParams (or a subclass), otherwise this cast
        // throws ClassCastException.
        this.layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Inside a LinearLayout, wrapping a view forces its gravity to START, and this takes
        // effect the next time the params are applied.
        if (this.layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) this.layoutParams).gravity = Gravity.START;
        }
    }

    /**
     * Fractional sizes are rounded to the nearest pixel, so 10.5f becomes 11; setWidth does the
     * same.
     */
    public void setHeight(float height) {
        layoutParams.height = Math.round(height);
        view.setLayoutParams(layoutParams);
    }

    public void setBottomMargin(int bottomMargin) {
        layoutParams.bottomMargin = bottomMargin;
        view.setLayoutParams(layoutParams);
    }

    public void setLeftMargin(int leftMargin) {
        layoutParams.leftMargin = leftMargin;
        view.setLayoutParams(layoutParams);
    }

    public void setRightMargin(int rightMargin) {
        layoutParams.rightMargin = rightMargin;
        view.setLayoutParams(layoutParams);
    }

    public void setTopMargin(int topMargin) {
        layoutParams.topMargin = topMargin;
        view.setLayoutParams(layoutParams);
    }

    public void setWidth(float width) {
        layoutParams.width = Math.round(width);
        view.setLayoutParams(layoutParams);
    }

    /**
     * The stored height can be MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather than a pixel count;
     * getWidth works the same way.
     */
    public int getHeight() {
        return layoutParams.height;
    }

    public int getBottomMargin() {
        return layoutParams.bottomMargin;
    }

    public int getLeftMargin() {
        return layoutParams.leftMargin;
    }

    public int getRightMargin() {
        return layoutParams.rightMargin;
    }

    public int getTopMargin() {
        return layoutParams.topMargin;
    }

    public int getWidth() {
        return layoutParams.width;
    }
}
