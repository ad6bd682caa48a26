/*
 * A list button model that builds its TextView in one of three ways. The boolean constructor makes
 * it equal-weight, the int constructor makes it a fixed width in dp, and the two-argument
 * constructor uses the parent class's default view. average is checked first. Both custom styles
 * are 30dp high, with white 13sp centered text on the widget_btn_blue background. Their clicks
 * pass this model to the listener, and a null listener is ignored.
 */
package com.ixroro.business.device;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixroro.business.common.blist.btn.CoreButtonModel_List;
import com.ixroro.business.common.blist.btn.BtnLayoutHelper;
import com.ixroro.business.core.R;

import app.core.DensityUtil;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import app.util3.DebouncedClickListener;

public class ListBtnCusModel extends CoreButtonModel_List implements Serializable {
    private boolean average = false;//是否均分，如果是横排多个按钮 均等拉伸
    private int width = 0;//按钮宽度(dp)，为0时使用默认样式

    public ListBtnCusModel(String showText, String showTag) {
        super(showText, showTag);
    }

    public ListBtnCusModel(String showText, String showTag, boolean average) {
        super(showText, showTag);
        this.average = average;
    }

    public ListBtnCusModel(String showText, String showTag, int width) {
        super(showText, showTag);
        this.width = width;
    }

    @Override
    public TextView createItemButtonView(Context context, BtnLayoutHelper.OnBtnClickListener listener) {
        if (average) {
            TextView textView = new TextView(context);
            // A width of 0 with weight 1 makes the LinearLayout split the free width evenly. Five
            // such buttons each get a fifth. The 5 margin values are pixels, not dp.
            LinearLayout.LayoutParams layoutBtnParam = new LinearLayout.LayoutParams(0, DensityUtil.dpToPx(context, 30));
            layoutBtnParam.weight = 1;
            layoutBtnParam.setMargins(5, 0, 5, 0);
            textView.setLayoutParams(layoutBtnParam);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(context.getResources().getColor(R.color.widget_white));
            textView.setBackgroundResource(R.drawable.widget_btn_blue);
            textView.setTextSize(13);
            textView.setText(getShowBtnText());
            // The click goes through DebouncedClickListener's onDebouncedClick rather than a plain
            // onClick.
            textView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(@Nullable View v) {
                    if (listener != null) {
                        listener.onItemClick(ListBtnCusModel.this);
                    }
                }
            });
            return textView;
        } else if (width != 0) {
            TextView textView = new TextView(context);
            // Example: a width of 80 becomes dpToPx(80), and a 16dp right margin separates each
            // button from the next.
            LinearLayout.LayoutParams layoutBtnParam = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, width), DensityUtil.dpToPx(context, 30));
            layoutBtnParam.setMargins(0, 0, DensityUtil.dpToPx(context, 16), 0);
            textView.setLayoutParams(layoutBtnParam);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(context.getResources().getColor(R.color.widget_white));
            textView.setBackgroundResource(R.drawable.widget_btn_blue);
            textView.setTextSize(13);
            textView.setText(getShowBtnText());
            textView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(@Nullable View v) {
                    if (listener != null) {
                        listener.onItemClick(ListBtnCusModel.this);
                    }
                }
            });
            return textView;
        } else {
            // With neither option set, the parent's default button view is used.
            return super.createItemButtonView(context, listener);
        }
    }

}
