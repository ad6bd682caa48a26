/*
 * A LinearLayout that inflates widget_form_trial_layout into itself and shows a title and a count
 * in two TextViews. Both constructors run initView. It reads the styled attributes, inflates the
 * layout, then looks up the TextViews and applies any initial values from XML. Later
 * setLayoutTitle and setLayoutCount calls write straight to those TextViews, and so rely on
 * initView having run first.
 */
package com.ixroro.business.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class HxFormTrialLayout : LinearLayout {

    private var mTitle: String = ""
    private var mCount: String = ""
    private lateinit var top_title: TextView
    private lateinit var top_count: TextView
    private var view: View? = null

    constructor(context: Context?) : super(context) {
        initView(null)
    }

    private fun initText(array: TypedArray) {
        // The lookups only work after inflation, because the TextViews come from the inflated
        // layout.
        top_title = view!!.findViewById(R.id.top_title)
        top_count = view!!.findViewById(R.id.top_count)

        // Only attributes that are present replace the empty defaults; a missing one leaves the
        // TextView text from the layout file.
        if (array.getString(R.styleable.HxFormTrialLayout_trial_layout_title) != null) {
            mTitle = array.getString(R.styleable.HxFormTrialLayout_trial_layout_title)!!
            top_title.text = mTitle
        }

        if (array.getString(R.styleable.HxFormTrialLayout_trial_layout_count) != null) {
            mCount = array.getString(R.styleable.HxFormTrialLayout_trial_layout_count)!!
            top_count.text = mCount
        }
    }

    private fun initView(attrs: AttributeSet?) {
        // With null attrs, as from the single-argument constructor, no XML values are available
        // and the lookups above return null.
        val array = context.obtainStyledAttributes(attrs, R.styleable.HxFormTrialLayout)

        // Because this layout is passed as the root, inflate attaches the children and returns
        // this layout, so view is the widget itself.
        view = LayoutInflater.from(context).inflate(R.layout.widget_form_trial_layout, this)

        initText(array)
        // The TypedArray is recycled only after initText has finished reading it.
        array.recycle()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    fun setLayoutCount(count: String?) {
        top_count.text = count
    }

    fun setLayoutTitle(count: String?) {
        top_title.text = count
    }
}
