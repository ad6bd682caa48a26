/*
 * Two labelled edit fields for a start and an end price, read and written as "start,end". init
 * sets the section title and then takes the two field labels from the FilterMenu annotation. No
 * change is reported through onMenuDataChange; callers can reach the fields through the two
 * getters to listen or configure them.
 */
package com.ixroro.business.views.filter.menuview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreFilterMenuPriceRangeBinding;
import com.ixroro.business.views.filter.annotation.FilterMenu;
import com.ixroro.business.views.filter.base.IMenuLayout;
import com.ixroro.business.views.filter.model.MenuBean;
import com.ixroro.business.widget.HxFormEditText;

import java.util.List;

/**
 * 价格区间筛选器
 */

public class PriceRangeMenu extends IMenuLayout {
    private final CoreFilterMenuPriceRangeBinding mBinding;

    public PriceRangeMenu(Context context) {
        super(context);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.core_filter_menu_price_range, this, true);
    }

    /**
     * Applies startPriceTitle and endPriceTitle as the left labels of the two fields.
     */
    private void setTimeLimit(FilterMenu menu) {
        mBinding.startEdit.setLeftText(menu.startPriceTitle());
        mBinding.endEdit.setLeftText(menu.endPriceTitle());
    }

    @Override
    public void init(MenuBean menuBean, @Nullable List<String> menus, @Nullable List<String> resultMenus) {
        mBinding.titleView.setText(title);
        setTimeLimit(menuBean.filterMenu);
    }

    @Override
    public void setData(String data) {
        if (TextUtils.isEmpty(data)) {
            mBinding.startEdit.setRightText("");
            mBinding.endEdit.setRightText("");
        } else {
            // The -1 limit keeps an empty end, so "100," sets the start to "100" and the end to
            // "". data must contain a comma.
            String[] temp = data.split(",", -1);
            mBinding.startEdit.setRightText(temp[0]);
            mBinding.endEdit.setRightText(temp[1]);
        }
    }

    public HxFormEditText getEndEditView() {
        return mBinding.endEdit;
    }

    @Override
    public String getResultValue() {
        // The result always contains a comma: two empty fields give ",", unlike the other rows,
        // which return "" when empty.
        return mBinding.startEdit.getRightText() + "," + mBinding.endEdit.getRightText();
    }

    public HxFormEditText getStartEditView() {
        return mBinding.startEdit;
    }
}
