/*
 * Builds a banner row as a LinearLayout that fills itself with the work banner layout from either
 * constructor, so views made in code and from XML get the same children.
 */
package com.ixroro.business.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixroro.business.apphome.R

class WorkBannerView : LinearLayout {

    constructor(context: Context?) : super(context) {
        inflateLayout()
    }

    constructor(context: Context?, attr: AttributeSet?) : super(context, attr) {
        inflateLayout()
    }
    fun inflateLayout() {
        // Passing true attaches the inflated children directly to this view.
        LayoutInflater.from(context).inflate(R.layout.work_widget_banner_view, this, true)
    }

    var icon: ImageView?=null
    var contentView:View?=null
    fun refresh(){

    }
}
