/*
 * Maps a viewType to a menu row: 4 and 5 both give CheckBoxMenu, and 1 or any unlisted value gives
 * ChooseListMenu. The caller still has to call setType, initMenu and setOnMenuFunctionListener on
 * the returned view.
 */
package com.ixroro.business.views.filter.menuview;

import android.content.Context;

import com.ixroro.business.views.filter.base.IMenuLayout;

/**
 * 菜单项生成的factory
 */

public class FilterMenuItemFactory {

    /**
     * 生成Item 的view
     *
     * @param context
     * @param viewType
     * @return
     */
    public static IMenuLayout newItemView(Context context, int viewType) {
        if (viewType == 1) {
            return new ChooseListMenu(context);
        } else if (viewType == 4) {
            return new CheckBoxMenu(context);
        } else if (viewType == 5) {
            return new CheckBoxMenu(context);
        } else if (viewType == 3) {
            return new DatePickMenu(context);
        } else if (viewType == 6) {
            return new EditRangeMenu(context);
        } else if (viewType == 7) {
            return new PriceRangeMenu(context);
        } else {
            return new ChooseListMenu(context);
        }
    }
}
