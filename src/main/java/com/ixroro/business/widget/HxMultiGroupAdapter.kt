/*
 * Connects HxMultiGroup to data binding: widget_multi_data supplies the beans, and
 * widget_multi_check_data is a two-way attribute for the checked beans. widget_multi_checks_change
 * wires each check change to the binding's change callback, which then reads the checks back
 * through getChecksData.
 */
package com.ixroro.business.widget

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

object HxMultiGroupAdapter {

    @JvmStatic
    @BindingAdapter(value = ["widget_multi_data"])
    fun <T : CheckBoxSet> setAllData(view: HxMultiGroup<T>, list: ArrayList<T>?) {
        // Null or empty lists are ignored, so the boxes built earlier stay in place.
        list ?: return
        if (list.isNotEmpty())
            view.setAllData(list)
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "widget_multi_check_data", event = "widget_multi_checks_change")
    fun <T : CheckBoxSet> getChecksData(view: HxMultiGroup<T>): ArrayList<T>? = view.getChecksData()

    @JvmStatic
    @BindingAdapter(value = ["widget_multi_checks_change"], requireAll = false)
    fun <T : CheckBoxSet> setCheckChangeListener(view: HxMultiGroup<T>, attrChange: InverseBindingListener?) {
        attrChange ?: return
        view.setListener(object : HxMultiGroup.OnDataBindCheckChangeListener {
            override fun onCheckChange() {
                attrChange.onChange()
            }
        })
    }

    @JvmStatic
    @BindingAdapter(value = ["widget_multi_check_data"], requireAll = false)
    fun <T : CheckBoxSet> setChecksData(view: HxMultiGroup<T>, list: ArrayList<T>?) {
        list ?: return
        view.setChecksData(list)
    }


}
