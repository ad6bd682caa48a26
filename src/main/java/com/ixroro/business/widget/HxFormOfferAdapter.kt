/*
 * Data binding adapters that connect XML attributes to HxFormOfferView. Three attributes set text
 * one way. The check state is bound both ways: offer_check_status carries the value, and
 * widget_offer_check is its change event. When the user toggles the view, the
 * InverseBindingListener fires and binding reads the new value back through getOfferCheckStatus.
 */
package com.ixroro.business.widget

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

object HxFormOfferAdapter {

    /**
     * Null or empty titles are passed on unchanged, and the view ignores them, so the current text
     * stays.
     */
    @BindingAdapter("offer_title_top_text")
    @JvmStatic
    fun setTopTitleText(view: HxFormOfferView, title: String?) {
        view.setTopTitleText(title)
    }

    @BindingAdapter("offer_title_bottom_text")
    @JvmStatic
    fun setBottomTitleText(view: HxFormOfferView, title: String?) {
        view.setBottomTitleText(title)
    }

    @BindingAdapter("offer_count_text")
    @JvmStatic
    fun setCountText(view: HxFormOfferView, count: String?) {
        view.setCountText(count)
    }

    /**
     * 双向绑定 设置是否勾选 从View 到xml 的传递值,监听选择即可
     */
    @BindingAdapter("widget_offer_check")
    @JvmStatic
    fun setOfferCheckStatus(view: HxFormOfferView, offerListener: InverseBindingListener?) {
        // With a null listener nothing is registered, and any listener set earlier stays in place.
        if (offerListener != null) {
            // The view holds only one such listener, so this replaces any listener given to
            // setOnOfferCheckedChangeListener.
            view.setOnOfferCheckedChangeListener(object :
                HxFormOfferView.OnOfferCheckedChangeListener {

                override fun checkedChange(offerView: HxFormOfferView, isChecked: Boolean) {
                    // onChange makes binding call getOfferCheckStatus and write the result into
                    // the bound property.
                    offerListener.onChange();
                }
            })
        }
    }

    /**
     * 双向绑定设置是否勾选从xml传到view 的值
     */
    @BindingAdapter("offer_check_status")
    @JvmStatic
    fun setOfferCheckStatus(view: HxFormOfferView, isCheck: Boolean) {
        // The view's setter does not notify listeners, so pushing a value from XML does not
        // trigger onChange and cannot loop.
        view.setOfferCheckStatus(isCheck)
    }

    /**
     * 双向绑定 从view 传递到xml 用来获取此时的选择是否
     */
    @InverseBindingAdapter(attribute = "offer_check_status", event = "widget_offer_check")
    @JvmStatic
    fun getOfferCheckStatus(view: HxFormOfferView): Boolean {
        // Returns the flag as last set by a click or by setOfferCheckStatus.
        return view.getOfferCheckStatus();
    }
}
