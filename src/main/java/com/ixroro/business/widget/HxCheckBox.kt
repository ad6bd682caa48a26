/*
 * Shows a row of selectable tags with an optional left title and tracks which key/value pairs are
 * chosen. XML attributes set the title text, whether it is hidden, and a style type that picks the
 * tag layout. setCheckBoxKey must be called before any selection or any read of checkValue,
 * because it fills the lateinit key, value and selection fields and installs the adapter. The
 * TagFlowLayout then reports selections to onSelected, which rebuilds the selected map and
 * notifies the listener.
 */
package com.ixroro.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixroro.business.widget.databinding.WidgetCheckboxLayoutBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

@Deprecated(message = "弃用，最新使用HxMultiGroup")
class HxCheckBox : LinearLayout, TagFlowLayout.OnSelectListener {

    private lateinit var mKeys: ArrayList<String>
    private lateinit var mValues: ArrayList<String>

    private lateinit var mKeyMap: LinkedHashMap<String, String>
    private lateinit var mValueMap: LinkedHashMap<String, String>

    private var mListener: OnCheckBoxClickListener? = null

    lateinit var binding: WidgetCheckboxLayoutBinding

    /**
     * Style code read from widget_type, defaulting to 1; getView uses it to choose which tag
     * layout to inflate.
     */
    private var type = 1

    interface OnCheckBoxClickListener {
        fun onCheck(map: LinkedHashMap<String, String>)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        initView(attrs)

    }

    private var hideTitle = false
    private var mLeftText: String = ""

    private fun initView(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HxCheckBox)

        binding = WidgetCheckboxLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        binding.tagFlowLayout.setOnSelectListener(this)

        if (typedArray.getString(R.styleable.HxCheckBox_widget_left_text) != null) {
            mLeftText = typedArray.getString(R.styleable.HxCheckBox_widget_left_text)!!
            binding.leftText.text = mLeftText
        }

        type = typedArray.getInt(
            R.styleable.HxCheckBox_widget_type,
            1
        );

        if (typedArray.getBoolean(R.styleable.HxCheckBox_widget_hide_title, false)) {
            binding.leftText.visibility = GONE
        }

        typedArray.recycle()
    }

    override fun onSelected(selectPosSet: Set<Int>?) {
        // The selected map is rebuilt from scratch on each change. It is the same map object
        // passed in as valueMap, so the caller's map is cleared and refilled. A null set leaves it
        // empty and skips the listener.
        mValueMap.clear()
        if (selectPosSet != null) {
            selectPosSet.forEach {
                mValueMap[mKeys[it]] = mValues[it]
            }
            mListener?.onCheck(mValueMap)
        }
    }

    val checkValue: LinkedHashMap<String, String>?
        get() {
            return mValueMap
        }

    /**
     * Positions follow keyMap's insertion order, and a position starts selected only when valueMap
     * holds the same key with the same value. For example, keyMap {a=Red, b=Blue} with valueMap
     * {b=Blue} gives the tags Red and Blue with position 1 selected.
     */
    fun setCheckBoxKey(keyMap: LinkedHashMap<String, String>, valueMap: LinkedHashMap<String, String>) {
        mKeyMap = keyMap
        mValueMap = valueMap

        mKeys = arrayListOf()
        mValues = arrayListOf()

        val selectedSet = mutableSetOf<Int>()
        keyMap.entries.forEachIndexed { index, entry ->
            mKeys.add(entry.key)
            mValues.add(entry.value)
            valueMap.entries.forEach {
                if (it.key == entry.key && it.value == entry.value) {
                    selectedSet.add(index)
                }
            }
        }

        // The tags display the values, not the keys; types 2 and 3 inflate the same layout.
        binding.tagFlowLayout.adapter = object : TagAdapter<String>(mValues) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                lateinit var tv: TextView

                when(type){
                    1->{
                        tv = LayoutInflater.from(context).inflate(R.layout.widget_checkbox_tv, binding.tagFlowLayout, false) as TextView
                    }
                    2->{
                        tv = LayoutInflater.from(context).inflate(R.layout.widget_checkbox_tv_v2, binding.tagFlowLayout, false) as TextView
                    }
                    3->{
                        tv = LayoutInflater.from(context).inflate(R.layout.widget_checkbox_tv_v2, binding.tagFlowLayout, false) as TextView
                    }
                    4->{
                        tv = LayoutInflater.from(context).inflate(R.layout.widget_checkbox_tv_v4, binding.tagFlowLayout, false) as TextView
                    }
                    5->{
                        tv = LayoutInflater.from(context).inflate(R.layout.widget_checkbox_tv_square, binding.tagFlowLayout, false) as TextView
                    }
                    else->{

                    }
                }

                tv.text = t
                return tv
            }
        }

        // Marks the positions matched above as selected on the adapter that was just built.
        binding.tagFlowLayout.adapter.setSelectedList(selectedSet)
    }

    fun setCheckBoxListener(listener: OnCheckBoxClickListener) {
        this.mListener = listener
    }

    fun setCheckboxLeftText(string: String) {
        binding.leftText.text = string
    }

}
