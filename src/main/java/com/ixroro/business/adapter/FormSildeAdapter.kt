/*
 * Shows a list of rows, each filled in code from one inner list of strings. onCreateViewHolder
 * inflates the row layout for a holder, and onBindViewHolder rebuilds that holder's LinearLayout
 * with one TextView per string.
 */
package com.ixroro.business.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util3.UiUtils
import com.ixroro.business.widget.R

class FormSildeAdapter(
        val context: Context,
        private val datas: ArrayList<ArrayList<String>>
) : RecyclerView.Adapter<FormSildeAdapter.FormSlideHolder>() {

    override fun onBindViewHolder(holder: FormSlideHolder, position: Int) {
        val columns = datas[position]
        // Recycled holders still hold the previous row's cells, so they are cleared first; without
        // this, cells would pile up on every rebind.
        holder.linearLayout.removeAllViews()
        for (t in columns.indices){
            val textView = TextView(context)
            // 16 dp converted to pixels for this context, used on all four sides.
            val padding = UiUtils.dpToPxByContext(context, 16f).toInt()
            textView.setPadding(padding,padding, padding, padding)
            textView.text = columns[t]
            textView.gravity = Gravity.CENTER
            textView.setTextColor(ContextCompat.getColor(context, R.color.widget_font_black_title))
            // Cells alternate by column index: indexes 0, 2 and 4 are gray and 1 and 3 are white,
            // so a three-cell row reads gray, white, gray.
            if (t%2 == 0) textView.setBackgroundColor(ContextCompat.getColor(context,
                    R.color.widget_bg_gray)) else textView.setBackgroundColor(ContextCompat.
                    getColor(context, R.color.widget_white))
            holder.linearLayout.addView(textView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormSlideHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_from_slide_item,
                parent, false)
        return FormSlideHolder(view)
    }


    override fun getItemCount(): Int {
        // One item per inner list, and rows may hold different numbers of cells.
        return datas.size
    }

    class FormSlideHolder (itemView : View?): RecyclerView.ViewHolder(itemView!!) {
        val linearLayout: LinearLayout = itemView!!.findViewById<LinearLayout>(R.id.linearLayout)
    }
}
