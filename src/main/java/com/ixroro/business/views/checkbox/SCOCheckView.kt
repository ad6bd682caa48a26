/*
 * Shows a label beside a round check icon and toggles its checked state when the whole view is
 * tapped. A tap flips the flag, swaps the icon background and then tells the registered listener.
 * setCheck changes the state and icon without notifying anyone, so setting the state in code does
 * not trigger the listener. initView must run before setCheck or setLabel, because both touch the
 * lateinit title and icon fields.
 */
package com.ixroro.business.views.checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixroro.business.widget.R

class SCOCheckView : LinearLayout {
    private lateinit var title: TextView
    private lateinit var icon: ImageView
    private var label: String = ""
    var key: String = ""
    private var checked = false

    interface OnIconClickListener {
        fun onClickIcon(checked: Boolean)
    }

    private var iconListener: OnIconClickListener? = null

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }


    fun initView() {
        // Inflating with this as the root attaches the layout and returns this view itself, so the
        // click listener below covers the whole control.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_sco_check_view, this)
        title = view.findViewById(R.id.title)
        icon = view.findViewById(R.id.icon)
        view.setOnClickListener {
            checked = !checked
            icon.setBackgroundResource(
                if (checked) R.drawable.widget_mg_around_check
                else R.drawable.widget_mg_around_uncheck
            )
            iconListener?.apply {
                this.onClickIcon(checked)
            }
        }

    }

    fun setCheck(checked: Boolean) {
        this.checked = checked
        icon.setBackgroundResource(
            if (this.checked) R.drawable.widget_mg_around_check
            else R.drawable.widget_mg_around_uncheck
        )
    }

    fun setLabel(str: String) {
        label = str
        title.text = label
    }

    fun setOnClickIconListener(listener: OnIconClickListener) {
        iconListener = listener

    }
}
