/*
 * Draws text as a Drawable, either through a StaticLayout sized to the text or along a Path. The
 * constructor reads textSize, typeface, textStyle and textColor from the theme's textAppearance.
 * Setters that change the text, size, scale, typeface, alignment or path call rebuildLayout, which
 * recomputes the layout and the intrinsic bounds and then invalidates. The paint colour follows
 * the drawable state through updateTextColor, which both onStateChange and setTextColors use.
 */
package ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.annotation.NonNull;

public class TextDrawable extends Drawable {

    /**
     * These values equal the android:typeface enum values, which the constructor matches against
     * the integer read from the text appearance.
     */
    public static final int TYPEFACE_SERIF = 2;
    public static final int TYPEFACE_SANS = 1;
    public static final int TYPEFACE_MONOSPACE = 3;
    public static final int[] TEXT_APPEARANCE_ATTRS = new int[]{android.R.attr.textAppearance};
    /**
     * The constructor's switch reads getIndex results as positions in this array: 0 is textSize, 1
     * typeface, 2 textStyle and 3 textColor, so that switch must change whenever this order does.
     */
    public static final int[] TEXT_STYLE_ATTRS = new int[]{
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor
    };
    /**
     * Holds the layout size, or the last bounds given by setBounds; getIntrinsicWidth and
     * getIntrinsicHeight read it, and an empty rect makes them return -1.
     */
    public Rect bounds;
    public Resources resources;
    public TextPaint paint;

    public Alignment alignment;
    public Path textPath;
    public CharSequence text;
    public StaticLayout layout;
    public ColorStateList textColors;

    public TextDrawable(final Context context) {
        // text and alignment are set first because setTextSizePx below calls rebuildLayout, which
        // reads both.
        this.alignment = Alignment.ALIGN_NORMAL;
        this.text = "";

        this.resources = context.getResources();
        this.bounds = new Rect();
        this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.paint.density = resources.getDisplayMetrics().density;
        this.paint.setDither(true);

        ColorStateList textColor = null;
        // Defaults used when the appearance gives no value: 15 raw pixels, and -1 for weight and
        // typeface, which applyTypefaceStyle and the family switch treat as unset.
        int textSize = 15;
        int textWeight = -1;
        int typeface = -1;

        TypedArray array = context.getTheme().obtainStyledAttributes(TEXT_APPEARANCE_ATTRS);
        int textAppearanceId = array.getResourceId(0, -1);
        array.recycle();

        if (textAppearanceId != -1) {
            array = context.obtainStyledAttributes(textAppearanceId, TEXT_STYLE_ATTRS);
        } else {
            array = null;
        }

        if (array != null) {
            final int n = array.getIndexCount();

            for (int i = 0; i < n; ++i) {
                final int attr = array.getIndex(i);

                switch (attr) {
                    case 0:
                        textSize = array.getDimensionPixelSize(attr, textSize);
                        break;

                    case 1:
                        typeface = array.getInt(attr, typeface);
                        break;

                    case 2:
                        textWeight = array.getInt(attr, textWeight);
                        break;

                    case 3:
                        textColor = array.getColorStateList(attr);
                    default:
                        break;
                }
            }

            array.recycle();
        }

        // Falls back to black when the appearance gave no textColor, so textColors is assigned
        // before updateTextColor and isStateful read it.
        setTextColors(textColor == null ? ColorStateList.valueOf(Color.BLACK) : textColor);
        setTextSizePx(textSize);

        Typeface family;
        switch (typeface) {
            case TYPEFACE_SERIF:
                family = Typeface.SERIF;
                break;
            case TYPEFACE_SANS:
                family = Typeface.SANS_SERIF;
                break;
            case TYPEFACE_MONOSPACE:
                family = Typeface.MONOSPACE;
                break;
            default:
                family = null;
                break;
        }
        applyTypefaceStyle(family, textWeight);
        rebuildLayout();
    }

    @Override
    public void draw(@NonNull final Canvas canvas) {
        // Without a path the layout is drawn from the canvas origin, not from the bounds'
        // top-left; with a path the text follows it at zero horizontal and vertical offset.
        if (this.textPath == null) {
            layout.draw(canvas);
        } else {
            canvas.drawTextOnPath(text.toString(), textPath, 0f, 0f, paint);
        }
    }

