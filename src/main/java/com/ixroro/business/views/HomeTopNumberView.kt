/*
 * A FrameLayout that inflates its layout into itself and shows the given string as its number.
 */
package com.ixroro.business.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixroro.business.widget.databinding.WidgetTopNumberViewBinding

/**
 * A home top figure: widget_top_number_view, whose number the "app_num" binding sets.
 */
class HomeTopNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * attachToParent is true, so the inflated views become children of this view during
     * construction.
     */
    val binding: WidgetTopNumberViewBinding =
        WidgetTopNumberViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null value shows empty text.
     */
    fun setNum(num: String?) {
        binding.tvNum.text = num
    }
}
