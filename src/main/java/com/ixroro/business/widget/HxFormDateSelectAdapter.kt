/*
 * Maps layout attributes onto HxFormDatePicker, one-way for the min and max bounds and two-way for
 * the start and end texts. For each two-way attribute, its event attribute installs a per-field
 * click listener that calls onChange, and data binding then reads the value back through the
 * matching inverse adapter from the displayed text.
 */
package com.ixroro.business.widget

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

/**
 * 表单日期选择的数据绑定适配器
 */
object HxFormDateSelectAdapter {

    @BindingAdapter("date_start_text")
    @JvmStatic
    fun setStartDate(view: HxFormDatePicker, date: String) {
        view.setStartDate(date)
    }

    /**
     * The value is read from the view's text after a start pick.
     */
    @InverseBindingAdapter(attribute = "date_start_text", event = "widget_onStartDateClick")
    @JvmStatic
    fun getStartDate(view: HxFormDatePicker): String {
        return view.getStartDate()
    }

    @BindingAdapter("widget_onStartDateClick")
    @JvmStatic
    fun setOnStartDateClickListener(view: HxFormDatePicker, attrChange: InverseBindingListener?) {
        // A null listener leaves any earlier start listener on the view unchanged.
        if (attrChange != null) {
            view.setOnStartDateClickListener(object : HxFormDatePicker.OnDateClickListener {
                override fun onDateClick(picker: HxFormDatePicker, date: String) {
                    attrChange.onChange()
                }
            })
        }
    }

    /**
     * The string is parsed at bind time; one that fails to parse is stored as -1, so the one-year
     * default applies.
     */
    @BindingAdapter("max_date")
    @JvmStatic
    fun setMaxDate(view: HxFormDatePicker, date: String) {
        view.setMaxDate(date)
    }

    @BindingAdapter("min_date")
    @JvmStatic
    fun setMinDate(view: HxFormDatePicker, date: String) {
        view.setMinDate(date)
    }

    @BindingAdapter("date_end_text")
    @JvmStatic
    fun setEndDate(view: HxFormDatePicker, date: String) {
        view.setEndDate(date)
    }

    @InverseBindingAdapter(attribute = "date_end_text", event = "widget_onEndDateClick")
    @JvmStatic
    fun getEndDate(view: HxFormDatePicker): String {
        return view.getEndDate()
    }

    /**
     * An end date pulled forward by a later start pick does not fire this event, so the bound end
     * value is only refreshed by an end pick.
     */
    @BindingAdapter("widget_onEndDateClick")
    @JvmStatic
    fun setOnEndDateClickListener(view: HxFormDatePicker, attrChange: InverseBindingListener?) {
        if (attrChange != null) {
            view.setOnEndDateClickListener(object : HxFormDatePicker.OnDateClickListener {
                override fun onDateClick(picker: HxFormDatePicker, date: String) {
                    attrChange.onChange()
                }
            })
        }
    }
}
