package com.ixroro.business.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.ixroro.business.views.checkbox.SCOCheckView

import app.core.DensityUtil

import app.scroll.DensityUtils

import app.util3.UiUtils

import java.util.ArrayList

/**
 *多选
 */
class SCOCheckBox<T : CheckBoxSet> : FlowMultiGroup {

    /**
     * 保存已选的数据列表
     */
    private var mChecksData: ArrayList<T> = ArrayList()

    /**
     * Overwritten with a color-state-list resource id each time a background-style item is built.
     */
    private var cbTextColor = -1
    //每行最多展示数量
    private var rowCount = 3
    /**
     * Stays wrap_content unless widget_sco_used_row_count is set, in which case
     * calculationWidthForNum replaces it.
     */
    private var cbWidth = ViewGroup.LayoutParams.WRAP_CONTENT // 必须有
    private var cbHeight = ViewGroup.LayoutParams.WRAP_CONTENT //必须有
    private var cbPaddingLeft = 5 // 舍弃
    private var cbPaddingRight = 5 //舍弃
    private var cbPaddingTop = 3  //舍弃
    private var cbPaddingBottom = 3 //舍弃
    /**
     * Used as raw pixel margins on each item, and converted to dp in the width calculations.
     */
    private var cbMarginLeft: Float = 15f  //必须
    private var cbMarginRight: Float = 15f
    private var cbMarginTop: Float = 15f
    private var cbMarginBottom: Float = 15f
    private var setRowCount: Boolean = false

    private var btnStyle = 0

    /**
     * 除去边框宽度的百分比
     */
    private var screenPercent = 0F

    private var itemBackground = 0

    /**
     * 边框宽度
     */
    private var margin = 0F

