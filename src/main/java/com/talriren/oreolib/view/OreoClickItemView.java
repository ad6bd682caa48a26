/*
 * Wraps a ripple view, an icon and a label from an inflated layout into one clickable item that
 * reports taps through OnClickItemListener. Each constructor runs init, which inflates the layout,
 * looks up the three child views, wires the ripple's click and completion callbacks, and then
 * applies any XML attributes through setAttr. The enabled flag is shared by the two callbacks: a
 * delivered click clears it and the ripple completion sets it again, so the listener gets at most
 * one call per ripple. The setters guard against missing child views before touching them.
 */
package com.talriren.oreolib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixroro.business.utils.glide.ImageUtil;
import com.talriren.oreolib.R;

public class OreoClickItemView extends RelativeLayout {

    public OreoRippleView rippleView;

    public ImageView icon;

    public TextView label;

    public OnClickItemListener listener;

    // Blocks repeated clicks until the ripple animation has completed
    public boolean enabled = true;

    /**
     * Any call also fixes the zoom scale at 1.1, including a call that turns zooming off.
     */
    public void setZooming(boolean zooming) {
        if (rippleView != null) {
            rippleView.setZooming(zooming);
            rippleView.setZoomScale(1.1f);
        }
    }

    public void setIconHidden(boolean iconHidden) {
        if (icon == null)
            return;
        if (iconHidden)
            icon.setVisibility(GONE);
        else
            icon.setVisibility(VISIBLE);
    }

    public void setLabelHidden(boolean labelHidden) {
        if (label == null)
            return;
        if (labelHidden)
            label.setVisibility(GONE);
        else
            label.setVisibility(VISIBLE);
    }

    public interface OnClickItemListener {
        void onItemClick(OreoClickItemView clickItemView);
    }

    public OreoClickItemView(Context context) {
        super(context);
        init(null);
    }

    public OreoClickItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public OreoClickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Colors the ripple view rather than this layout; the int is an ARGB color, as produced by
     * Color.parseColor in the String overload.
     */
    public void setBackground(int color) {
        if (rippleView != null) {
            rippleView.setBackgroundColor(color);
        }
    }

    /**
     * Redirects the drawable to the ripple view; does nothing before init has found the ripple
     * view, and a null drawable keeps the current background.
     */
    @Override
    public void setBackground(Drawable background) {
        if (rippleView != null && background != null) {
            rippleView.setBackground(background);
        }
    }

    public void setIcon(Drawable iconDrawable) {
        if (icon != null && iconDrawable != null) {
            icon.setImageDrawable(iconDrawable);
        }
    }

    public void setIcon(int iconId) {
        if (icon != null) {
            ImageUtil.setImage(getContext(), icon, iconId);
        }
    }

    public void setIcon(String iconUrl) {
        if (!TextUtils.isEmpty(iconUrl) && icon != null) {
            ImageUtil.setImage(getContext(), icon, iconUrl);
        }
    }

    public void setLabel(String labelText) {
        if (label != null && !TextUtils.isEmpty(labelText)) {
            label.setText(labelText);
        }
    }

    /**
     * The value goes straight to setTextColor and is read as an ARGB color; the String overload
     * feeds its parsed color here.
     */
    public void setLabelColor(int resourceId) {
        if (label != null) {
            label.setTextColor(resourceId);
        }
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException on strings it cannot parse; a null or empty string is ignored.
     */
    public void setLabelColor(String codeColor) {
        if (!TextUtils.isEmpty(codeColor)) {
            setLabelColor(Color.parseColor(codeColor));
        }
    }

    public void setBackground(String colorCode) {
        if (!TextUtils.isEmpty(colorCode)) {
            setBackground(Color.parseColor(colorCode));
        }
    }

    public void setClickColor(int rippleColor) {
        if (rippleView != null) {
            rippleView.setRippleColor(rippleColor);
        }
    }

    /**
     * Reads the oreo_click_item styleable and pushes each value through the public setters, so XML
     * and code take the same path. The background falls back to oreo_font_color_def when the
     * attribute is absent, while a missing icon drawable or label text leaves the layout's own
     * content, since those setters skip null and empty values.
     */
    private void setAttr(AttributeSet attrs) {
        TypedArray attrArr = getContext().obtainStyledAttributes(attrs, R.styleable.oreo_click_item);
        if (attrArr == null) {
            return;
        }

        if (rippleView != null) {
            setBackground(attrArr.getColor(R.styleable.oreo_click_item_oreo_click_background, getResources().getColor(R.color.oreo_font_color_def)));
        }

        if (icon != null) {
            Drawable iconDrawable = attrArr.getDrawable(R.styleable.oreo_click_item_oreo_click_icon);
            boolean iconHidden = attrArr.getBoolean(R.styleable.oreo_click_item_oreo_click_hide_icon, false);
            setIcon(iconDrawable);
            setIconHidden(iconHidden);
        }

        if (label != null) {
            String labelText = attrArr.getString(R.styleable.oreo_click_item_oreo_click_label);
            boolean labelHidden = attrArr.getBoolean(R.styleable.oreo_click_item_oreo_click_hide_label, false);
            setLabel(labelText);
            setLabelHidden(labelHidden);
        }

        // Returns the TypedArray to the framework; it must not be read after this.
        attrArr.recycle();
    }

    /**
     * Final because it runs from the constructors; the layout must contain o_ripple_view, since
     * the wiring below dereferences it without a check.
     */
    public final void init(AttributeSet attrs) {
        // Attaching to this makes the inflated views children of this layout, which is why the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.oreo_click_item_view, this);

        rippleView = (OreoRippleView) findViewById(R.id.o_ripple_view);
        icon = (ImageView) findViewById(R.id.o_click_item_iv);
        label = (TextView) findViewById(R.id.o_click_item_tv);

        rippleView.setOnRippleCompleteListener(new OreoRippleView.OnRippleCompleteListener() {

            @Override
            public void onRippleComplete(OreoRippleView rippleView) {
                enabled = true;
            }
        });

        rippleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap is dropped without clearing enabled, so a listener set
                // later still gets the next tap.
                if (listener == null)
                    return;
                // Example: two taps during one ripple deliver only the first; the second sees
                // enabled false until onRippleComplete runs.
                if (enabled) {
                    listener.onItemClick(OreoClickItemView.this);
                    enabled = false;
                }
            }
        });

        // Only XML inflation supplies attributes; the single-argument constructor skips styling.
        if (attrs != null)
            setAttr(attrs);
    }

    public void setOreoClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }
}
