/*
 * Shows an empty-state or network-error panel by inflating a data-bound layout into this
 * RelativeLayout and filling in its image, message, button and optional sub-text. Each constructor
 * ends in init, which reads the type and button attributes and passes the type to updateByType.
 * Each setter writes its field and the matching bound view, so the getters return what is on
 * screen. setBtnOnClickListener wraps the caller's listener and finishes the host Activity first
 * in the no-data case.
 */
package com.ixroro.business.views.errorviewlayout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreErrorviewLayoutBinding;

import app.activity.ActivityStack;

public class ErrorViewLayout extends RelativeLayout {

    /**
     * Only types 1 and 2 have preset content; with any other type the fields keep their earlier
     * values.
     */
    public final static int TYPE_NO_DATA = 1;
    public final static int TYPE_NET_ERROR = 2;
    public final static int TYPE_OTHER = 3;
    public final static int DEFAULT_CODE = 100;

    public Context context;
    public int type;
    public int imgResId;
    public String errorInfo;
    public String errorBtn;
    public String subText;
    public boolean showBtn = true;
    public boolean touchable = false;
    public CoreErrorviewLayoutBinding binding;

    public ErrorViewLayout(Context context) {
        this(context, null);
    }

    /**
     * defStyle is ignored, so no default style is applied.
     */
    public ErrorViewLayout(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public ErrorViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        this.context = context;
        // The layout is attached to this view, and binding must exist before updateByType or any
        // setter touches its children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.core_errorview_layout, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ErrorViewLayout);
        // If the attribute is missing, the type falls back to 1, TYPE_NO_DATA.
        type = typedArray.getInt(R.styleable.ErrorViewLayout_ErrorView_Type, 1);
        // updateByType overwrites this for types 1 and 2, so the attribute only matters for other
        // types.
        showBtn = typedArray.getBoolean(R.styleable.ErrorViewLayout_show_btn, true);
        typedArray.recycle();
        updateByType(type);
        // Field initializers run before this body, so touchable is false here on every
        // construction and this listener is installed. Calling setTouchable later does not remove
        // it.
        if (!touchable) {
            // swallow clicks so they don't reach views underneath
            binding.rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    public final void updateByType(int type) {

        if (type == TYPE_NO_DATA) {
            showBtn = false;
            errorInfo = "暂无数据";
            errorBtn = "返回";
            imgResId = R.drawable.widget_no_data;
        }
        if (type == TYPE_NET_ERROR) {
            showBtn = true;
            errorInfo = "网络连接失败，请检查网络后重试";
            errorBtn = "重新加载";
            imgResId = R.drawable.widget_no_line;
        }
        // For a type with no preset on a new view, imgResId is 0 and the strings are null, so the
        // texts show as empty.
        binding.errorInfo.setText(errorInfo);
        binding.errorImage.setImageResource(imgResId);
        binding.errorBtn.setText(errorBtn);

        // An empty subText leaves the current visibility as it is, whereas setSubText hides the
        // view.
        if (!TextUtils.isEmpty(subText)) {
            binding.errorSubText.setVisibility(VISIBLE);
            binding.errorSubText.setText(subText);
        }

        // Going through setShowBtn keeps the field and the button's visibility in step.
        setShowBtn(showBtn);
    }

    public void setShowBtn(boolean showBtn) {
        this.showBtn = showBtn;
        binding.errorBtn.setVisibility(showBtn ? VISIBLE : GONE);
    }

    public boolean isShowBtn() {
        return showBtn;
    }

    public CoreErrorviewLayoutBinding getBinding() {
        return binding;
    }


    public void setErrorBtn(String errorBtn) {
        this.errorBtn = errorBtn;
        binding.errorBtn.setText(errorBtn);
    }


    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
        binding.errorInfo.setText(errorInfo);
    }


    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
        binding.errorImage.setImageResource(imgResId);
    }

    public String getErrorBtn() {
        return errorBtn;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setSubText(String subText) {
        this.subText = subText;
        if (!TextUtils.isEmpty(subText)) {
            binding.errorSubText.setVisibility(VISIBLE);
            binding.errorSubText.setText(subText);
        } else {
            binding.errorSubText.setText(subText);
            binding.errorSubText.setVisibility(GONE);
        }
    }

    public void setType(int type) {
        this.type = type;
        updateByType(type);
    }

    public int getType() {
        return type;
    }

    /**
     * type is read at click time, so a later setType changes what the click does. For
     * TYPE_NO_DATA, the context is cast to Activity and finished only while the button still has
     * the preset label.
     */
    public void setBtnOnClickListener(final OnClickListener listener) {
        binding.errorBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == TYPE_NO_DATA) {
                    if (getErrorBtn() != null && getErrorBtn().equals("返回")) {
                        if (ActivityStack.isActivityAlive(context)) {
                            ((Activity) context).finish();
                        }
                    }
                } else if (type == TYPE_NET_ERROR) {

                }

                // This runs for every type, after any finish(), and a null listener throws here.
                listener.onClick(binding.errorBtn);
            }
        });
    }


    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public static class ErrMainViewGroup extends LinearLayout {
        public boolean touchable = false;

        public ErrMainViewGroup(Context context) {
            super(context);
        }

        public ErrMainViewGroup(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public ErrMainViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // super is never called, so children never receive touch events. With touchable false,
            // each event is reported as handled and stops here. With touchable true, it is
            // reported as unhandled and goes back to the parent.
            return !touchable;
        }

        public void setTouchable(boolean touchable) {
            this.touchable = touchable;
        }
    }

}