    /**
     * Skips initView, so rowCount 3, style 0 and wrap_content width stay in effect.
     */
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attr: AttributeSet?) : super(context, attr) {
        initView(attr)
    }


    interface OnDataBindCheckChangeListener {
        fun onCheckChange()
    }

    private var listener: OnDataBindCheckChangeListener? = null

    fun setListener(listener: OnDataBindCheckChangeListener) {
        this.listener = listener
    }

    fun interface OnChangeListener {
        fun onCheck(isChecked: Boolean, item: Any)
    }

    private var mOnChangeListener: OnChangeListener? = null

    fun setOnChangeListener(listener: OnChangeListener) {
        mOnChangeListener = listener
    }


    /**
     * View=====================================================================================
     */
    /**
     * 设置自定义属性
     */

    private fun initView(attr: AttributeSet?) {
        orientation = HORIZONTAL
        val array = context.obtainStyledAttributes(attr, R.styleable.SCOCheckBox)
        rowCount = array.getInt(R.styleable.SCOCheckBox_widget_sco_row_count, 3)
        setRowCount = array.getBoolean(R.styleable.SCOCheckBox_widget_sco_used_row_count, false)
        screenPercent = array.getFloat(R.styleable.SCOCheckBox_widget_sco_screen_percent, 0f)
        btnStyle = array.getInt(R.styleable.SCOCheckBox_widget_sco_check_style, 0)
        itemBackground = array.getResourceId(R.styleable.SCOCheckBox_widget_sco_item_background, 0)
        margin = array.getDimension(R.styleable.SCOCheckBox_widget_sco_margin, 0f)
        array.recycle()
        // screenPercent takes precedence over margin, and margin takes precedence over full screen
        // width.
        if (setRowCount) {
            if (screenPercent != 0f) {
                calculationWidthForNum(rowCount, screenPercent)
            } else if (margin != 0f) {
                calculationWidthForNum(rowCount, margin, margin)
            } else {
                calculationWidthForNum(rowCount)
            }
        }
    }

    /**
     * 外部数据设置后展现
     */
    fun setAllData(data: ArrayList<T>) {
        // Rebuilds one child per item, so child i always matches mData[i]. A btnStyle other than 0
        // or 1 adds no views.
        mData = data
        removeAllViews()
        if (mData.isNotEmpty()) {
            for (i in mData.indices) {
                when (btnStyle) {
                    0 -> { ///old
                        newCheckBackground(i)
                    }
                    1 -> { //new
                        newCheckAround(i)
                    }
                }
            }
        }
        // Re-applies the current selection by key to the freshly built views.
        if (mChecksData != null && mChecksData.isNotEmpty()) {
            setChecksData(mChecksData)
        }
    }

    /**
     * 背景原样
     * 创建View
     */
    private fun newCheckBackground(position: Int) {
        val boxBean = mData[position]
        val cb = CheckBox(this.context)
        /**
         * check返回的对象
         */
        cb.gravity = Gravity.CENTER
        cb.text = boxBean.getBoxValue()
        // The tag holds the bean so setChecksData can match this view by getBoxKey.
        cb.id = position
        cb.tag = boxBean
        cb.textSize = 13f
        cb.maxLines = 1
        cb.isSingleLine = true
        cb.ellipsize = TextUtils.TruncateAt.END

        if (itemBackground == 0) {
            cb.setBackgroundResource(R.drawable.widget_radio_button_bg_type1)
        } else {
            cb.setBackgroundResource(itemBackground)
        }

        //clear the system default drawable
        cb.buttonDrawable = null
        cbTextColor = R.color.widget_check_box_text_color
        cb.setTextColor(ContextCompat.getColorStateList(context, cbTextColor))
        // Also fires when isChecked is set in code, so setChecksData reaches both listeners through
        // this path; an item whose key is already in mChecksData (the one being re-checked) is not
        // added again.
        cb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) { if (mChecksData.none { it.getBoxKey() == boxBean.getBoxKey() }) mChecksData.add(boxBean) } else mChecksData.removeAll { it.getBoxKey() == boxBean.getBoxKey() }
            listener?.onCheckChange()
            mOnChangeListener?.onCheck(isChecked, boxBean)
        }

        val layoutParams = LinearLayout.LayoutParams(cbWidth, cbHeight)
        cb.layoutParams = layoutParams

        /**
         * 设置 最大宽度，不能超过这个宽度
         */
        val screenWidth = DensityUtil.getScreenWidth(context)
        // Caps the width at the screen minus the side margins, so single-line text ellipsizes
        // instead of overflowing.
        cb.maxWidth = screenWidth - cbMarginLeft.toInt() - cbMarginRight.toInt()
        addView(cb)
        /**
         * 这段代码必须放在addView()方法之后，否则不会起作用
         */
        val params = cb.layoutParams as LinearLayout.LayoutParams
        //设置view在布局中的位置，相对左边或上面的距离
        params.setMargins(
            cbMarginLeft.toInt(), cbMarginTop.toInt(),
            cbMarginRight.toInt(), cbMarginBottom.toInt()
        )
        //重新设置布局
        cb.layoutParams = params

    }

    /**
     * 创建View
     */
    private fun newCheckAround(index: Int) {
        val boxBean = mData[index]
        //自定义view SCOCheckView
        val cb = SCOCheckView(context)
        cb.setCheck(false)
        cb.setLabel(boxBean.getBoxValue())
        cb.key = boxBean.getBoxKey()
        cb.setOnClickIconListener(object : SCOCheckView.OnIconClickListener {
            override fun onClickIcon(isCheck: Boolean) {
                if (isCheck) {
                    // The key check keeps an item from being added twice when it is already
                    // selected.
                    if (mChecksData.none { it.getBoxKey() == boxBean.getBoxKey() }) {
                        mChecksData.add(boxBean)
                    }
                    boxBean.setCheck(true)
                } else {
                    mChecksData.removeAll { it.getBoxKey() == boxBean.getBoxKey() }
                    boxBean.setCheck(false)
                }
                listener?.onCheckChange()
                mOnChangeListener?.onCheck(isCheck, boxBean)
            }
        })
        val layoutParams = LinearLayout.LayoutParams(cbWidth, cbHeight)
        cb.layoutParams = layoutParams
        addView(cb)
        val params = cb.layoutParams as LinearLayout.LayoutParams
        params.setMargins(
            cbMarginLeft.toInt(),
            cbMarginTop.toInt(),
            cbMarginRight.toInt(),
            cbMarginBottom.toInt()
        )
        cb.layoutParams = params
    }


    /**
     * A null list is ignored and the old selection is kept. The given list itself becomes
     * mChecksData and is mutated by later clicks. Views are switched on or off to match it. If the
     * children are not built yet, setAllData applies the selection later.
     */
    fun setChecksData(data: ArrayList<T>?) {
        if (data == null) {
            return
        }

        mChecksData = data
        for (v in mChecksData) {
            v.setCheck(true)
        }
        if (childCount >= mData.size) {
            for (i in mData.indices) {
                // Relies on child index i matching mData index i.
                val view = getChildAt(i)
                if (view is SCOCheckView) {
                    view.setCheck(mChecksData.any { view.key == it.getBoxKey() })
                } else if (view is CheckBox) {
                    view.isChecked = view.tag is CheckBoxSet &&
                        mChecksData.any { (view.tag as CheckBoxSet).getBoxKey() == it.getBoxKey() }
                }
            }
        }
    }

    /**
     * View=====================================================================================
     */


    fun getChecksData(): ArrayList<T>? {
        // Returns the live selection list, not a copy.
        return mChecksData
    }

    /**
     * 按屏幕宽度计算每行多少个item每个item的width
     */
    private fun calculationWidthForNum(number: Int) {
        // Screen width minus both item margins per item, divided by the count. The screen width
        // is in dp and the px margins are converted to dp. Example: 360 dp, 5 dp margins, 3 items
        // gives (360 - 10 * 3) / 3 = 110. The result goes through dpToPxByContext before it
        // becomes cbWidth.
        val uiUtils = UiUtils
        val widthForItem =
            (uiUtils.getScreenWidth(context) - (DensityUtils.pxToDp(
                context,
                cbMarginLeft
            ) + DensityUtils.pxToDp(
                context,
                cbMarginRight
            )) * number) / number
        cbWidth = uiUtils.dpToPxByContext(context, widthForItem.toFloat()).toInt()
    }

    /**
     * 计算每行多少个item每个item的width
     */
    private fun calculationWidthForNum(
        number: Int,
        screenPercent: Float
    ) {
        val uiUtils = UiUtils
        // Starts from a fraction of the screen width, for example 0.5 of 360 = 180. Subtracts 6,
        // then the item margins times the count, and splits the rest evenly.
        val widthForItemF =
            ((uiUtils.getScreenWidth(context) * screenPercent) - (3 * 2) - (DensityUtils.pxToDp(
                context,
                cbMarginLeft
            ) + DensityUtils.pxToDp(
                context,
                cbMarginRight
            ))
                .toFloat() * number)
        cbWidth = uiUtils.dpToPxByContext(context, widthForItemF / number).toInt()
    }

    /**
     * leftMargin and rightMargin are taken once from the whole row, then the per-item margins
     * times the count, then 6.
     */
    private fun calculationWidthForNum(
        number: Int,
        leftMargin: Float,
        rightMargin: Float
    ) {
        val uiUtils = UiUtils
        val widthForItemF =
            (uiUtils.getScreenWidth(context) - DensityUtils.pxToDp(
                context,
                leftMargin
            ) - DensityUtils.pxToDp(context, rightMargin) - (3 * 2) -
                    (DensityUtils.pxToDp(context, cbMarginLeft) + DensityUtils.pxToDp(
                        context,
                        cbMarginRight
                    ))
                        .toFloat() * number)
        cbWidth = uiUtils.dpToPxByContext(context, widthForItemF / number).toInt()
    }

    fun dip2px(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel. Example: 10dp at density 2.75 gives 27.5 + 0.5,
        // which becomes 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据项目需求修改
     * 每个元素继承界面用
     */
    private var mData: ArrayList<T> = ArrayList()

}
