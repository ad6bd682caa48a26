/*
 * Extends the base clear-button edit text with two hooks for the owning search bar. The first is a
 * focus listener, called after the base class has handled focus. The second is a text watcher that
 * forwards each of the three TextWatcher callbacks unchanged to an OnTextChangedListener. The
 * focus hook is one settable field, so a new call replaces the old listener. The text hook adds a
 * new watcher on each call, so calling it twice forwards every change twice.
 */
package com.ixroro.business.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.ixroro.business.widget.edittext.OnTextChangedListener;

/**
 * The clear-button edit text of the search bars: views.ClearEditText that also reports focus
 * changes and text changes to the bar.
 */
public class ClearEditText extends com.ixroro.business.views.ClearEditText {
    /**
     * Read on each focus change; while it is null, only the base behaviour runs.
     */
    public View.OnFocusChangeListener focusChangeListener;

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClearEditTextFocusChange(View.OnFocusChangeListener listener) {
        this.focusChangeListener = listener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The base class runs first, so the listener sees the view after the base class's own
        // focus handling.
        super.onFocusChange(v, hasFocus);
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * The listener must not be null: the watcher calls it without a check, so a null listener
     * throws on the first edit.
     */
    public void setOnTextChangedListener(final OnTextChangedListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                listener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.afterTextChanged(s);
            }
        });
    }
}
