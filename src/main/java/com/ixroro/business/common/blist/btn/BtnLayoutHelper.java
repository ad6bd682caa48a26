/*
 * Renders a row of bottom buttons. For each item already flagged visible, it asks the item to
 * build its own TextView and adds that view to the given LinearLayout, stopping after five flagged
 * items. Clicks reach the single OnBtnClickListener through the item, which passes itself back, so
 * one listener serves every button. The show flags must be set before the call;
 * CoreBaseButtonModel does this in getBtnNeedModels.
 */
package com.ixroro.business.common.blist.btn;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.Logger;

import java.util.List;

/**
 * 此类用于管理所有底部按钮布局的显示，点击事件转发给 OnBtnClickListener；
 */

public class BtnLayoutHelper {

    public interface OnBtnClickListener {
        /**
         * 转发按钮的点击事件
         *
         * @param buttonItemModel 带有按钮类型 必须参数
         */
        void onItemClick(IBtnItem buttonItemModel);
    }

    /**
     * 添加需要显示的按钮到布局,在调用此方法前必须先对 IBtnItem 设置 isShowCurrentBtn = true/false
     *
     * @param context         必须要提供的参数
     * @param models          必须要提供的参数
     * @param layoutBtns      按钮的父布局
     * @param onBtnClickListener 必须要提供的参数
     * @param <T>             按钮实体类型
     */
    public static <T extends IBtnItem> void addButtonsToLayout(final Context context, final List<T> models, final LinearLayout layoutBtns, final BtnLayoutHelper.OnBtnClickListener onBtnClickListener) {
        // A null parent makes the call return at once, so nothing is hidden or cleared.
        if (layoutBtns == null) {
            return;
        }
        if (models == null || models.size() < 1) {
            layoutBtns.setVisibility(View.GONE);
        } else {
            layoutBtns.setVisibility(View.VISIBLE);
            // Old children are cleared first, so a second call, for example after the flags
            // change, replaces the row instead of appending to it.
            layoutBtns.removeAllViews();
            Logger.traceNotice("wt_btn", "doAddBtns:  start =========== ");
            int addBtnCount = 0;
            for (T itemModel : models) {
                // The counter rises for every flagged item, even one whose view comes back null,
                // so six flagged items where the first yields null end with four buttons.
                if (itemModel.isShowCurrentBtn() && addBtnCount < 5) {//最多只添加5个按钮
                    addBtnCount++;
                    TextView btn = itemModel.createItemButtonView(context, onBtnClickListener);
                    Logger.traceDetail("wt_btn", "doAddBtns: " + itemModel.getShowBtnText());
                    if (btn != null) {
                        layoutBtns.addView(btn);
                    }
                }
            }
            Logger.traceNotice("wt_btn", "doAddBtns: end  ============");
            // Covers the case where no item was flagged or every flagged item returned null.
            if (layoutBtns.getChildCount() < 1) {
                layoutBtns.setVisibility(View.GONE);
            }
        }
    }


}
