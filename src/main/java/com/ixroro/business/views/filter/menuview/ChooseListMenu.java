/*
 * Row that shows a title and a chosen text, and forwards taps to the listener through onMenuClick
 * instead of picking anything itself. init can preselect an item by matching menuBean.value
 * against menus, and getResultValue maps the selected index into resultMenus. setData only changes
 * the text shown on the right.
 */
package com.ixroro.business.views.filter.menuview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreFilterMenuItemBinding;
import com.ixroro.business.views.filter.base.IMenuLayout;
import com.ixroro.business.views.filter.model.MenuBean;

import java.util.List;

/**
 * 展开列表筛选
 */

public class ChooseListMenu extends IMenuLayout {
    private CoreFilterMenuItemBinding mBinding;
    private List<String> resultList;

    public ChooseListMenu(Context context) {
        super(context);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.core_filter_menu_item, this, true);
    }

    @Override
    public String getResultValue() {
        // valuePos indexes resultList and is set either by init or by onMenuDataChange. Example:
        // menus [All, Open], results ["", "1"] and value "Open" give valuePos 1 and a result of
        // "1".
        if (valuePos != -1) {
            return resultList.get(valuePos);
        } else {
            return "";
        }
    }

    @Override
    public void init(MenuBean menuBean, @Nullable List<String> menus, @Nullable List<String> resultMenus) {
        mBinding.editText.setLeftText(title);
        mBinding.editText.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClick(v);
            }
        });
        //根据列表选择结果给value赋值
        if (resultMenus != null) {
            resultList = resultMenus;
        }
        //如果默认选中该列表
        if (!TextUtils.isEmpty(menuBean.value) && menus != null && menus.size() > 0) {

            // The first matching label wins; if nothing matches, valuePos keeps its current value.
            for (int i = 0; i < menus.size(); i++) {
                if (TextUtils.equals(menuBean.value, menus.get(i))) {
                    valuePos = i;
                    break;
                }
            }
        }
    }

    @Override
    public void setData(String data) {
        // Only the displayed text changes; valuePos and the result value are untouched.
        mBinding.editText.setRightText(data);
    }
}
