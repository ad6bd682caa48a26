/*
 * Registers an app_num data binding attribute that passes its string, null included, to
 * HomeTopNumberView.setNum.
 */
package com.ixroro.business.views

import androidx.databinding.BindingAdapter

object HomeTopNumberBindings {
    @JvmStatic
    @BindingAdapter("app_num")
    fun bindAppNum(view: HomeTopNumberView, s: String?) {
        view.setNum(s)
    }
}
