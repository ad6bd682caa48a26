/*
 * A round avatar view that layers a full-size centered TextView over a CircleImageView inside a
 * RelativeLayout. With an empty URL it shows the last two characters of the trimmed name over the
 * default blue icon. Otherwise it hides the text and hands the URL and a person drawable to
 * ImageUtil. The text size is set once, from the first measure pass, as a fraction of the smaller
 * side.
 */
package com.ixroro.business.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.scroll.DensityUtils;
import com.ixroro.business.utils.glide.ImageUtil;
import com.ixroro.business.widget.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 将名称后面两个字显示在圆形背景上
 */
public class CircleTextView extends RelativeLayout {
    public Context context;
    public CircleImageView imageView;
    public TextView textView;
    /**
     * Both stay 0 until the first onMeasure records the spec sizes, so the text size is never
     * recomputed after that pass.
     */
    public float width;
    public float height;
    public int circleSize;

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.imageView = new CircleImageView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setBackgroundColor(getResources().getColor(R.color.widget_bg_transparent_white));
        imageView.setImageResource(R.drawable.widget_default_blue_icon);
        textView = new TextView(context);
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // MATCH_PARENT plus centered gravity puts the characters over the middle of the circle,
        // whatever its size.
        layoutParams.addRule(CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(getResources().getColor(R.color.widget_text_avatar));
        textView.setGravity(Gravity.CENTER);
        // The text view is added second so it draws on top of the image.
        addView(imageView);
        addView(textView);
    }

    public void setAvatar(String url, CharSequence text) {
        if (TextUtils.isEmpty(url)) {
            textView.setVisibility(VISIBLE);
            // Example: "  Zhang San " trims to "Zhang San" (9 chars) and shows "an". Trimmed text
            // of two or fewer characters is shown as passed, untrimmed, and null or empty text
            // passes straight through.
            CharSequence subText = (!TextUtils.isEmpty(text) && text.toString().trim().length() > 2) ? text.toString().trim().substring(text.toString().trim().length() - 2) : text;
            textView.setText(subText);
            imageView.setImageResource(R.drawable.widget_default_blue_icon);
        } else {
            textView.setVisibility(GONE);
            ImageUtil.setImage(context, imageView, url, R.drawable.widget_default_person_icon);
        }
    }

    public void showDefault() {
        // Hides the letters and passes an empty URL with the group icon resource to ImageUtil.
        textView.setVisibility(GONE);
        ImageUtil.setImage(context, imageView, "", R.drawable.widget_group_normal_icon);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (width == 0 && height == 0) {
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            circleSize = (int) Math.min(width, height);
            // If DensityUtils.convert returns 70 for circleSize, the text becomes 70 / 3.5 = 20sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    DensityUtils.convert(context, circleSize) / 3.5f);
        }
    }

    public void setText(CharSequence text) {
        textView.setVisibility(VISIBLE);
        // Applies the same last-two-character rule as setAvatar's empty-URL branch, but never
        // changes the image.
        CharSequence subText = (!TextUtils.isEmpty(text) && text.toString().trim().length() > 2) ? text.toString().trim().substring(text.toString().trim().length() - 2) : text;
        textView.setText(subText);
        imageView.setImageResource(R.drawable.widget_default_blue_icon);
    }


}
