/*
 * A compound button that inflates a layout holding a ripple container, an icon and a label, and
 * reports taps on the ripple to one ClickListener. Taps are gated by clickReady: a tap that
 * reaches the listener clears the flag, and the ripple's completion callback sets it back, so
 * extra taps during one ripple animation are dropped. XML attributes, when given, set the
 * background color, icon and label once during construction. The setters below change the same
 * parts later and guard against the child views being absent.
 */
package com.talriren.omaplib.view.navi.item;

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
import com.talriren.omaplib.R;
import com.talriren.oreolib.view.OreoRippleView;

public class BtnFunctionItemView extends RelativeLayout {

    public OreoRippleView rippleView;

    public ImageView iconView;

    public TextView labelView;

    public ClickListener listener;

    public boolean clickReady = true;//是否可执行点击时间， false时暂时不可执行

    public BtnFunctionItemView(Context context) {
        super(context);
        initView(null);
    }


    public BtnFunctionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    /**
     * Inflation must come before the findViewById calls. Attributes are applied only after the
     * child views are found, because setAttr writes into them. Zoom is switched on last for every
     * instance.
     */
    public final void initView(AttributeSet attrs) {

        LayoutInflater.from(getContext()).inflate(R.layout.orz_marker_function_click_view, this);
        rippleView = (OreoRippleView) findViewById(R.id.map_ripple_view);
        iconView = (ImageView) findViewById(R.id.orz_function_img);
        labelView = (TextView) findViewById(R.id.orz_function_label);


        rippleView.setOnRippleCompleteListener(new OreoRippleView.OnRippleCompleteListener() {
            @Override
            public void onRippleComplete(OreoRippleView rippleView) {
                //可再次执行点击事件
                clickReady = true;
            }
        });

        //波纹点击
        rippleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap returns before clickReady is touched, so the flag stays
                // true.
                if (listener == null) return;
                //可执行点击事件时
                if (clickReady) {
                    // The listener runs before the flag is cleared. clickReady only becomes true
                    // again through the ripple completion callback above.
                    listener.onItemClick(BtnFunctionItemView.this);
                    //短时间内不可执行点击事件
                    clickReady = false;
                }
            }
        });

        // The one-argument constructor passes null, so views built in code keep the layout
        // defaults until a setter is called.
        if (attrs != null)
            setAttr(attrs);

        setRippleZoom(true);//缩放

    }

    private void setAttr(AttributeSet attrs) {

        // Reads this view's styleable set from XML; the array is recycled at the end of the
        // method.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BtnFunctionItemView);
        if (a == null) {
            return;
        }

        // Falls back to orz_color_blue when the attribute is missing. Goes through
        // setBackground(int), which paints the ripple view rather than this layout.
        if(rippleView != null) setBackground(a.getColor(R.styleable.BtnFunctionItemView_omap_function_click_background, getResources().getColor(R.color.orz_color_blue)));

        //icon
        if (iconView != null) setIcon(a.getDrawable(R.styleable.BtnFunctionItemView_omap_function_click_icon));

        //label
        if (labelView != null) setLabel(a.getString(R.styleable.BtnFunctionItemView_omap_function_click_label));

        a.recycle();
    }

    /**
     * Only the zooming switch depends on the argument; the scale is always set to 1.1.
     */
    public void setRippleZoom(boolean zoom) {
        if (rippleView != null) {
            rippleView.setZooming(zoom);
            rippleView.setZoomScale(1.1f);
        }
    }


    /**
     * Overrides View.setBackground so the drawable lands on the ripple view, not on this layout. A
     * null drawable is ignored, so this cannot clear a background. The rippleView check also
     * covers calls made before initView has found the child views.
     */
    @Override
    public void setBackground(Drawable resId) {
        if (rippleView != null && resId != null) {
            rippleView.setBackground(resId);
        }
    }

    /**
     * The int is treated as a color value and goes to setBackgroundColor on the ripple view.
     */
    public void setBackground(int resId) {
        if (rippleView != null) {
            rippleView.setBackgroundColor(resId);
        }
    }

    /**
     * Accepts strings such as "#FF0000"; Color.parseColor throws IllegalArgumentException on a
     * format it does not know. Null or empty input is ignored.
     */
    public void setBackground(String res) {
        if (!TextUtils.isEmpty(res)) setBackground(Color.parseColor(res));
    }

    public void setIcon(Drawable resId) {
        if (iconView != null && resId != null) {
            iconView.setImageDrawable(resId);
        }
    }

    public void setLabel(String res) {
        if (labelView != null && !TextUtils.isEmpty(res))
            labelView.setText(res);
    }

    /**
     * Sets the ripple's effect color from a color int.
     */
    public void setClickColor(int resId) {
        if (rippleView != null) {
            rippleView.setRippleColor(resId);
        }
    }

    public void setLabelColor(int resId) {
        if (labelView != null) {
            labelView.setTextColor(resId);
        }
    }

    /**
     * Same string rules as setBackground(String): empty is skipped and a bad format throws.
     */
    public void setLabelColor(String resId) {
        if (!TextUtils.isEmpty(resId)) setLabelColor(Color.parseColor(resId));
    }

    public void setLabelVisible(boolean visible) {
        if (labelView == null) return;
        if (visible) {
            labelView.setVisibility(View.VISIBLE);
        } else {
            labelView.setVisibility(View.GONE);
        }
    }

    public void setIconVisible(boolean visible) {
        if (iconView == null) return;
        if (visible) {
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the string to ImageUtil.setImage together with the icon view; null or empty strings
     * are skipped.
     */
    public void setIcon(String res) {
        if (!TextUtils.isEmpty(res) && iconView != null) ImageUtil.setImage(
                getContext(), iconView, res);
    }

    /**
     * Unlike the String overload, there is no check on the value passed.
     */
    public void setIcon(int res) {
        if (iconView != null) ImageUtil.setImage(getContext(), iconView, res);
    }


    public void setListener(ClickListener listener) {
        this.listener = listener;
    }


    /**
     * Passes the tapped item itself, so one listener can tell several items apart by view id.
     */
    public interface ClickListener {
        void onItemClick(BtnFunctionItemView view);
    }
}
