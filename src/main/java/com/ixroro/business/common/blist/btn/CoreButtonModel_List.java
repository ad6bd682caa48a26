/*
 * Button item for list pages. It builds a fixed 70dp by 30dp TextView with white 14sp text on a
 * blue background and a 10dp gap on its right, and it reports clicks with itself to the given
 * listener.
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
 * 针对列表页面可配置的按钮；
 */

public class CoreButtonModel_List extends IBtnItem implements Serializable {
    public CoreButtonModel_List(String showBtnText, String showBtnTag) {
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
        // Fixed sizes keep the buttons from stretching; with the helper's cap of five, a full row
        // needs 5 × (70 + 10) = 400dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 70), DensityUtil.dpToPx(context, 30));
        params.rightMargin = DensityUtil.dpToPx(context, 10);
        btn.setLayoutParams(params);
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(context.getResources().getColor(R.color.widget_white));
        btn.setBackgroundResource(R.drawable.widget_btn_blue);
        btn.setTextSize(14);
        btn.setText(getShowBtnText());
        View.OnClickListener clickListener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(@Nullable View view) {
                // A null listener makes the click a no-op.
                if (onBtnClickListener != null) {
                    // The item itself is passed on, so the receiver can branch on its tag.
                    onBtnClickListener.onItemClick(CoreButtonModel_List.this);
                }
            }
        };
        btn.setOnClickListener(clickListener);
        return btn;
    }


}
