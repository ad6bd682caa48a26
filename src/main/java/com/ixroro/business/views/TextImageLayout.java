/*
 * Shows either a circular image or a short text label, centered in the same space, by stacking a
 * CircleImageView and a TextView that both fill the layout and center in it. setText picks between
 * them depending on whether an image URL is given, and setImage shows a drawable resource instead.
 * Both load images through ImageUtil.
 */
package com.ixroro.business.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixroro.business.core.R;
import com.ixroro.business.utils.glide.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class TextImageLayout extends RelativeLayout{

    public Context context;

    public TextImageLayout(Context context) {
        this(context, null);
    }
    public CircleImageView circleImage;
    public TextView textView;
    public TextImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        circleImage = new CircleImageView(context);
        LayoutParams  imgparams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imgparams.alignWithParent=true;
        imgparams.addRule(CENTER_IN_PARENT);
        circleImage.setLayoutParams(imgparams);
        circleImage.setBackgroundColor(getResources().getColor(R.color.img_color_transparent));
        circleImage.setImageResource(R.drawable.core_default_blue_icon);
        textView = new TextView(context);
        LayoutParams  textParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        imgparams.alignWithParent=true;
        textParams.addRule(CENTER_IN_PARENT);
        textView.setLayoutParams(textParams);
        textView.setTextColor(getResources().getColor(R.color.widget_font_blue));
        // 15 sp is the default size until setText passes a positive size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);
        // The image is added first, so the text draws over it when both are visible.
        addView(circleImage);
        addView(textView);
    }

    public void setText(String imageUrl,CharSequence text, float textSize){
        // With no URL, the label is shown over the image, and the image is reset by loading an
        // empty URL with the default icon. With a URL, the label is hidden and the URL is loaded
        // with the default icon as placeholder.
        if(TextUtils.isEmpty(imageUrl)) {
            textView.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(text)){
                // Long labels keep only their last two characters; "abcd" shows as "cd". Both
                // indices come from the trimmed text.
                if (text.toString().trim().length()>2){
                   text = text.toString().trim().substring(text.toString().trim().length()-2);
                }
            }
            // Text of two characters or fewer after trimming is shown untrimmed, so " a " keeps
            // its spaces.
            textView.setText(text);
            ImageUtil.setImage(context, circleImage, "", R.drawable.core_default_blue_icon);
        }else {
            textView.setVisibility(GONE);
            ImageUtil.setImage(context, circleImage, imageUrl, R.drawable.core_default_blue_icon);
        }
        // A size of zero or less keeps the current text size.
        if (textSize>0)textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }
    public void setImage(int  id){
        // Shows the resource image and hides the label, whatever setText set before.
        ImageUtil.setImage(context,circleImage,id);
        circleImage.setVisibility(View.VISIBLE);
        textView.setVisibility(GONE);
    }
}
