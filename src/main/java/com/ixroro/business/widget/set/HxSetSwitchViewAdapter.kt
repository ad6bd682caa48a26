/*
 * Lets layout XML bind a switch_enable boolean, forwarding it to the view's own setEnable.
 */
package com.ixroro.business.widget.set

import androidx.databinding.BindingAdapter

/**
 * Describe: 设置开关的可用状态绑定
 */
internal object HxSetSwitchViewAdapter {

    @BindingAdapter("switch_enable")
    @JvmStatic
    fun setEnable(view: HxSetSwitchView, set: Boolean) {
        view.setEnable(set)
    }
}
