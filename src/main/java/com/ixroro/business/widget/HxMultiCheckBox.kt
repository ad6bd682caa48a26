/*
 * Shows a vertical list of checkboxes, one per item, under an optional title, and keeps the
 * checked items in a list shared with the caller. setAllData rebuilds the boxes and reads the
 * current checked list for their starting state. setChecksData swaps in a new checked list and
 * syncs the boxes that already exist, so either call can come first. Every toggle edits the shared
 * list by key and then notifies the listener.
 */
package com.ixroro.business.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util3.UiUtils

/**
 * 多选框
 */
class HxMultiCheckBox<T : CheckBoxSet> : LinearLayout {
    /**
     * Holds the caller's list reference as given to setAllData.
     */
    private var mData: ArrayList<T> = ArrayList()
    private var mChecksData: ArrayList<T> = ArrayList()
    /**
     * Assigned only when setAllData gets a non-empty list; until then it is uninitialized.
     */
    private lateinit var keyList: ArrayList<String>
    private var listener: OnDataBindCheckChangeListener? = null
    private lateinit var title: TextView

    constructor(context: Context?) : super(context) {
        initView(null)
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HxMultiCheckBox)
        orientation = VERTICAL
        val util = UiUtils
        // 18dp inset on the left, 3dp top and bottom, none on the right.
        setPadding(util.dpToPxByContext(context, 18f).toInt(), util.dpToPxByContext(context, 3f).toInt(), 0, util.dpToPxByContext(context, 3f).toInt())

        title = TextView(context)
        title.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        title.setPadding(0, util.dpToPxByContext(context, 3f).toInt(), 0, util.dpToPxByContext(context, 3f).toInt())
        title.setBackgroundColor(ContextCompat.getColor(context, R.color.widget_white))
        title.setTextColor(ContextCompat.getColor(context, R.color.widget_font_black))
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        //标题
        if (typedArray.getString(R.styleable.HxMultiCheckBox_widget_multi_title) != null) {
            val widget_multi_title = typedArray.getString(R.styleable.HxMultiCheckBox_widget_multi_title)
            title.text = widget_multi_title
        }
        // Hidden unless the attribute is true; the default is false.
        if (typedArray.getBoolean(R.styleable.HxMultiCheckBox_widget_multi_show_title, false)) //是否显示标题
            title.visibility = View.VISIBLE
        else
            title.visibility = View.GONE
        typedArray.recycle()
    }

    /**
     * Each checkbox's id is its index in mData and its tag is the item. keyList records the keys
     * in the same order. A box starts checked when its item's key is in the checked list.
     */
    private fun newCheck(id: Int) {
        val item = mData[id]
        keyList.add(item.getBoxKey())
        val newChecks = CheckBox(context)
        val util = UiUtils
        newChecks.setPadding(util.dpToPxByContext(context, 8f).toInt(), util.dpToPxByContext(context, 3f).toInt(), 0, util.dpToPxByContext(context, 3f).toInt())
        newChecks.text = item.getBoxValue()
        newChecks.id = id
        newChecks.tag = item
        newChecks.textSize = 14f
        newChecks.buttonDrawable = ContextCompat.getDrawable(context, R.drawable.widget_checkbox_tv_bg)
        newChecks.setTextColor(ContextCompat.getColor(context, R.color.widget_font_black))
        newChecks.isChecked = mChecksData.any { it.getBoxKey() == item.getBoxKey() }
        newChecks.setOnCheckedChangeListener { buttonView, isChecked ->
            // Entries are matched by key, as a given checked list may hold other instances.
            mChecksData.removeAll { it.getBoxKey() == item.getBoxKey() }
            // Because matching entries are removed first, each key appears at most once. Checking
            // replaces any entry for the key with this box's item, and unchecking drops every
            // entry with that key.
            if (isChecked)
                mChecksData.add(item)
            // Fires for unchecks too, and also when setChecksData changes a box's state, since the
            // listener runs on each state change.
            if (listener != null)
                listener!!.onCheckChange()
        }
        addView(newChecks)
    }


    fun setAllData(mData: ArrayList<T>) {
        this.mData = mData
        // Clearing first detaches the title so it can be added again. An empty list leaves the
        // view blank.
        removeAllViews()
        if (mData.isNotEmpty()) {
            keyList = ArrayList()
            addView(title)
            for (i in 0 until mData.size) {
                newCheck(i)
            }
        }
    }

    /**
     * The caller's list becomes the live checked list, so later toggles change it directly. Each
     * item's check flag is set, and each box shows whether its item's key is in the list.
     */
    fun setChecksData(data: ArrayList<T>?) {
        if (data == null) return
        mChecksData = data
        // setCheck(true) is called on every given item; items no longer in the list are not
        // touched.
        for (item in data)
            item.setCheck(true)
        for (i in 0 until childCount) {
            // Children that are not CheckBoxes, such as the title, are skipped.
            val box = getChildAt(i) as? CheckBox ?: continue
            // Changing isChecked here can run the toggle listener. That listener swaps the list
            // entry for this key to the box's own item and notifies the listener.
            box.isChecked = data.any { it.getBoxKey() == (box.tag as CheckBoxSet).getBoxKey() }
        }
    }

    /**
     * Returns the live list; it is never null, since mChecksData is non-null.
     */
    val checksData: ArrayList<T>?
        get() = mChecksData

    fun setListener(listener: OnDataBindCheckChangeListener) {
        this.listener = listener
    }

    interface OnDataBindCheckChangeListener {
        fun onCheckChange()
    }
}
