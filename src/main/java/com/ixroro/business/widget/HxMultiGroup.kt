/*
 * Builds one row of check boxes from a list of CheckBoxSet beans and tracks which ones are
 * checked. setAllData clears the row, adds one CheckBox per bean in either the background style
 * (btnStyle 0) or the around style (btnStyle 1), and then checks every box whose tag matches a key
 * already in mChecksData. Each box's check listener keeps mChecksData in step with the box state
 * and then calls the registered listener. When the layout attributes ask for it, box width is
 * computed once at construction so that rowCount boxes plus their margins fill the chosen width.
 */
package com.ixroro.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.scroll.DensityUtils
import app.util3.UiUtils

class HxMultiGroup<T : CheckBoxSet> : FlowMultiGroup {
    /**
     * Layout size in px for every box; -2 equals LayoutParams.WRAP_CONTENT until a width
     * calculation replaces cbWidth.
     */
    private var cbWidth: Int = -2
    private var cbHeight: Int = -2
    /**
     * Holds a colour resource id, overwritten by whichever style builder ran last.
     */
    private var cbTextColor: Int = -1

    private var rowCount: Int = 3
    private var setRowCount: Boolean = false
    private var screenPercent = 0F
    /**
     * 0 selects newCheckBackground and 1 selects newCheckAround; any other value makes setAllData
     * add no boxes.
     */
    private var btnStyle = 0
    private var margin = 0f

    /**
     * Keys of the built boxes in creation order; created anew in setAllData only when the data is
     * non-empty.
     */
    private lateinit var keyList: ArrayList<String>

    private var mData = arrayListOf<T>()
    /**
     * Currently checked beans, at most one per key; after setChecksData this is the caller's own
     * list, so check changes add to and remove from that list.
     */
    private var mChecksData = arrayListOf<T>()

    //checkbox
    private var cbPaddingLeft: Float = 0F
    private var cbPaddingTop: Float = 0F
    private var cbPaddingRight: Float = 0F
    private var cbPaddingBottom: Float = 0F

    private var cbMarginLeft: Float = 15F
    private var cbMarginRight: Float = 15F
    private var cbMarginTop: Float = 15F
    private var cbMarginBottom: Float = 15F

    interface OnDataBindCheckChangeListener {

        fun onCheckChange()
    }

    /**
     * Called after every check change on any box.
     */
    private var listener: OnDataBindCheckChangeListener? = null

    /**
     * This constructor reads no attributes, so cbWidth stays at wrap-content.
     */
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    //计算长度
    private fun calculationWidthForNum(num: Int) {
        // The screen width is in dp and the px margins are converted to dp. Example with
        // margins of 5 dp each and num 3 on a 360 dp screen: (360 - 10*3)/3 = 110, which the next
        // line converts to px.
        cbWidth = ((UiUtils.getScreenWidth(context) - (DensityUtils.pxToDp(context, cbMarginLeft) + DensityUtils.pxToDp(context, cbMarginRight)) * num) / num).toInt()
        cbWidth = UiUtils.dpToPxByContext(context, cbWidth.toFloat()).toInt()
    }

