/*
 * Connects HxFormRadioGroup and HxRadioGroup to data binding layout attributes. One-way adapters
 * push option lists, titles, keys and maps into the views, and inverse adapters read the current
 * selection back. Two-way binding for a selection works as a pair. The event adapter registers a
 * view listener that calls the generated InverseBindingListener, then the matching getter is read
 * and its value is written to the bound property, which re-enters the setter. The select-data
 * setters compare button keys before calling the view, so this round trip does not re-apply the
 * selection the view already holds.
 */
package com.ixroro.business.widget

import android.widget.RadioGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import app.util3.UiUtils
import java.util.LinkedHashMap

/**
 * HxRadioGroup Databinding 支持类
 *
 * @see HxRadioGroup
 */
object HxFormRadioGroupAdapter {

    @BindingAdapter("widget_form_group_data")
    @JvmStatic
    fun <T : RadioGroupSet> setFormGroupData(view: HxFormRadioGroup<T>, data: List<T>?) {
        // A null or empty list makes no call to the view, so binding an empty list leaves the
        // options already shown in place instead of clearing them.
        data?.let {
            if (it.isNotEmpty()) {
                view.setFormGroupData(it)
            }
        }
    }

    /**
     * The view is only called when the listener is non-null, because requireAll is false and the
     * layout may leave the event unbound.
     */
    @BindingAdapter(value = ["widget_form_group_select_change"], requireAll = false)
    @JvmStatic
    fun <T : RadioGroupSet> setCheckChangeListener(view: HxFormRadioGroup<T>, attrChange: InverseBindingListener?) {
        attrChange?.let {
            view.setListener(object : HxFormRadioGroup.OnDataBindCheckChangeListener {
                override fun onCheckChange() {
                    attrChange.onChange()
                }
            })
        }
    }

    /**
     * Read by the generated code each time the listener registered for
     * widget_form_group_select_change fires; the result may be null.
     */
    @InverseBindingAdapter(attribute = "widget_form_group_select_data", event = "widget_form_group_select_change")
    @JvmStatic
    fun <T : RadioGroupSet> getSelectData(view: HxFormRadioGroup<T>): T? {
        return view.getSelectData()
    }

    @BindingAdapter("widget_form_group_non_data")
    @JvmStatic
    fun <T : RadioGroupSet> setNonClickableData(view: HxFormRadioGroup<T>, data: List<T>?) {
        // As with the option list, a null or empty list is skipped rather than passed on.
        data?.let {
            if (it.isNotEmpty()) {
                view.setNonClickableData(it)
            }
        }
    }

    @BindingAdapter(value = ["widget_form_group_select_data"], requireAll = false)
    @JvmStatic
    fun <T : RadioGroupSet> setSelectData(view: HxFormRadioGroup<T>, data: T?) {
        // A null selection is ignored, so setting the bound property to null does not clear what
        // the view has selected.
        if (data == null) {
            return
        }
        val oldData = view.getSelectData()
        if (oldData == null) {
            view.setSelectData(data)
        } else {
            // When UiUtils.isSameText reports the keys as the same, nothing is called; for example
            // an old key "A" and a new key "A" skip the call, while "B" reaches setSelectData.
            // This stops the two-way round trip from setting the same selection again.
            if (UiUtils.isSameText(oldData.getButtonKey(), data.getButtonKey())) {

            } else view.setSelectData(data)
        }

    }

    /**
     * Same as the form version but for HxRadioGroup, and under attribute names without the "form"
     * part.
     */
    @BindingAdapter(value = ["widget_group_select_change"], requireAll = false)
    @JvmStatic
    fun <T : RadioGroupSet> setCheckChangeListener(view: HxRadioGroup<T>, attrChange: InverseBindingListener?) {
        attrChange?.let {
            view.setListener(object : HxRadioGroup.OnDataBindCheckChangeListener {
                override fun onCheckChange() {
                    attrChange.onChange()
                }
            })
        }
    }

    @InverseBindingAdapter(attribute = "widget_group_select_data", event = "widget_group_select_change")
    @JvmStatic
    fun <T : RadioGroupSet> getSelectData(view: HxRadioGroup<T>): T? {
        return view.getSelectData()
    }

    @BindingAdapter("widget_group_non_data")
    @JvmStatic
    fun <T : RadioGroupSet> setNonClickableData(view: HxRadioGroup<T>, data: List<T>?) {
        data?.let {
            if (it.isNotEmpty()) {
                view.setNonClickableData(it)
            }
        }
    }