    public final void rebuildLayout() {
        if (this.textPath != null) {
            this.layout = null;
            this.bounds.setEmpty();
        } else {
            // The width is the widest line's desired width truncated to int, so text wraps only at
            // its own line breaks; in the path branch there is no layout, and the empty bounds
            // give an intrinsic size of -1.
            final float textWidth = Layout.getDesiredWidth(text, this.paint);
            this.layout = new StaticLayout(text, this.paint, (int) textWidth, this.alignment, 1f, 0f, false);
            this.bounds.set(0, 0, layout.getWidth(), layout.getHeight());
        }

        invalidateSelf();
    }

    public final void setTextSizePx(final float textSize) {
        if (textSize != paint.getTextSize()) {
            paint.setTextSize(textSize);
            rebuildLayout();
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return bounds.isEmpty() ? -1 : bounds.bottom - bounds.top;
    }

    @Override
    public int getIntrinsicWidth() {
        return bounds.isEmpty() ? -1 : bounds.right - bounds.left;
    }

    public void setText(CharSequence text) {
        // Null becomes the empty string; unlike the other setters, this one rebuilds even when the
        // text is unchanged.
        if (text == null) {
            text = "";
        }

        this.text = text;
        rebuildLayout();
    }

    public void setAlignment(final Alignment alignment) {
        if (this.alignment != alignment) {
            this.alignment = alignment;
            rebuildLayout();
        }
    }

    public void setTextColors(final ColorStateList textColors) {
        this.textColors = textColors;
        updateTextColor(getState());
    }

    public void setTextPath(final Path textPath) {
        if (this.textPath != textPath) {
            this.textPath = textPath;
            rebuildLayout();
        }
    }

    public void setTextScaleX(final float scaleX) {
        if (scaleX != paint.getTextScaleX()) {
            paint.setTextScaleX(scaleX);
            rebuildLayout();
        }
    }

    public void setTextSize(final int unit, final float size) {
        // Converts the size in the given unit to pixels, e.g. 14 sp at a scaled density of 2 gives
        // 28 px.
        setTextSizePx(TypedValue.applyDimension(unit, size, this.resources.getDisplayMetrics()));
    }

    public void setTypeface(final Typeface typeface) {
        if (paint.getTypeface() != typeface) {
            paint.setTypeface(typeface);
            rebuildLayout();
        }
    }

    public void applyTypefaceStyle(final Typeface typeface, final int style) {
        // A positive style adds a synthetic effect for each style bit the resulting typeface
        // lacks. For example, asking BOLD|ITALIC (3) of a typeface whose style is BOLD (1) gives 3
        // & ~1 = 2, so the text is skewed by -0.25 but not fake-bolded. A zero or negative style
        // clears both effects and uses the typeface as given.
        if (style > 0) {
            final Typeface newTypeface;
            if (typeface == null) {
                newTypeface = Typeface.defaultFromStyle(style);
            } else {
                newTypeface = Typeface.create(typeface, style);
            }

            setTypeface(newTypeface);

            int typefaceStyle = 0;
            if (newTypeface != null) {
                typefaceStyle = newTypeface.getStyle();
            }

            final int needStyle = style & (~typefaceStyle);

            paint.setFakeBoldText((needStyle & Typeface.BOLD) != 0);
            paint.setTextSkewX((needStyle & Typeface.ITALIC) != 0 ? -0.25f : 0f);
        } else {
            paint.setFakeBoldText(false);
            paint.setTextSkewX(0.0f);
            setTypeface(typeface);
        }
    }

    public final boolean updateTextColor(final int[] state) {
        // White is the fallback when the state matches no entry; returning true tells
        // onStateChange that a redraw is needed.
        final int color = textColors.getColorForState(state, Color.WHITE);
        if (paint.getColor() != color) {
            paint.setColor(color);
            return true;
        }

        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        if (paint.getColorFilter() != colorFilter) {
            paint.setColorFilter(colorFilter);
        }
    }

    public CharSequence getText() {
        return text;
    }

    public Alignment getAlignment() {
        return alignment;
    }

    public float getTextScaleX() {
        return paint.getTextScaleX();
    }

    public float getTextSize() {
        return paint.getTextSize();
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        // Delegates to the colour list, so a drawable with a single colour reports no state
        // dependence.
        return textColors.isStateful();
    }

    public void setTextColor(final int color) {
        this.setTextColors(ColorStateList.valueOf(color));
    }

    public void setTextSizeSp(final float textSize) {
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Overwrites the layout-derived bounds, so the intrinsic size reports the assigned bounds
        // until the next rebuildLayout.
        this.bounds.set(bounds);
    }

    @Override
    public boolean onStateChange(final int[] state) {
        return updateTextColor(state);
    }


}
