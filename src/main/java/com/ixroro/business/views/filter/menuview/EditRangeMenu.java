/*
 * Two text fields for a numeric lower and upper bound. The result is built only when
 * getResultValue is called; no change is reported through onMenuDataChange. setData can only clear
 * the fields.
 */
package com.ixroro.business.views.filter.menuview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreMenuEditRangeViewBinding;
import com.ixroro.business.views.filter.base.IMenuLayout;
import com.ixroro.business.views.filter.model.MenuBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 填写大小类型的筛选条件
 */

public class EditRangeMenu extends IMenuLayout {
    private final CoreMenuEditRangeViewBinding mBinding;

    public EditRangeMenu(Context context) {
        super(context);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.core_menu_edit_range_view, this, true);
    }

    @Override
    public String getResultValue() {
        String startResult, endResult;
        startResult = mBinding.editStart.getText().toString();
        endResult = mBinding.editEnd.getText().toString();
        if (TextUtils.isEmpty(startResult) && TextUtils.isEmpty(endResult)) {
            return "";
        }
        // For the comparison only, an empty start counts as 0 and an empty end as
        // Integer.MAX_VALUE; the returned string keeps the original text. Text that is not an int
        // throws NumberFormatException.
        int startGet = Integer.parseInt(TextUtils.isEmpty(startResult) ? "0" : startResult);
        int endGet = Integer.parseInt(TextUtils.isEmpty(endResult) ? Integer.MAX_VALUE + "" : endResult);

        BigDecimal startNum = new BigDecimal(startGet);
        BigDecimal endNum = new BigDecimal(endGet);
        // Example: start "50" and end "10" set the end field to "50" and return "50,50". Start ""
        // and end "10" return ",10".
        if (startNum.compareTo(endNum) > 0) {//由小到大排列
            mBinding.editEnd.setText(startResult);
            endResult = startResult;
        }
        return startResult + "," + endResult;
    }

    @Override
    public void setData(String data) {
        // Non-empty data is ignored, so only clearing is supported.
        if (TextUtils.isEmpty(data)) {
            mBinding.editStart.setText("");
            mBinding.editEnd.setText("");
        }
    }

    @Override
    public void init(MenuBean menuBean, @Nullable List<String> menus, @Nullable List<String> resultMenus) {
        mBinding.titleText.setText(title);
    }
}
