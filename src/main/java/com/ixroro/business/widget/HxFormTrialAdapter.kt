/*
 * Connects HxFormTrialView and HxFormTrialLayout to Android data binding. The setters push bound
 * values into the views. Three inverse adapters read back the entry text, the selection text and
 * the check state, and each one is paired with an event attribute. The adapter for each event
 * attribute registers a view callback that calls InverseBindingListener.onChange. Data binding
 * then calls the matching getter and writes the result into the model. Two-way binding of an
 * attribute therefore needs both its getter and its event adapter.
 */
package com.ixroro.business.widget

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

object HxFormTrialAdapter {
    /**
     * 设置TextView文字
     * @param view          控件
     * @param editText 文字
     */
    @BindingAdapter("trial_edit_text")
    @JvmStatic
    fun setEditText(view: HxFormTrialView, editText: String?) {
        // Skipping equal values stops a two-way binding from writing back the text the view has
        // just reported, which could otherwise reset the view or repeat the update.
        if (editText != view.getEditText()) {
            // A null model value is shown as an empty string, so a null value and an empty one
            // look the same in the view.
            view.setEditText(editText ?: "")
        }
    }

    /**
     * The event name must match the attribute handled by setTextChangeListener below, or the model
     * never learns about edits.
     */
    @InverseBindingAdapter(attribute = "trial_edit_text", event = "widget_right_textAttrChanged")
    @JvmStatic
    fun getEditText(view: HxFormTrialView): String {
        return view.getEditText()
    }

    @InverseBindingAdapter(attribute = "trial_select_text", event = "widget_left_select")
    @JvmStatic
    fun getSelectText(view: HxFormTrialView): String {
        return view.getSelectText()
    }

    @InverseBindingAdapter(attribute = "trial_check_status", event = "widget_trial_check")
    @JvmStatic
    fun getTrialCheckStatus(view: HxFormTrialView): Boolean {
        return view.getTrialCheckStatus()
    }

    @BindingAdapter("trial_check_enable")
    @JvmStatic
    fun setCheckEnable(view: HxFormTrialView, enable: Boolean?) {
        // The nullable value is passed through unchanged, so the view decides what a null setting
        // means.
        view.setCheckEnable(enable)
    }

    @BindingAdapter("trial_check_status")
    @JvmStatic
    fun setTrialCheckStatus(view: HxFormTrialView, status: Boolean) {
        view.setTrialCheckStatus(status)
    }

    @BindingAdapter("trial_layout_count")
    @JvmStatic
    fun setLayoutCount(view: HxFormTrialLayout, count: String?) {
        view.setLayoutCount(count)
    }

    @BindingAdapter("trial_layout_title")
    @JvmStatic
    fun setLayoutTitle(view: HxFormTrialLayout, title: String?) {
        view.setLayoutTitle(title)
    }
    @BindingAdapter("trial_select_text")
    @JvmStatic
    fun setSelectText(view: HxFormTrialView, select: String?) {
        view.setSelectText(select)
    }

    @BindingAdapter("trial_title_text")
    @JvmStatic
    fun setTitleText(view: HxFormTrialView, title: String?) {
        view.setTitleText(title)
    }

    @BindingAdapter("widget_left_select")
    @JvmStatic
    fun setOnSelectCheckListener(view: HxFormTrialView, attrChange: InverseBindingListener?) {
        // If data binding supplies no listener, nothing is registered, and the view keeps whatever
        // callback it already has.
        attrChange?.run {
            view.setOnSelectCheckListener(object : HxFormTrialView.OnSelectCheckListener {
                override fun onChecked(tsFormTrialView: HxFormTrialView) {
                    // The callback carries no value of its own; onChange only makes data binding
                    // call getSelectText.
                    onChange()
                }
            })
        }

    }

    @BindingAdapter("widget_right_textAttrChanged")
    @JvmStatic
    fun setTextChangeListener(view: HxFormTrialView, attrChange: InverseBindingListener?) {
        attrChange?.run {
            view.setTextChangeListener(object : HxFormTrialView.OnTextChangeListener {
                override fun onTextChange(tsFormTrialView: HxFormTrialView, text: String) {
                    // The new text passed to this callback is ignored, because data binding reads
                    // the value through getEditText instead.
                    onChange()
                }

            })
        }

    }

    @BindingAdapter("widget_trial_check")
    @JvmStatic
    fun setOnTrialCheckedChangeListener(view: HxFormTrialView, attrChange: InverseBindingListener?) {
        attrChange?.run {
            view.setOnTrialCheckedChangeListener(object : HxFormTrialView.OnTrialCheckedChangeListener {
                override fun checkedChange(tsFormTrialView: HxFormTrialView, ischecked: Boolean) {
                    // The checked flag is likewise not forwarded; getTrialCheckStatus supplies it
                    // when data binding asks.
                    onChange()
                }
            })
        }

    }

}
