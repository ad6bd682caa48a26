package com.ixroro.business.views.filter.base;

import android.view.View;

/**
 * 与{@link IMenuLayout}的接口
 */
public interface IMenuFunction {

    /**
     * {@link IMenuLayout} 入口
     *
     * @param view     点击的view
     * @param pos      点击的pos
     * @param viewType
     */
    void onMenuClickListener(View view, int pos, int viewType);

    /**
     * {@link IMenuLayout} 数据变化
     *
     * @param result   返回值
     * @param pos      点击的pos
     * @param viewType
     */
    void onMenuDataChange(String result, int pos, int viewType);
}
