/*
 * A settings row that inflates a label and a SwitchCompat into this RelativeLayout and exposes
 * them through small setters. Construction inflates the layout and routes the switch's
 * checked-change callback to the optional OnSwitchChangeListener. It then applies XML attributes
 * for the label, thumb, track, initial state and enabled flag. isOn and setOn are the pair the
 * binding adapters use, and each change of checked state is forwarded to the one registered
 * listener.
 */
package com.ixroro.business.widget.set;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.ixroro.business.widget.R;

/**
 * Descption :封装SwitchCompat
 */
public class HxSetSwitchView extends RelativeLayout {
    private TextView mSwitchHeadLabelView;
    private SwitchCompat mSwitchView;
    /**
     * Single listener slot; while it is null, toggles are dropped.
     */
    private OnSwitchChangeListener listener;


    public HxSetSwitchView(Context context) {
        super(context);
        initView(null);
    }

    public HxSetSwitchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_set_switch_view, this);
        mSwitchHeadLabelView = findViewById(R.id.set_switch_head_label);
        mSwitchView = findViewById(R.id.set_switch_head_switch);
        // Registered before attributes are applied, but the listener is still null during
        // construction, so the initial switch_is_on state reaches no one.
        mSwitchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener == null) return;
                listener.onSwitchChange(isChecked);
            }
        });
        if (attrs != null)
            setAttrs(attrs);
    }

    private void setAttrs(AttributeSet attrs) {
        //自定
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.HxSetSwitchView);
        String labelText = array.getString(R.styleable.HxSetSwitchView_switch_label_text);
        Drawable mThumbD = array.getDrawable(R.styleable.HxSetSwitchView_switch_thumb);
        Drawable mTrackD = array.getDrawable(R.styleable.HxSetSwitchView_switch_track);
        boolean is_on = array.getBoolean(R.styleable.HxSetSwitchView_switch_is_on, false);
        // Defaults: off when switch_is_on is absent, enabled when switch_enable is absent.
        boolean is_enable = array.getBoolean(R.styleable.HxSetSwitchView_switch_enable, true);

        //设置操作
        setOn(is_on);
        // An empty or missing label leaves whatever text the inflated layout already shows.
        if (!TextUtils.isEmpty(labelText))
            setLabel(labelText);

        if (mThumbD != null)
            setThumbD(mThumbD);

        if (mTrackD != null)
            setTrackD(mTrackD);

        // All values were read out above, so the array can be recycled before the enabled flag is
        // applied.
        array.recycle();
        mSwitchView.setEnabled(is_enable);
    }


    public void setLabel(String str) {
        if (mSwitchHeadLabelView != null)
            mSwitchHeadLabelView.setText(str);
    }

    public boolean isOn() {
        // Reports false if the switch view was not found in the inflated layout.
        return mSwitchView != null && mSwitchView.isChecked();
    }

    public void setOn(boolean isOn) {
        if (mSwitchView != null) mSwitchView.setChecked(isOn);
    }

    public void setThumbD(Drawable mThumbD) {
        if (mSwitchView != null && mThumbD != null) mSwitchView.setThumbDrawable(mThumbD);
    }

    public void setTrackD(Drawable mThumbD) {
        if (mSwitchView != null && mThumbD != null) mSwitchView.setTrackDrawable(mThumbD);
    }


    public void setEnable(boolean isOn) {
        mSwitchView.setEnabled(isOn);
    }

    public void setListener(OnSwitchChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSwitchChangeListener {
        void onSwitchChange(boolean isOn);
    }

}
