/*
 * Data-binding adapters that tie layout attributes to the form widgets HxFormInputEditText,
 * HxFormEditText, HxFormText and HxCheckBox. Setter adapters push bound values into a view, and
 * most turn a null String into an empty one first. For two-way attributes, the AttrChanged adapter
 * registers a widget listener whose only job is to call InverseBindingListener.onChange. The
 * binding then calls the matching InverseBindingAdapter getter to pull the current value back into
 * the model.
 */
package com.ixroro.business.widget

import android.text.Editable

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import java.util.LinkedHashMap

object MyFormEditTextAdapter {

    /**
     * HxFormInputEditText 获取右侧输入文字
     */
    @JvmStatic
    @InverseBindingAdapter(attribute = "widget_right_text", event = "widget_right_textAttrChanged")
    fun getEtRightText(view: HxFormInputEditText): String {
        // Called by the binding after the listener registered in setTextChangeListener for
        // HxFormInputEditText reports a change.
        return view.getRightText()
    }

    /**
     * HxFormEditText 获取右侧输入文字
     */
    @JvmStatic
    @InverseBindingAdapter(attribute = "widget_right_text", event = "widget_right_textAttrChanged")
    fun getEtRightText(view: HxFormEditText): String {
        return view.getRightText()
    }

    @JvmStatic
    @BindingAdapter(value = ["bind_item_enable"])
    fun setItemEnble(view: HxFormEditText, value: Boolean) {
        view.setItemEnable(value)
    }

    /**
     * HxFormInputEditText 左侧edit 输入文字
     * HxFormEditText
     */
    @JvmStatic
    @BindingAdapter(value = ["widget_left_text"])
    fun setEtLeftText(view: HxFormInputEditText, text: String?) {
        // A null binding value becomes "", so the view's setLeftText never receives null.
        view.setLeftText(text ?: "")
    }

    /**
     * HxFormEditText 左侧edit 输入文字
     */
    @JvmStatic
    @BindingAdapter(value = ["widget_left_text"])
    fun setEtLeftText(view: HxFormEditText, text: String?) {
        view.setLeftText(text ?: "")
    }


    @JvmStatic
    @BindingAdapter(value = ["widget_left_text"])
    fun setTextLeftText(view: HxFormText, text: String?) {
        view.setLeftText(text ?: "")
    }

    @JvmStatic
    @BindingAdapter(value = ["widget_level"])
    fun setLevel(view: HxFormText, text: String?) {
        view.setLevel(text ?: "")
    }

    @JvmStatic
    @BindingAdapter(value = ["widget_left_state_text"])
    fun setTextLeftStateText(view: HxFormText, text: String?) {
        view.setLeftStateText(text ?: "")
    }

    @JvmStatic
    @BindingAdapter(value = ["widget_right_text"])
    fun setTextRightText(view: HxFormText, text: String?) {
        view.setRightText(text ?: "")
    }

    @JvmStatic
    @BindingAdapter(value = ["widget_end_text"])
    fun setTextEndText(view: HxFormText, text: String?) {
        view.setEndText(text ?: "")
    }

    @JvmStatic
    @BindingAdapter(value = ["widget_checkbox_key", "widget_checkbox_value"])
    fun setCheckBoxKey(view: HxCheckBox, key: LinkedHashMap<String, String>?, value: LinkedHashMap<String, String>?) {
        // The call is skipped unless both maps are present, so a null in either map leaves the
        // view's current keys and values as they were.
        if (key != null && value != null) {
            view.setCheckBoxKey(key, value)
        }
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "widget_checkbox_value", event = "widget_checkbox_valueAttrChanged")
    fun getCheckBoxValue(view: HxCheckBox): LinkedHashMap<String, String>? {
        // Whatever checkValue holds, null included, is handed straight back to the bound model.
        return view.checkValue
    }

    @JvmStatic//值改变回调
    @BindingAdapter(value = ["widget_checkbox_valueAttrChanged"])
    fun setCheckBoxListener(view: HxCheckBox, attrChange: InverseBindingListener?) {
        // With a null listener nothing is registered on the view.
        if (attrChange != null) {
            view.setCheckBoxListener(object : HxCheckBox.OnCheckBoxClickListener {
                override fun onCheck(map: LinkedHashMap<String, String>) {
                    // The map passed here is ignored, because onChange makes the binding re-read
                    // the value through getCheckBoxValue.
                    attrChange.onChange()
                }
            })
        }
    }

    /**
     * HxCheckBox leftText Set
     */
    @JvmStatic
    @BindingAdapter(value = ["widget_left_text"])
    fun setCheckboxLeftText(view: HxCheckBox, string: String) {
        view.setCheckboxLeftText(string)
    }

