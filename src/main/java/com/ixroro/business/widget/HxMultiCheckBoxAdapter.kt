/*
 * Connects HxMultiCheckBox to data binding, with the checked list bound two-way.
 * widget_multi_check_data pushes a list into the view, and each box toggle fires
 * widget_multi_checks_change. After that event, the inverse adapter reads the view's live list
 * back.
 */
package com.ixroro.business.widget

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

object HxMultiCheckBoxAdapter {
    @JvmStatic
    @BindingAdapter("widget_multi_data")
    fun <T : CheckBoxSet> setAllData(
        view: HxMultiCheckBox<T>,
        dataList: ArrayList<T>?
    ) {
        // Null or empty lists are ignored, so the boxes built from the last non-empty list stay.
        if (dataList != null && dataList.isNotEmpty()) {
            view.setAllData(dataList)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["widget_multi_check_data"], requireAll = false)
    fun <T : CheckBoxSet> setChecksData(
        view: HxMultiCheckBox<T>,
        dataList: ArrayList<T>?
    ) {
        // A null list leaves the current checked list in place; otherwise the view adopts the
        // given list itself.
        if (dataList == null) return
        if (view.checksData == null) {
            view.setChecksData(dataList)
        } else {
            view.setChecksData(dataList)
        }
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "widget_multi_check_data", event = "widget_multi_checks_change")
    fun <T : CheckBoxSet> getChecksData(view: HxMultiCheckBox<T>): ArrayList<T>? {
        // Returns the same list instance the view edits, which may be the very list bound in.
        return view.checksData
    }

    @JvmStatic
    @BindingAdapter(value = ["widget_multi_checks_change"], requireAll = false)//这个要设置requireAll
    fun <T : CheckBoxSet> setCheckChangeListener(
        view: HxMultiCheckBox<T>,
        attrChange: InverseBindingListener?
    ) {
        // A null listener leaves any earlier listener in place.
        if (attrChange != null)
            view.setListener(object : HxMultiCheckBox.OnDataBindCheckChangeListener {
                override fun onCheckChange() {//多选状态改变，数据已经修改同步，通知数据绑定更新dataBinding数据
                    attrChange.onChange()
                }
            })
    }
}
