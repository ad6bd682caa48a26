/*
 * Builds one radio button per item of a typed list, styles each button from XML attributes with
 * per-style defaults from RadioButtonStyleBuilder, and tracks the selected item. The attribute
 * constructor runs initView, which reads sizes, hooks the check listener and may compute a per-row
 * button width. setGroupData then stores the list and creates the buttons through newButtom.
 * Selection flows through setSelectData, which checks the matching button and notifies the
 * listener. keyList must stay index-aligned with the children, so setNonClickableData only works
 * after setGroupData. Width, margin and padding settings only affect buttons created afterwards.
 */
package com.ixroro.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.scroll.DensityUtils
import app.util3.UiUtils

/**
 * T supplies each button's key through getButtonKey and its label through getButtonValue, and the
 * whole item is stored as the button's tag.
 */
class HxRadioGroup<T : RadioGroupSet> : FlowRadioGroup {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, set: AttributeSet?) : super(context, set) {
        initView(set)
    }

    /**
     * Chooses which RadioButtonStyleBuilder defaults apply and which drawing branch newButtom
     * takes.
     */
    private var type = RadioButtonStyleBuilder.NORMAL //样式类型
    private var rbDrawableId = -1//圆点样式id
    private var rbUnableDrawableId = -1//圆点禁用样式id
    private var rbTextColor = -1//radioButton文字颜色id
    /**
     * Resource id of a colour state list, used as text colour only in the NORMAL style.
     */
    private var rbTextDrawable = -1//radioButton文字颜色
    private var rbTextSize = 14f//radioButton文字大小
    /**
     * Held in pixels; replaced by calculationWidthForNum during initView or by setWidth.
     */
    private var rbWidth = ViewGroup.LayoutParams.WRAP_CONTENT//radioButton的宽度 默认wrap_content
    private var rbHeight = ViewGroup.LayoutParams.WRAP_CONTENT//radioButton的高度 默认wrap_content
    private var rbPaddingLeft = 0f
    private var rbPaddingTop = 0f
    private var rbPaddingRight = 0f
    private var rbPaddingBottom = 0f
    private var rbMarginLeft = 0f
    private var rbMarginTop = 0f
    private var rbMarginRight = 0f
    private var rbMarginBottom = 0f
    private var rowCount = 3  //每行展示的个数,默认三个个
    private var needRowCount = false//是否需要自适应多行
    /**
     * Exactly 0 selects the even split; any other value selects the percentage formula.
     */
    private var screenPercent = 0f // 默认根据每行展示的个数来均等展示，设置小于1的float值之后根据百分数和每行展示的个数来计算占的宽度

    /**
     * Holds the button keys in child order, so index j here is child j; setNonClickableData relies
     * on that.
     */
    private lateinit var keyList: ArrayList<String>
    private var mData: List<T>? = null
    private var nonClickableData: List<T>? = null
    private var selectData: T? = null
    private var builder: RadioButtonStyleBuilder? = null
    private var listener: OnDataBindCheckChangeListener? = null

    interface OnDataBindCheckChangeListener {
        fun onCheckChange()
    }

    private fun initView(set: AttributeSet?) {
        val attr = context.obtainStyledAttributes(set, R.styleable.HxFormRadioGroup)
        //type的设置一定要在builder之前
        type = attr.getInt(R.styleable.HxFormRadioGroup_widget_rb_style, RadioButtonStyleBuilder.NORMAL)
        // Only YELLOW gets a default disabled drawable; other styles keep -1 unless
        // setUnableDrawableId is called.
        if (type == RadioButtonStyleBuilder.YELLOW) {
            rbUnableDrawableId = R.drawable.widget_rn_level_nonpoint
        }
        builder = RadioButtonStyleBuilder(type)
        rbDrawableId = attr.getResourceId(R.styleable.HxFormRadioGroup_widget_rb_drawable, builder!!.rbDrawableId)
        rbTextColor = attr.getResourceId(R.styleable.HxFormRadioGroup_widget_rb_text_color, builder!!.rbTextColor)
        needRowCount = attr.getBoolean(R.styleable.HxFormRadioGroup_widget_need_row_count, false)
        // XML values come back from getDimension already in pixels, while builder defaults are dp
        // and are converted here, so both end up in pixels.
        rbPaddingBottom = attr.getDimension(R.styleable.HxFormRadioGroup_widget_rb_padding_bottom, UiUtils.dpToPxByContext(context, builder!!.rbPaddingBottom))
        rbPaddingTop = attr.getDimension(R.styleable.HxFormRadioGroup_widget_rb_padding_top, UiUtils.dpToPxByContext(context, builder!!.rbPaddingTop))
        rbPaddingLeft = attr.getDimension(R.styleable.HxFormRadioGroup_widget_rb_padding_left, UiUtils.dpToPxByContext(context, builder!!.rbPaddingLeft))
        rbPaddingRight = attr.getDimension(R.styleable.HxFormRadioGroup_widget_rb_padding_right, UiUtils.dpToPxByContext(context, builder!!.rbPaddingRight))
        rbMarginBottom = attr.getDimension(R.styleable.HxFormRadioGroup_widget_rb_margin_bottom, UiUtils.dpToPxByContext(context, builder!!.rbMarginBottom))
        rbMarginTop = attr.getDimension(R.styleable.HxFormRadioGroup_widget_rb_margin_top, UiUtils.dpToPxByContext(context, builder!!.rbMarginTop))
        rbMarginLeft = attr.getDimension(R.styleable.HxFormRadioGroup_widget_rb_margin_left, UiUtils.dpToPxByContext(context, builder!!.rbMarginLeft))
        rbMarginRight = attr.getDimension(R.styleable.HxFormRadioGroup_widget_rb_margin_right, UiUtils.dpToPxByContext(context, builder!!.rbMarginRight))
        rowCount = attr.getInt(R.styleable.HxFormRadioGroup_widget_row_count, 3)
        screenPercent = attr.getFloat(R.styleable.HxFormRadioGroup_widget_screen_percent, 0f)
        rbTextDrawable = attr.getResourceId(R.styleable.HxFormRadioGroup_widget_rb_text_drawable, R.drawable.widget_radio_button_text_color1)
        attr.recycle()

        keyList = ArrayList()

        // Button ids equal list positions, so the checked id leads back to the button and its tag
        // gives the data item.
        setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != -1) {
                val rb = findViewById<HxDrawableCenterRadioButton>(checkedId)
                var data: T? = null
                if (rb.isChecked) {
                    data = rb.tag as T
                }
                setSelectData(data)
            } else {
                // setSelectData ignores null, so clearing the check keeps the previous selectData.
                setSelectData(null)
            }
        }


        //计算展示宽度
        if (needRowCount) {
            // Runs once here with the margins read from attributes, so a later clearMargin does
            // not change the computed width.
            val percent = 0f == screenPercent
            if (percent) {
                calculationWidthForNum(rowCount)
            } else {
                calculationWidthForNum(rowCount, screenPercent)
            }
        }
    }


    fun setGroupData(mData: List<T>) {
        // For non-NORMAL styles the group's own layout params are cast to
        // LinearLayout.LayoutParams, so the group must sit in a LinearLayout; it gets 18dp left
        // and top margins.
        if (type != RadioButtonStyleBuilder.NORMAL) {
            val params = layoutParams as LinearLayout.LayoutParams
            params.setMargins(DensityUtils.dpToPx(context, 18f), DensityUtils.dpToPx(context, 18f), 0, 0)
            layoutParams = params
        }

        this.mData = mData
        // Old buttons are dropped before rebuilding, so repeated calls never pile up buttons.
        removeAllViews()
        if (mData.isNotEmpty()) {
            keyList = ArrayList()
            for (i in mData.indices) {
                newButtom(i)
            }
        }
    }

    /**
     * Recreates every button from mData; fresh buttons are enabled and unchecked, while selectData
     * is left as is.
     */
    fun clearNonClickableData() {
        (mData ?: return).apply {
            if (this.isNotEmpty()) {
                removeAllViews()
                keyList = ArrayList()
                val data = mData
                for (i in data!!.indices) {
                    newButtom(i)
                }
            }
        }
    }

    private fun newButtom(position: Int) {
        // Requires mData to be set; position indexes it directly.
        val data = mData!![position]
        //加载button
        keyList.add(data.getButtonKey())
        val radioButton = HxDrawableCenterRadioButton(context, needRowCount)
        radioButton.text = data.getButtonValue()
        // Id equals the position, which lets check(indexOf(data)) in setSelectData and the check
        // listener map between ids and list indices.
        radioButton.id = position
        radioButton.tag = data
        radioButton.textSize = rbTextSize
        radioButton.setPadding(rbPaddingLeft.toInt(), rbPaddingTop.toInt(), rbPaddingRight.toInt(), rbPaddingBottom.toInt())
        // NORMAL draws state through the background and a text colour state list with no radio
        // dot; other styles show rbDrawableId as the dot and use a plain text colour.
        if (type == RadioButtonStyleBuilder.NORMAL) {
            radioButton.gravity = Gravity.CENTER
            radioButton.setBackgroundResource(rbDrawableId)
            radioButton.buttonDrawable = null
            radioButton.setTextColor(ContextCompat.getColorStateList(context, rbTextDrawable))
        } else {
            radioButton.buttonDrawable = ContextCompat.getDrawable(context, rbDrawableId)
            radioButton.setCompoundDrawables(ContextCompat.getDrawable(context, rbDrawableId), null, null, null)
            // Ten raw pixels, not converted from dp.
            radioButton.compoundDrawablePadding = 10
            radioButton.setTextColor(ContextCompat.getColor(context, rbTextColor))
        }
        radioButton.layoutParams = LinearLayout.LayoutParams(rbWidth, rbHeight)
        addView(radioButton)
        // The params assigned just above are read back, given the margins and set again.
        val params = radioButton.layoutParams as LinearLayout.LayoutParams
        params.setMargins(
            rbMarginLeft.toInt(),
            rbMarginTop.toInt(),
            rbMarginRight.toInt(),
            rbMarginBottom.toInt()
        )
        radioButton.layoutParams = params
    }

    /**
     * 设置每行显示的个数(按屏幕宽度均分)
     */
    private fun calculationWidthForNum(groupNum: Int) {
        // Margins are turned back to dp, subtracted once per column and the rest split evenly;
        // e.g. screen width 360, margins 0 and 15, three columns: (360 − 15×3) / 3 = 105, then
        // converted to pixels.
        val width = (UiUtils.getScreenWidth(context) - (DensityUtils.pxToDp(context, rbMarginLeft) + DensityUtils.pxToDp(
                context,
                rbMarginRight
            )) * groupNum) / groupNum
        rbWidth = UiUtils.dpToPxByContext(context, width.toFloat()).toInt()
    }

    /**
     * 设置每行显示的个数(按屏幕宽度的百分比计算)
     */
    private fun calculationWidthForNum(groupNum: Int, percent: Float) {
        // Like the even split but starts from a share of the screen and subtracts a fixed 12 × 3 =
        // 36; e.g. 360 × 0.8 = 288, minus 36, minus 15×3 gives 207, divided by 3 gives 69.
        val width =
            (UiUtils.getScreenWidth(context) * percent - 12 * 3 - (DensityUtils.pxToDp(context, rbMarginLeft) + DensityUtils.pxToDp(
                context,
                rbMarginRight
            )) * groupNum) / groupNum
        rbWidth = UiUtils.dpToPxByContext(context, width).toInt()
    }

    /**
     * Null is ignored, and so is an item whose key matches the current selection, in which case
     * the listener is not called either.
     */
    fun setSelectData(data: T?) {
        if (data == null) return

        if (selectData != null && UiUtils.isSameText(selectData!!.getButtonKey(), data.getButtonKey())) return
        selectData = data

        mData?.apply {
            // indexOf uses equality on the items; check() fires the check listener, which calls
            // back in here, and that call stops early because selectData already has the same key.
            check(indexOf(data))
        }
        // When indexOf gives -1 nothing is checked and the lookup returns null, so the code falls
        // back to matching keys against each child's tag.
        if (findViewById<HxDrawableCenterRadioButton>(checkedRadioButtonId) == null) {
            for (child in children) {
                val childRb: RadioButton = child as HxDrawableCenterRadioButton
                val childData: T = childRb.tag as T
                if (UiUtils.isSameText(selectData!!.getButtonKey(), childData.getButtonKey())) {
                    childRb.isChecked = true
                }
            }
        }


        // Called once per real selection change, after the button state is updated.
        listener?.onCheckChange()
    }

    fun getSelectData(): T? {
        return selectData
    }

    fun setListener(listener: OnDataBindCheckChangeListener) {
        this.listener = listener
    }

    fun setUnableDrawableId(unableDrawableId: Int) {
        this.rbUnableDrawableId = unableDrawableId
    }

    /**
     * Takes dp and stores pixels; existing buttons keep their old width.
     */
    fun setWidth(rbWidth: Float) {
        this.rbWidth = UiUtils.dpToPxByContext(this.context, rbWidth).toInt()
    }

    /**
     * A button is disabled and gets rbUnableDrawableId as its dot when its key matches a listed
     * key; duplicate keys disable every matching button.
     */
    fun setNonClickableData(nonClickableData: List<T>) {
        this.nonClickableData = nonClickableData
        nonClickableData.let {
            for (i in it.indices) {
                val data = nonClickableData[i].getButtonKey()
                for (j in keyList.indices) {
                    val key = nonClickableData[i].getButtonKey()
                    if (key == keyList[j]) {
                        val radioButton: HxDrawableCenterRadioButton = getChildAt(j) as HxDrawableCenterRadioButton
                        radioButton.isEnabled = false
                        radioButton.buttonDrawable = ContextCompat.getDrawable(context, rbUnableDrawableId)
                    }
                }
            }
        }
    }

    /**
     * Zeroes the margins for buttons created afterwards, so call it before setGroupData.
     */
    fun clearMargin() {
        rbMarginLeft = 0f
        rbMarginRight = 0f
        rbMarginTop = 0f
        rbMarginBottom = 0f
    }

    /**
     * Gives default ids and dp sizes per style; an unknown style keeps -1 ids and zero sizes.
     */
    data class RadioButtonStyleBuilder(var style: Int) {
        var rbDrawableId: Int = -1//圆点样式id
        var rbTextColor: Int = -1//radioButton文字颜色id
        var rbPaddingLeft = 0f
        var rbPaddingTop = 0f
        var rbPaddingRight = 0f
        var rbPaddingBottom = 0f
        var rbMarginLeft = 0f
        var rbMarginTop = 0f
        var rbMarginRight = 0f
        var rbMarginBottom = 0f

        init {
            when (style) {
                NORMAL -> {
                    rbDrawableId = R.drawable.widget_radio_button_bg_type1
                    rbTextColor = R.drawable.widget_radio_button_text_color1
                    rbMarginRight = 15f
                    rbMarginTop = 15f
                }
                YELLOW -> {
                    rbDrawableId = R.drawable.widget_radio_button_bg_type_yellow
                    rbTextColor = R.color.widget_white
                }
                BLUE -> {
                    rbDrawableId = R.drawable.widget_checkbox_tv_bg
                    rbTextColor = R.color.widget_font_black_title
                    rbMarginRight = 30f
                    rbMarginBottom = 18f
                }

            }
        }


        /**
         * These values match the integers of the widget_rb_style attribute read in initView.
         */
        companion object {
            const val NORMAL = 0
            const val YELLOW = 1
            const val BLUE = 2
        }
    }

}
