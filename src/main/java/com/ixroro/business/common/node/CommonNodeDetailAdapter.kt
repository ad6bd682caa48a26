/*
 * Shows a tree of BaseNode items that has four kinds of row. The init block registers one
 * full-span provider for each kind. getItemType then picks the kind for each node by its class.
 * The optional listener goes only to the first provider.
 */
package com.ixroro.business.common.node

import android.content.Context
import com.ixroro.business.widget.adapterhelper.BaseNodeAdapter
import com.ixroro.business.widget.adapterhelper.entity.node.BaseNode
import app.form.node.CheckChangeListener
import app.form.node.DetailGridProvider
import app.form.node.DetailItemProvider
import app.form.node.DetailListOneProvider
import app.form.node.DetailListTwoProvider

class CommonNodeDetailAdapter(
    context: Context, listener: CheckChangeListener? = null
) :
    BaseNodeAdapter() {

    companion object {
        @JvmField
        var typeListOne = 0
        @JvmField
        var typeListTwo = 1
        @JvmField
        var typeItem = 2
        @JvmField
        var typeGridView = 3

        @JvmField
        var maxItemCount = 100
        @JvmField
        var EVENT_CLICK_DETAIL_WHITE_POSITION = "event_click_detail_white_position"

    }


    /**
     * Each registration calls this adapter's own methods while its constructor is still running,
     * which is why each call suppresses LeakingThis.
     */
    init {
        @Suppress("LeakingThis")
        addFullSpanNodeProvider(DetailListOneProvider(listener))
        @Suppress("LeakingThis")
        addFullSpanNodeProvider(DetailListTwoProvider())
        @Suppress("LeakingThis")
        addFullSpanNodeProvider(DetailItemProvider())
        @Suppress("LeakingThis")
        addFullSpanNodeProvider(DetailGridProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        when (node) {
            is CommonDetailListOne -> {
                return 0
            }
            is CommonDetailListTwo -> {
                return 1
            }
            is CommonDetailItem -> {
                return 2
            }
            is CommonDetailGridViewItem -> {
                return 3
            }
            else -> {
                // A node of any other class gets -1, a type with no provider registered in init.
                return -1
            }
        }
    }
}
