/*
 * Builds a list-row style compound view from a layout holding an avatar group, a title, a vice
 * title, a subtitle, an add icon, a right icon and a divider. Text and the visibility of each part
 * come from styled attributes in the attribute constructor. The divider's position rule depends on
 * whether the avatar is shown. Setters and getters then let callers change the texts or reach the
 * avatar views.
 */
package com.ixroro.business.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 通用的组合控件
 */

public class HXTextIndicatorLayout extends RelativeLayout {
    private CircleImageView mAvatarIV;
    private TextView mAvatarTV;
    private TextView mTitleTV;
    private TextView mViceTV;
    private TextView mSubTitleTV;



    /**
     * No layout is inflated here, so every view field stays null and the setters need the
     * attribute constructor.
     */
    public HXTextIndicatorLayout(Context context) {
        super(context);
    }


    /**
     * Null or empty text hides the subtitle and clears it, which removes its space from the row.
     * Any other text shows it.
     */
    public void setSubTitle(CharSequence text){
        if (TextUtils.isEmpty(text)) {
            mSubTitleTV.setVisibility(GONE);
            mSubTitleTV.setText("");
        }else{
            mSubTitleTV.setVisibility(VISIBLE);
            mSubTitleTV.setText(text);
        }
    }

    public HXTextIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HXTextIndicatorLayout);

        String title = typedArray.getString(R.styleable.HXTextIndicatorLayout_indicator_title_text);
        String viceTitle = typedArray.getString(R.styleable.HXTextIndicatorLayout_indicator_vice_title_text);
        String subTitle = typedArray.getString(R.styleable.HXTextIndicatorLayout_indicator_subtitle_text);
        // Each visibility attribute is read as a raw int and passed straight to setVisibility, so
        // its values must equal View.VISIBLE, INVISIBLE or GONE. Each defaults to VISIBLE when the
        // attribute is absent.
        int avatarVisibility = typedArray.getInt(R.styleable.HXTextIndicatorLayout_indicator_avatar_visibility,VISIBLE);
        int addVisibility = typedArray.getInt(R.styleable.HXTextIndicatorLayout_indicator_add_visibility,VISIBLE);
        int viceTitleVisibility = typedArray.getInt(R.styleable.HXTextIndicatorLayout_indicator_vice_title_visibility,VISIBLE);
        int rightIconVisibility = typedArray.getInt(R.styleable.HXTextIndicatorLayout_indicator_right_icon_visibility,VISIBLE);
        int buttonLineVisibility = typedArray.getInt(R.styleable.HXTextIndicatorLayout_indicator_button_line_visibility,VISIBLE);
        // All values are read before recycle, because the TypedArray may not be touched
        // afterwards.
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.widget_text_indicator_view, this);

        RelativeLayout avatarGroup = (RelativeLayout) findViewById(R.id.indicator_avatar_group);
        mAvatarIV = (CircleImageView) findViewById(R.id.indicator_avatar);
        mAvatarTV = (TextView) findViewById(R.id.indicator_avatar_tv);
        mTitleTV = (TextView) findViewById(R.id.indicator_title);
        ImageView addIcon = (ImageView) findViewById(R.id.indicator_add);
        mViceTV = (TextView) findViewById(R.id.indicator_vice_title);
        mSubTitleTV = (TextView) findViewById(R.id.indicator_subtitle);
        ImageView rightIcon = (ImageView) findViewById(R.id.indicator_right_icon);
        View buttonLine = findViewById(R.id.indicator_button_line);

        mTitleTV.setText(title);
        mViceTV.setText(viceTitle);
        // setSubTitle also sets the subtitle's visibility, so a missing subtitle attribute hides
        // it from the start.
        setSubTitle(subTitle);

        //头像可见性
        avatarGroup.setVisibility(avatarVisibility);

        //根据头像可见性修改分割线的布局规则
        if (avatarVisibility==GONE){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttonLine.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, avatarGroup.getId());
            buttonLine.setLayoutParams(params);
        }else if (avatarVisibility == VISIBLE){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttonLine.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, mTitleTV.getId());
            buttonLine.setLayoutParams(params);
        }

        addIcon.setVisibility(addVisibility);
        mViceTV.setVisibility(viceTitleVisibility);
        rightIcon.setVisibility(rightIconVisibility);
        // The divider's visibility is applied last and does not depend on the avatar rule above.
        buttonLine.setVisibility(buttonLineVisibility);
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. Example: 10dp at density 2.0
     * gives 20.5, which becomes 20; at density 1.5, 3dp gives 5.0, which becomes 5.
     */
    private static int dp2px(Context context,float dpValue){
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue*scale+0.5f);
    }

    /**
     * The avatar views are returned as they are, so callers load images or text into them
     * directly.
     */
    public CircleImageView getAvatarIV() {
        return mAvatarIV;
    }

    public TextView getAvatarTV() {
        return mAvatarTV;
    }

    public void setTitleText(CharSequence text){
        mTitleTV.setText(text);
    }

    public void setViceText(CharSequence text){
        mViceTV.setText(text);
    }
}
