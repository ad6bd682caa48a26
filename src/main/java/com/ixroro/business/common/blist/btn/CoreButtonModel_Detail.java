/*
 * Button item for detail pages. It builds a 36dp-high TextView with white 14sp text on a blue
 * rectangle background that shares the row width equally with its siblings, and it reports clicks
 * with itself to the given listener.
 */
package com.ixroro.business.common.blist.btn;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixroro.business.core.R;

import app.core.DensityUtil;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import app.util3.DebouncedClickListener;

/**
 * 针对详情页面可配置的按钮；
 */

public class CoreButtonModel_Detail extends IBtnItem implements Serializable {

    public CoreButtonModel_Detail(String showBtnText, String showBtnTag) {
        super(showBtnText, showBtnTag);
    }

    /**
     * 1- 因为布局可能不一致，所以此方法在每个子类中都需要重写；
     * 2- 这样也便于灵活修改局部的布局和点击事件；
     *
     * @param context         必须的参数
     * @param onBtnClickListener 必须的参数
     * @return 返回可以添加的view
     */
    @Override
    public TextView createItemButtonView(Context context, BtnLayoutHelper.OnBtnClickListener onBtnClickListener) {
        TextView btn = new TextView(context);
        // A width of 0 with weight 1 splits the row evenly; for example, three buttons in a
        // horizontal LinearLayout each take a third.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DensityUtil.dpToPx(context, 36));
        params.weight = 1;
        // Zero margins let neighbouring buttons sit edge to edge.
        params.setMargins(0, 0, 0, 0);
        btn.setLayoutParams(params);
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(context.getResources().getColor(R.color.widget_white));
        btn.setBackgroundResource(R.drawable.widget_btn_blue_rectangle);
        btn.setTextSize(14);
        btn.setText(getShowBtnText());
        View.OnClickListener clickListener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(@Nullable View view) {
                // A null listener makes the click a no-op.
                if (onBtnClickListener != null) {
                    // The item, not the anonymous click listener, is passed on, so the receiver
                    // can read its tag.
                    onBtnClickListener.onItemClick(CoreButtonModel_Detail.this);
                }
            }
        };
        btn.setOnClickListener(clickListener);
        return btn;
    }

}