    @JvmStatic
    @BindingAdapter(value = ["widget_right_text_lines"])
    fun setTextLeftText(view: HxFormText, lines: Int?) {
        // A null line count leaves the view's current right-side line setting untouched.
        lines?.let { view.setRightLines(it) }
    }

    @JvmStatic
    @BindingAdapter(value = ["widget_show_modify"])
    fun setShowModify(view: HxFormText, value: Boolean?) {
        // A null value leaves the modify indicator unchanged.
        value?.let { view.setShowModify(it) }
    }

    @JvmStatic
    @BindingAdapter(value = ["widget_verify_success"])
    fun setVerifySuccess(view: HxFormEditText, value: Boolean) {
        view.setVerify(value)
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "widget_verify_success", event = "widget_verify_successAttrChanged")
    fun getVerifySuccess(view: HxFormEditText): Boolean {
        // Read by the binding after the verify listener below calls onChange.
        return view.getVerifyStatus()
    }

    @JvmStatic//值改变回调
    @BindingAdapter(value = ["widget_verify_successAttrChanged"])
    fun setVerifySuccessChangeListener(view: HxFormEditText, attrChange: InverseBindingListener?) {
        if (attrChange != null) {
            view.setVerifyChangeListener(object : HxFormEditText.OnVerifyChangeListener {
                override fun onVerifyChange(value: Boolean) {
                    // The new value is dropped here, and the binding fetches it again through
                    // getVerifySuccess.
                    attrChange.onChange()
                }
            })
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["widget_right_text"])
    fun setEtRightText(view: HxFormInputEditText, text: String?) {
        // The text is written only when it differs from what the view already shows, so text the
        // binding just read back is not pushed in again. Null is compared before the ""
        // substitution: null against a view showing "" counts as different, so setRightText("")
        // still runs.
        if (text != view.getRightText()) {
            view.setRightText(text ?: "")
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["widget_right_textAttrChanged"])
    fun setTextChangeListener(view: HxFormInputEditText, attrChange: InverseBindingListener?) {
        "setTextChangeListener     $attrChange"
        if (attrChange != null) {
            view.setTextChangeListener(object : HxFormInputEditText.OnTextChangeListener {
                override fun onTextChange(text: HxFormInputEditText, value: String) {
                    // onChange makes the binding call getEtRightText(HxFormInputEditText) to read
                    // the edited text.
                    attrChange.onChange()
                }

            })
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["widget_right_text"])
    fun setEtRightText(view: HxFormEditText, text: String?) {
        // Same guard as the HxFormInputEditText version: only differing text reaches setRightText,
        // and a null is compared before it becomes "".
        if (text != view.getRightText()) {
            view.setRightText(text ?: "")
        }
    }

    /**
     * 监听ed的文字改变
     * HxFormEditText
     */
    @JvmStatic//值改变回调
    @BindingAdapter(value = ["widget_right_textAttrChanged"])
    fun setTextChangeListener(view: HxFormEditText, attrChange: InverseBindingListener?) {
        "setTextChangeListener     $attrChange"
        if (attrChange != null) {
            view.setTextChangeListener(object : HxFormEditText.OnTextChangeListener {
                // Only onTextChange forwards the change, and the before and after text callbacks
                // do nothing.
                override fun afterTextChanged(editable: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChange(text: HxFormEditText, value: String) {
                    // Triggers getEtRightText(HxFormEditText) so the model receives the new
                    // right-side text.
                    attrChange.onChange()
                }

            })
        }
    }

    @JvmStatic
    @BindingAdapter("widget_notEmpty")
    fun setAdapter(view: HxFormEditText, enable: Boolean) {
        // Passes the boolean straight to the view's notEmpty.
        view.notEmpty(enable)
    }

    @JvmStatic
    @BindingAdapter(value = ["widget_show_start"])
    fun setEtShowStar(view: HxFormEditText, value: Boolean) {
        view.showStar(value)
    }

    @JvmStatic
    @BindingAdapter(value = ["widget_right_enable"])
    fun setRightEtEnable(view: HxFormEditText, value: Boolean) {
        // The bind_right_enable adapter below makes the same setRightEnable call under a different
        // attribute name.
        view.setRightEnable(value)
    }

    @JvmStatic
    @BindingAdapter(value = ["bind_right_enable"])
    fun setRightEnble(view: HxFormEditText, value: Boolean) {
        view.setRightEnable(value)
    }

    @JvmStatic
    @BindingAdapter(value = ["widget_show_start"])
    fun setStarShow(view: HxFormEditText, value: Boolean?) {
        // A null value leaves the star display as it was.
        value?.let { view.showStar(it) }
    }

    @JvmStatic
    @BindingAdapter(value = ["widget_edttext_hint"])
    fun setWidgetEdttextHint(view: HxFormEditText, text: String?) {
        // A null hint is shown as an empty hint.
        view.setRightTextHint(text ?: "")
    }
}