    @BindingAdapter("widget_group_data")
    @JvmStatic
    fun <T : RadioGroupSet> setGroupData(view: HxRadioGroup<T>, data: List<T>?) {
        data?.let {
            if (it.isNotEmpty()) {
                view.setGroupData(it)
            }
        }
    }

    @BindingAdapter(value = ["widget_group_select_data"], requireAll = false)
    @JvmStatic
    fun <T : RadioGroupSet> setSelectData(view: HxRadioGroup<T>, data: T?) {
        // Same key-comparison guard as the form setter above, applied to HxRadioGroup.
        if (data == null) {
            return
        }
        val oldData = view.getSelectData()
        if (oldData == null) {
            view.setSelectData(data)
        } else {
            if (UiUtils.isSameText(oldData.getButtonKey(), data.getButtonKey())) {

            } else view.setSelectData(data)
        }

    }

    @BindingAdapter("widget_title")
    @JvmStatic
    fun <T : RadioGroupSet> setTitle(view: HxFormRadioGroup<T>, title: String?) {
        // The title is passed through even when null, so the view decides what a null title means.
        view.setTitle(title)
    }

    /**
     * 双向绑定时获取选中的key
     */
    @InverseBindingAdapter(attribute = "widget_checked_key", event = "widget_onCheckedKeyChange")
    @JvmStatic
    fun <T : RadioGroupSet> getCheckedKey(view: HxFormRadioGroup<T>): String {
        return view.getCheckedKey()
    }

    @InverseBindingAdapter(attribute = "widget_checked_value", event = "widget_onCheckedChange")
    @JvmStatic
    fun <T : RadioGroupSet> getCheckedValue(view: HxFormRadioGroup<T>): LinkedHashMap<Int, String> {
        return view.getCheckedValue()
    }

    @BindingAdapter("widget_checked_key")
    @JvmStatic
    fun <T : RadioGroupSet> setCheckedKey(view: HxFormRadioGroup<T>, checkedKey: String?) {
        // Unlike the list adapters, this one and the map adapters below forward null unchanged to
        // the view.
        view.setCheckedKey(checkedKey)
    }

    @BindingAdapter("widget_checked_value")
    @JvmStatic
    fun <T : RadioGroupSet> setCheckedValue(view: HxFormRadioGroup<T>, checkedValue: LinkedHashMap<Int, String>?) {
        view.setCheckedValue(checkedValue)
    }

    @BindingAdapter("widget_data")
    @JvmStatic
    fun <T : RadioGroupSet> setData(view: HxFormRadioGroup<T>, data: LinkedHashMap<Int, String>?) {
        view.setData(data)
    }

    @BindingAdapter("widget_non_click_value")
    @JvmStatic
    fun <T : RadioGroupSet> setNonClickValue(view: HxFormRadioGroup<T>, data: LinkedHashMap<Int, String>?) {
        view.setNonClickValue(data)
    }


    @BindingAdapter("widget_onCheckedChange")
    @JvmStatic
    fun <T : RadioGroupSet> setOnCheckedChangeListener(view: HxFormRadioGroup<T>, attrChange: InverseBindingListener?) {
        attrChange?.let {
            // Registers through addOnCheckedChangeListener, as the key-change adapter below does.
            // The T on the overridden method is its own type parameter and shadows the adapter's
            // T.
            view.addOnCheckedChangeListener(object : HxFormRadioGroup.OnAddCheckedChangeListener {
                override fun <T : RadioGroupSet> onCheckedChange(view: HxFormRadioGroup<T>, group: RadioGroup, checkedId: Int) {
                    attrChange.onChange()
                }
            })
        }
    }

    @BindingAdapter("widget_onCheckedKeyChange")
    @JvmStatic
    fun <T : RadioGroupSet> setOnCheckedKeyChangeListener(view: HxFormRadioGroup<T>, attrChange: InverseBindingListener?) {
        attrChange?.let {
            // Fires the listener that makes data binding read getCheckedKey for
            // widget_checked_key.
            view.addOnCheckedChangeListener(object : HxFormRadioGroup.OnAddCheckedChangeListener {
                override fun <T : RadioGroupSet> onCheckedChange(view: HxFormRadioGroup<T>, group: RadioGroup, checkedId: Int) {
                    attrChange.onChange()
                }
            })
        }
    }

}