    private fun initView(attrs: AttributeSet?) {
        orientation = HORIZONTAL
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HxMultiGroup)
        rowCount = ta.getInt(R.styleable.HxMultiGroup_widget_mg_row_count, 3)
        setRowCount = ta.getBoolean(R.styleable.HxMultiGroup_widget_mg_used_row_count, false)
        screenPercent = ta.getFloat(R.styleable.HxMultiGroup_widget_mg_screen_percent, 0F)
        btnStyle = ta.getInt(R.styleable.HxMultiGroup_widget_mg_btn_style, 0)
        margin = ta.getDimension(R.styleable.HxMultiGroup_widget_mg_margin, 0F)
        ta.recycle()
        // A non-zero screen percent takes priority; otherwise a zero margin divides the full
        // screen width, and a non-zero margin is taken off the screen width as well.
        if (setRowCount) {
            if (screenPercent != 0F) {
                calculationWidthForNum(rowCount, screenPercent)
            } else if (margin == 0f)
                calculationWidthForNum(rowCount)
            else
                calculationWidthForNum(rowCount, margin, margin)
        }
    }

    /**
     * Around style: the bean's text sits beside a custom button drawable with a 3 dp start
     * padding; the box id is its index in mData and its tag is its key, which setAllData uses to
     * restore checks.
     */
    private fun newCheckAround(position: Int) {
        val checkBoxBean = mData[position]
        keyList.add(checkBoxBean.getBoxKey())
        val cb = CheckBox(context)
        //设置checkbox排列方式居中
        cb.gravity = Gravity.CENTER_VERTICAL
        cb.text = checkBoxBean.getBoxValue()
        cb.id = position
        cb.tag = checkBoxBean.getBoxKey()
        cb.textSize = 14F
        cb.setButtonDrawable(ContextCompat.getDrawable(context, R.drawable.widget_mg_around_bg))
        cb.compoundDrawablePadding = 20
        cb.setPadding(dip2px(3F), 0, 0, 0)
        cbTextColor = R.color.widget_font_black
        cb.setTextColor(ContextCompat.getColor(context, cbTextColor))
        cb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Adds the bean only if no bean with the same key is present, so repeated checks,
                // including those setAllData triggers, add no duplicates.
                if (mChecksData.none { it.getBoxKey() == checkBoxBean.getBoxKey() }) mChecksData.add(checkBoxBean)
            } else {
                // Removes every bean with this key, which may be a different instance from the one
                // passed in through setChecksData.
                mChecksData.removeAll { it.getBoxKey() == checkBoxBean.getBoxKey() }
            }
            listener?.onCheckChange()
        }
        // Params are set before addView so the child is added at cbWidth by cbHeight instead of
        // default params.
        cb.layoutParams = LinearLayout.LayoutParams(cbWidth, cbHeight)
        addView(cb)
        val lp = cb.layoutParams as LinearLayout.LayoutParams
        // Margins are applied here as raw pixels, and the width calculation converts the same
        // fields to dp with pxToDp.
        lp.setMargins(cbMarginLeft.toInt(), cbMarginTop.toInt(), cbMarginRight.toInt(), cbMarginBottom.toInt())
        cb.layoutParams = lp
    }

    /**
     * Background style: centred text on a drawable background with no button graphic, and a colour
     * state list so the text colour can follow the checked state.
     */
    private fun newCheckBackground(position: Int) {
        val checkBoxBean = mData[position]
        keyList.add(checkBoxBean.getBoxKey())
        val cb = CheckBox(context)
        //设置checkbox排列方式居中
        cb.gravity = Gravity.CENTER
        cb.text = checkBoxBean.getBoxValue()
        cb.id = position
        // Like the around style, the tag is the bean's key.
        cb.tag = checkBoxBean.getBoxKey()
        cb.textSize = 14F
        cb.setBackgroundResource(R.drawable.widget_radio_button_bg_type1)
        cb.setButtonDrawable(null)
        cbTextColor = R.color.widget_check_box_text_color
        cb.setTextColor(ContextCompat.getColorStateList(context, cbTextColor))
        cb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (mChecksData.none { it.getBoxKey() == checkBoxBean.getBoxKey() }) mChecksData.add(checkBoxBean)
            } else {
                mChecksData.removeAll { it.getBoxKey() == checkBoxBean.getBoxKey() }
            }
            listener?.onCheckChange()
        }
        cb.layoutParams = LinearLayout.LayoutParams(cbWidth, cbHeight)
        addView(cb)
        val lp = cb.layoutParams as LinearLayout.LayoutParams
        lp.setMargins(cbMarginLeft.toInt(), cbMarginTop.toInt(), cbMarginRight.toInt(), cbMarginBottom.toInt())
        cb.layoutParams = lp
    }

    fun setAllData(mData: ArrayList<T>) {
        // Kept by reference; the builders look beans up in it by index.
        this.mData = mData
        // Old boxes are removed first, so each call rebuilds the whole row.
        removeAllViews()
        if (mData.isNotEmpty()) {
            keyList = arrayListOf()
            val dataCount = mData.size
            for (i in 0 until dataCount) {
                if (btnStyle == 0)
                    newCheckBackground(i)
                else if (btnStyle == 1)
                    newCheckAround(i)
            }
        }
        // Fewer children than beans happens when btnStyle is neither 0 nor 1; restoring checks is
        // then skipped.
        if (childCount < mData.size) return
        else {
            if (mChecksData.isEmpty()) return
            else {
                val dataCount = mData.size
                // Child i is the box for bean i and is matched by tag against every checked key;
                // setting isChecked fires the box listener when the state changes, which adds
                // nothing new but calls the listener once per restored box.
                for (index in 0 until dataCount) {
                    val childView = getChildAt(index)
                    if (childView is CheckBox) {
                        for (box in mChecksData) {
                            if (childView.tag.toString() == box.getBoxKey())
                                childView.isChecked = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Null is ignored. Marks each bean through setCheck and stores the list, but existing boxes
     * are not touched; matching boxes are ticked only by the next setAllData.
     */
    fun setChecksData(mChecksData: ArrayList<T>?) {
        mChecksData ?: return
        this.mChecksData = mChecksData
        for (b in mChecksData) {
            b.setCheck(true)
        }
    }

    fun setListener(listener: OnDataBindCheckChangeListener) {
        this.listener = listener
    }

    /**
     * Rounds to the nearest px: 3 dp at density 2.75 gives 3*2.75+0.5 = 8.75, truncated to 8.
     */
    fun dip2px(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }


    //计算长度
    private fun calculationWidthForNum(num: Int, percent: Float) {
        // Example: (360*0.5 - 6 - 10*3)/3 = 48 before dp conversion.
        val width = ((UiUtils.getScreenWidth(context) * percent) - 6F - (DensityUtils.pxToDp(context, cbMarginLeft) + DensityUtils.pxToDp(context, cbMarginRight)) * num) / num
        // The dp result is turned back into px, the unit LayoutParams expects.
        cbWidth = UiUtils.dpToPxByContext(context, width).toInt()
    }

    //计算长度
    private fun calculationWidthForNum(num: Int, percent: Float, padding: Float) {
        // Both extra arguments are px values converted to dp and taken off the screen width once,
        // then 6 dp; with 10 dp each, 5 dp box margins and num 3 on a 360 dp screen: (360 - 10 -
        // 10 - 6 - 30)/3 ≈ 101.3 dp.
        val width = ((UiUtils.getScreenWidth(context) - DensityUtils.pxToDp(context, percent) - DensityUtils.pxToDp(context, padding)) - 6F - (DensityUtils.pxToDp(context, cbMarginLeft) + DensityUtils.pxToDp(context, cbMarginRight)) * num) / num
        cbWidth = UiUtils.dpToPxByContext(context, width).toInt()
    }

    /**
     * Returns the live list, not a copy, so the inverse binding reads the current checks.
     */
    fun getChecksData(): ArrayList<T>? = mChecksData
}
