/*
 * Shows a table of strings in a horizontal RecyclerView inflated into this layout, with
 * FormSildeAdapter binding the data. setDate must run before addView, because it initialises the
 * lateinit list and the adapter that addView uses. addView then appends empty columns until the
 * list's measured width nearly fills the screen.
 */
package com.ixroro.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.business.adapter.FormSildeAdapter

class HxFormSlideView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Null until setDate runs; addView dereferences it with !!.
     */
    var adapter: FormSildeAdapter? = null
    lateinit var recyclerView: RecyclerView
    /**
     * The same list object is handed to the adapter, so columns that addView appends appear in the
     * adapter's data. Reading it before setDate throws.
     */
    lateinit var strings: ArrayList<ArrayList<String>>
    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        val view: View = LayoutInflater.from(getContext()).inflate(R.layout.widget_form_slide_layout, this)
        recyclerView = view.findViewById(R.id.recycle_view)
    }

    /**
     * 列表宽度不足屏幕宽度时补充空白列
     */
    fun addView() {
        // The size is measured with UNSPECIFIED specs, so the width is the list's natural content
        // width and is not clipped by the parent.
        val w: Int = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED)
        val h: Int = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED)
        recyclerView.measure(w, h)
        val width = recyclerView.measuredWidth
        val widths=getContext().resources.displayMetrics.widthPixels

        // This stops when the width is zero or comes within 16 px of the screen width. For
        // example, with a 1080 px screen and a 900 px list, a column is added and the list is
        // measured again until the width reaches at least 1064. strings must hold at least one
        // list, since strings[0] sets each new column's size.
        if (width!=0&&width<(widths-16)){
            val list=ArrayList<String>()
            for (index in 0 until strings[0].size){
                list.add("")
            }
            strings.add(list)
            "strings=${strings.toArray()}"
            // Tells the adapter about the appended column, then recurses to measure again.
            adapter!!.notifyDataSetChanged()
            addView()
        }

    }

    fun setDate(data: ArrayList<ArrayList<String>>) {
        strings = data
        val layoutManager=LinearLayoutManager(getContext())
        layoutManager.orientation=LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager=layoutManager
        adapter = FormSildeAdapter(getContext(),strings )
        recyclerView.adapter=adapter
        addView()
    }

}
