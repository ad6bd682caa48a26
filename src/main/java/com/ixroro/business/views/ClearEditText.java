/*
 * An EditText that places a delete icon in its right compound-drawable slot and clears the text
 * when a tap is released over that slot. initClearIcon registers the view as its own focus
 * listener and text watcher. onFocusChange and onTextChanged then show or hide the icon through
 * setClearIconVisible, which keeps the left, top and bottom drawables. It also forwards pre-IME
 * key events to an optional listener and offers a shake animation.
 */
package com.ixroro.business.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.ixroro.business.core.R;

/**
 * 带删除按钮的编辑框
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    public Drawable clearDrawable;
    public boolean focused;
    public OnKeyPreImeListener preImeListener;
    /**
     * Read from core_show_delete, default true. When false, clearDrawable stays null, so the right
     * slot is only ever emptied, which also removes any right drawable set in XML.
     */
    public boolean showDeleteIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.core_ClearEditText);
        showDeleteIcon = arr.getBoolean(R.styleable.core_ClearEditText_core_show_delete, true);
        arr.recycle();
        initClearIcon();

    }

    public final void initClearIcon() {
        if (showDeleteIcon) {
            // A right drawable from XML becomes the icon; core_login_delete is only a fallback.
            // Bounds must be set because setCompoundDrawables draws with the drawable's own
            // bounds, not its intrinsic size.
            clearDrawable = getCompoundDrawables()[2];
            if (clearDrawable == null)
                clearDrawable = getResources().getDrawable(
                        R.drawable.core_login_delete);
            clearDrawable.setBounds(0, 0,
                    clearDrawable.getIntrinsicWidth(),
                    clearDrawable.getIntrinsicHeight());

        }

        // Starts hidden, so even an XML icon appears only after focus with text or a text change.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * CycleInterpolator runs a sine over the 0-to-10 pixel translation, so the view swings between
     * -10 and +10 pixels, counts times, within one second.
     */
    public static Animation createShakeAnimation(int counts) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (preImeListener != null) {
            // The listener sees every key before the IME, but its result is ignored and super
            // decides consumption.
            preImeListener.disPatch(keyCode, event);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * 点击右侧删除图标区域，清空里面的内容
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (this.getCompoundDrawables()[2] != null) {
                // The hit area lies between the drawable's left edge, padding included, and the
                // right padding. Example: width 300, paddingRight 10, a 24px icon with 6px
                // drawable padding gives totalPaddingRight 40, so 260 < x < 290.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    // Clearing fires onTextChanged, which hides the icon again; super still
                    // receives the event.
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public void shake() {
        Animation animation = createShakeAnimation(5);
        setAnimation(animation);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses only the new length, so the icon can appear even while the view lacks focus.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setOnMyKeyPreimeListener(OnKeyPreImeListener listener) {
        this.preImeListener = listener;
    }

    public interface OnKeyPreImeListener {
        void disPatch(int keyCode, KeyEvent event);
    }

}
