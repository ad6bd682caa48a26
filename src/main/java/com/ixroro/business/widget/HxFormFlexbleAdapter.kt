/*
 * Binds the widget_sub_text and widget_show_star layout attributes to the subtitle and star
 * setters of HxFormFlexibleLayout. Both adapters are one-way.
 */
package com.ixroro.business.widget

import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic
import androidx.databinding.Bindable as Bindable2

object HxFormFlexbleAdapter {

    @JvmStatic
    @BindingAdapter("widget_sub_text")
    @Bindable2
    fun setSubTitle(view: HxFormFlexibleLayout, subTitle: String?) {
        // A null subtitle is passed through unchanged.
        view.setSubTitleText(subTitle)
    }

    @JvmStatic
    @BindingAdapter("widget_show_star")
    @Bindable2
    fun showStar(view: HxFormFlexibleLayout, showStar: Boolean) {
        view.showStar(showStar)
    }

}
