/*
 * Wraps a start/end date picker. The constructor subscribes to the picker, normalises the two
 * dates and reports "start,end" through onMenuDataChange with index 0. init sets the title and the
 * allowed date bounds from the FilterMenu annotation. getResultValue reads the picker itself
 * rather than the stored fields, and setData writes a comma pair back into it.
 */
package com.ixroro.business.views.filter.menuview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreFilterMenuDatePickBinding;
import com.ixroro.business.views.filter.annotation.FilterMenu;
import com.ixroro.business.views.filter.base.IMenuLayout;
import com.ixroro.business.views.filter.model.MenuBean;
import com.ixroro.business.widget.HxFormDatePicker;

import app.util3.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

/**
 * 时间筛选器
 */

public class DatePickMenu extends IMenuLayout {
    private final CoreFilterMenuDatePickBinding mBinding;
    /**
     * These hold the last values from the picker callback and are used only to build the reported
     * string.
     */
    private String startDate, endDate;

    public DatePickMenu(Context context) {
        super(context);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.core_filter_menu_date_pick, this, true);
        mBinding.datePicker.setOnDatePickerClickListener(new HxFormDatePicker.OnDatePickerClickListener() {
            @Override
            public void onDatePickerClick(@NotNull String startDate, @NotNull String endDate) {
                DatePickMenu.this.startDate = TextUtils.isEmpty(startDate) ? "" : startDate;
                // An empty start stays "", while an empty end becomes today's date as yyyy-MM-dd;
                // so picking only a start reports "start,<today>".
                DatePickMenu.this.endDate = TextUtils.isEmpty(endDate) ? DateUtil.formatNow("yyyy-MM-dd") : endDate;
                onMenuDataChange(DatePickMenu.this.startDate + "," + DatePickMenu.this.endDate, 0);
            }
        });
    }

    /**
     * Sets the minimum date to dayLimit days before now, and sets the maximum date to today unless
     * overDate is true.
     */
    private void setTimeLimit(FilterMenu menu) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        // Now is captured before the calendar is moved back, so dateNow is not affected by the
        // subtraction.
        Date dateNow = calendar.getTime();
        if (menu.dayLimit() != 0) {
            // Example: a dayLimit of 30 makes the earliest selectable date 30 days before today. A
            // dayLimit of 0 leaves the minimum unset.
            calendar.add(Calendar.DATE, -menu.dayLimit());
            Date dateBefore = calendar.getTime();

            mBinding.datePicker.setMinDate(format.format(dateBefore));
        }
        if (!menu.overDate()) {
            //不能超过当前时间
            mBinding.datePicker.setMaxDate(format.format(dateNow));
        }
    }

    @Override
    public String getResultValue() {
        // Both dates empty gives "". Only an end gives ",end". Otherwise the result is
        // "start,end", where end may be empty, as in "start,".
        if (TextUtils.isEmpty(mBinding.datePicker.getStartDate()) && TextUtils.isEmpty(mBinding.datePicker.getEndDate())) {
            return "";
        } else if (TextUtils.isEmpty(mBinding.datePicker.getStartDate())) {
            return "," + mBinding.datePicker.getEndDate();
        } else if (!TextUtils.isEmpty(mBinding.datePicker.getStartDate()) || !TextUtils.isEmpty(mBinding.datePicker.getEndDate())) {
            return mBinding.datePicker.getStartDate() + "," + mBinding.datePicker.getEndDate();
        } else {
            return "";
        }
    }

    @Override
    public void init(MenuBean menuBean, @Nullable List<String> menus, @Nullable List<String> resultMenus) {
        mBinding.datePicker.setTitle(title);
        setTimeLimit(menuBean.filterMenu);
    }

    @Override
    public void setData(String data) {
        if (TextUtils.isEmpty(data)) {
            mBinding.datePicker.setStartDate("");
            mBinding.datePicker.setEndDate("");
        } else {
            // The -1 limit keeps trailing empty pieces, so "start," still yields two elements.
            // data must contain a comma, or temp[1] does not exist.
            String[] temp = data.split(",", -1);
            mBinding.datePicker.setStartDate(temp[0]);
            mBinding.datePicker.setEndDate(temp[1]);
        }
    }

    public HxFormDatePicker getDateSelector() {
        return mBinding.datePicker;
    }
}
