/*
 * Combines a title TextView and a Switch, inflated from a layout resource, into one row whose
 * title comes from a styled attribute. Callers reach the switch directly or through the listener
 * setter.
 */
package com.ixroro.business.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

public class HXSwitchLayout extends RelativeLayout{
    private String mTitle;
    private TextView mTitleView;
    private Switch mSwitchView;

    /**
     * This constructor inflates nothing, so the view fields stay null and the methods below need
     * the attribute constructor.
     */
    public HXSwitchLayout(Context context) {
        super(context);
    }

    public HXSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HXSwitchLayout);

        mTitle = typedArray.getString(R.styleable.HXSwitchLayout_widget_switch_title_text);
        // The title is read before recycle, since the TypedArray must not be used after it.
        typedArray.recycle();

        // Inflating with this view as the root attaches the layout's children to it, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.widget_switch_layout, this);

        mTitleView = (TextView) findViewById(R.id.switch_title);
        mSwitchView = (Switch) findViewById(R.id.switch_control);

        mTitleView.setText(mTitle);
    }

    public Switch getSwitchView() {
        return mSwitchView;
    }

    /**
     * 设置对switch的监听
     * @param onCheckedChangeListener
     */
    public void setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        mSwitchView.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public void setTitleText(CharSequence text){
        mTitleView.setText(text);
    }
}
