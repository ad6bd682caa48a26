/*
 * Connects HxFormDoubleEditText to Android data binding: two-way binding for its left and right
 * edit fields, plus one-way setters for the title label and the enabled state. Model values come
 * in through the text setters, which write only when the value differs from the view's current
 * trimmed text. User edits go back out when the view's per-side text-change listener calls the
 * InverseBindingListener. Binding then reads the new value through the matching getter, which is
 * trimmed.
 */
package com.ixroro.business.widget

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import kotlin.jvm.JvmStatic
import androidx.databinding.Bindable as Bindable2

object HxFormDoubleEditAdapter {

    @JvmStatic
    @BindingAdapter("widget_edit_left_text")
    @Bindable2
    fun setLeftEditText(view: HxFormDoubleEditText, s: String?) {
        // The check compares with trimmed view text, so a value with leading or trailing spaces
        // never matches and is written again. When the value does match, skipping setText avoids
        // firing the text watcher and starting another inverse-binding round.
        if (s != view.getLeftEditText()) {
            // A null model value clears the field rather than being passed on.
            view.setLeftEditText(s ?: "")
        }
    }

    @JvmStatic
    @BindingAdapter("widget_edit_right_text")
    @Bindable2
    fun setRightEditText(view: HxFormDoubleEditText, s: String?) {
        if (s != view.getRightEditText()) {
            view.setRightEditText(s ?: "")
        }
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "widget_edit_left_text", event = "widget_edit_left_textAttrChanged")
    @Bindable2
    fun getLeftEditText(view: HxFormDoubleEditText): String {
        return view.getLeftEditText()
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "widget_edit_right_text", event = "widget_edit_right_textAttrChanged")
    @Bindable2
    fun getRightEditText(view: HxFormDoubleEditText): String {
        return view.getRightEditText()
    }

    @JvmStatic
    @BindingAdapter("bind_item_enable")
    @Bindable2
    fun setItemEnable(view: HxFormDoubleEditText, enable: Boolean) {
        view.setItemEnable(enable)
    }

    @BindingAdapter("widget_edit_left_textAttrChanged")
    @JvmStatic
    @Bindable2
    fun setLeftTextChangeListener(view: HxFormDoubleEditText, attrChange: InverseBindingListener?) {
        // When binding passes null, nothing is registered, and any listener set earlier stays on
        // the view.
        if (attrChange != null) {
            view.setLeftTextChangeListener(object : HxFormDoubleEditText.OnTextChangeListener {
                override fun onTextChange(text: HxFormDoubleEditText, value: String) {
                    // The edited value is ignored here, because binding pulls it afterwards
                    // through getLeftEditText.
                    attrChange.onChange()
                }
            })
        }
    }

    @BindingAdapter("widget_edit_right_textAttrChanged")
    @JvmStatic
    @Bindable2
    fun setRightTextChangeListener(view: HxFormDoubleEditText, attrChange: InverseBindingListener?) {
        if (attrChange != null) {
            view.setRightTextChangeListener(object : HxFormDoubleEditText.OnTextChangeListener {
                override fun onTextChange(text: HxFormDoubleEditText, value: String) {
                    attrChange.onChange()
                }
            })
        }
    }

    @JvmStatic
    @BindingAdapter("widget_edit_title_text")
    @Bindable2
    fun setTitleText(view: HxFormDoubleEditText, s: String?) {
        // The title attribute goes to the label TextView, not to either edit field.
        view.setLeftText(s)
    }

}
