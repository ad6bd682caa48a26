/*
 * A single key cell: a LinearLayout that inflates the keyboard item layout into itself and exposes
 * setters for its label, image and background. CarLicenceKeyboard uses it both for display cells
 * and for tappable keys.
 */
package com.ixroro.business.views.carlicencekeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreCarNumberKeyboardItemBinding;

/**
 * 描述 一个条目
 */
public class KeyItemView extends LinearLayout {

    public CoreCarNumberKeyboardItemBinding binding;
    public int itemWidth;

    public KeyItemView(Context context) {
        // Both shorter constructors lead to the two-argument one, which inflates the layout.
        this(context, null);
    }

    public KeyItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        // attachToRoot is true, so the item's views become children of this view and the binding
        // refers to them.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.core_car_number_keyboard_item, this, true);
    }

    /**
     * defStyleAttr is not passed on.
     */
    public KeyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }


    /**
     * Only stores the width; sizing is done through layout params.
     */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public String getText() {
        // Concatenating turns the label's CharSequence into a String; keyClickListener appends
        // this value.
        return "" + binding.textView.getText();
    }


    public TextView getTextView() {
        return binding.textView;
    }

    /**
     * An id of 0 clears the background.
     */
    public void setBg(int id) {
        binding.rootLayout.setBackgroundResource(id);
    }

    public void setImage(int id) {
        binding.img.setImageResource(id);
    }

    public void setText(String text) {
        binding.textView.setText(text);
    }
}
