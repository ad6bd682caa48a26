/*
 * A LinearLayout form field that shows a title, an optional divider line and a star marker next to
 * a group of radio buttons it builds at runtime. The constructor reads styled attributes, uses the
 * type attribute to pick one of two layouts, and fills the style fields that every later button
 * copies; RadioButtonStyleBuilder supplies the defaults for each type. There are two data modes.
 * The old one keys buttons by Int ids from a LinkedHashMap (setData, setCheckedValue, selectData).
 * The newer one builds buttons from a List<T>, giving each button its list index as id and its
 * item as tag (setFormGroupData, setSelectData, selectDatas). The widget_new_input_type attribute
 * fixes at construction which of these two modes the group's checked-change listener serves, so
 * later calls must use the matching setter family.
 */
package com.ixroro.business.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import app.scroll.DensityUtils
import app.util3.UiUtils

/**
 * 包含字段显示，与字段选择
 */
class HxFormRadioGroup<T : RadioGroupSet> : LinearLayout {
    /**
     * The value 1 equals RadioButtonStyleBuilder.LEFT. It selects the first layout, the rl_left
     * visibility handling and the 5/8 width formula.
     */
    private val rbLeftTitle = 1
    private lateinit var title: TextView
    private lateinit var line: View
    private lateinit var start: TextView
    /**
     * Holds button keys in child order and is filled only by newButton. setNonClickableData maps
     * the index of a key here to the child at the same index.
     */
    private lateinit var keyList: ArrayList<String>
    private lateinit var radioGroup: FlowRadioGroup

    private var rbShowStar: Boolean = false
    private var rbShowLine: Boolean = false
    private var rbIsHideLeftView: Boolean = false

    /**
     * 是否启用新的数据输入类型
     */
    private var newInputType = false

    /**
     *  单位size为sp
     */
    private var rbTextSize: Float = 14f
    private var rbPaddingTop: Int = 5
    private var rbPaddingLeft: Int = 0
    private var rbPaddingRight: Int = 0
    private var rbPaddingBottom: Int = 5
    private var rbMarginLeft: Int = 0
    private var rbMarginRight: Int = 0
    private var rbMarginBottom: Int = 0
    private var rbMarginTop: Int = 0
    /**
     * This is the divisor in the width calculation, and it is read only when needRowCount is true.
     */
    private var rowCount: Int = 3
    /**
     * 自动填充预留计算屏幕宽度比例
     */
    private var screenPercent: Float = 0.toFloat()
    /**
     * When true, initRightView overwrites rbWidth with a width computed from rowCount and
     * screenPercent, replacing the XML or default width.
     */
    private var needRowCount: Boolean = false
    private var rbWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var rbHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Holds a color state list resource id that is applied as the text color of every normal
     * button.
     */
    private var rbTextDrawable = -1
    private var rbTextColor: Int = -1
    private var rbDrawableId: Int = -1

    /**
     * 主动设置数据
     */
    private var selectDatas: T? = null
    /**
     * Old-mode selection mapping the checked id to its text. The listener keeps it at one entry,
     * while setCheckedKey stores the id with empty text.
     */
    private var selectData: LinkedHashMap<Int, String>? = null
    /**
     * (@link[setData] 使用)
     */
    private var mData: LinkedHashMap<Int, String>? = null
    /**
     * setData reads this while building buttons, so setting it before setData disables those ids
     * as they are created.
     */
    private var nonClickableData: LinkedHashMap<Int, String>? = null

    /**
     * Source list for the new mode. A button's view id equals its index in this list.
     */
    private var mDatas: List<T>? = null
    private var nonClickableDatas: List<T>? = null
    private var mTitle = ""

    private var type: Int = rbLeftTitle
    private var view: View? = null
    private var mListener: OnCheckedChangeListener? = null
    private val mListenerList = arrayListOf<OnAddCheckedChangeListener>()

    /**
     * newButton copies this flag to each button, so buttons created after setRightEnable(false)
     * start disabled.
     */
    private var groupEnable = true

    private var builder: RadioButtonStyleBuilder? = null

    /**
     *  过时的使用方式现仅用于bingding的dataBinding
     */
    private var listener: OnDataBindCheckChangeListener? = null

    /**
     * Both constructors inflate the layout and read attributes.
     */
    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        // Both init helpers read from this array before it is recycled at the end of initView.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.HxFormRadioGroup)
        /*样式类型*/
        type = typeArray.getInt(R.styleable.HxFormRadioGroup_widget_rb_type, rbLeftTitle)

        // The builder has to exist before initRightView, which takes its defaults for every
        // attribute that is missing from XML.
        builder = RadioButtonStyleBuilder(type)
        // Any type other than 1 gets the second layout. Inflating with this widget as root
        // attaches the layout here and returns the root itself, so the findViewById calls search
        // this widget.
        view = if (type == rbLeftTitle) {
            LayoutInflater.from(context).inflate(R.layout.widget_form_radio_group_layout, this)
        } else {
            LayoutInflater.from(context).inflate(R.layout.widget_form_radio_group_layout2, this)
        }
        title = view!!.findViewById(R.id.title)
        line = view!!.findViewById(R.id.line)
        start = view!!.findViewById(R.id.start)
        radioGroup = view!!.findViewById(R.id.radio_group)

        initTextView(typeArray)
        initRightView(typeArray)
        typeArray.recycle()

    }

    private fun initTextView(typeArray: TypedArray) {
        if (typeArray.getString(R.styleable.HxFormRadioGroup_widget_title) != null) {
            mTitle = typeArray.getString(R.styleable.HxFormRadioGroup_widget_title)!!
            title.text = mTitle
        }
    }

    private fun initRightView(typeArray: TypedArray) {
        rbTextDrawable = typeArray.getResourceId(R.styleable.HxFormRadioGroup_widget_rb_text_drawable, builder!!.rbTextDrawable)

        newInputType = typeArray.getBoolean(R.styleable.HxFormRadioGroup_widget_new_input_type, false)

        rbShowStar = typeArray.getBoolean(R.styleable.HxFormRadioGroup_widget_rb_show_star, false)

        rbShowLine = typeArray.getBoolean(R.styleable.HxFormRadioGroup_widget_rb_show_line, false)

        needRowCount = typeArray.getBoolean(R.styleable.HxFormRadioGroup_widget_need_row_count, false)

        // getDimension returns px. The fallback is the builder's sp value times scaledDensity, so
        // dividing by scaledDensity gives sp in both cases. Example: default 14 with scaledDensity
        // 3 gives 42 px, and 42 / 3 = 14.
        rbTextSize = typeArray.getDimension(R.styleable.HxFormRadioGroup_widget_rb_text_size, builder!!.rbTextSize * resources.displayMetrics.scaledDensity) / resources.displayMetrics.scaledDensity

        // Paddings and margins are kept in px and truncated by toInt. Their fallback is the
        // builder's dp value passed through UiUtils.dpToPxByContext.
        rbPaddingBottom = typeArray.getDimension(R.styleable.HxFormRadioGroup_widget_rb_padding_bottom, UiUtils.dpToPxByContext(context, builder!!.rbPaddingBottom)).toInt()
        rbPaddingTop = typeArray.getDimension(R.styleable.HxFormRadioGroup_widget_rb_padding_top, UiUtils.dpToPxByContext(context, builder!!.rbPaddingTop)).toInt()
        rbPaddingLeft = typeArray.getDimension(R.styleable.HxFormRadioGroup_widget_rb_padding_left, UiUtils.dpToPxByContext(context, builder!!.rbPaddingLeft)).toInt()
        rbPaddingRight = typeArray.getDimension(R.styleable.HxFormRadioGroup_widget_rb_padding_right, UiUtils.dpToPxByContext(context, builder!!.rbPaddingRight)).toInt()

        rbMarginBottom = typeArray.getDimension(R.styleable.HxFormRadioGroup_widget_rb_margin_bottom, UiUtils.dpToPxByContext(context, builder!!.rbMarginBottom)).toInt()
        rbMarginTop = typeArray.getDimension(R.styleable.HxFormRadioGroup_widget_rb_margin_top, UiUtils.dpToPxByContext(context, builder!!.rbMarginTop)).toInt()
        rbMarginLeft = typeArray.getDimension(R.styleable.HxFormRadioGroup_widget_rb_margin_left, UiUtils.dpToPxByContext(context, builder!!.rbMarginLeft)).toInt()
        rbMarginRight = typeArray.getDimension(R.styleable.HxFormRadioGroup_widget_rb_margin_right, UiUtils.dpToPxByContext(context, builder!!.rbMarginRight)).toInt()

        rbIsHideLeftView = typeArray.getBoolean(R.styleable.HxFormRadioGroup_widget_hide_left_view, false)

        rowCount = typeArray.getInt(R.styleable.HxFormRadioGroup_widget_row_count, 3)
        rbDrawableId = typeArray.getResourceId(R.styleable.HxFormRadioGroup_widget_rb_drawable, builder!!.rbDrawableId)

        // The builder fallbacks -2 and -1 are the LayoutParams constants WRAP_CONTENT and
        // MATCH_PARENT. getDimension returns the fallback unchanged, so these constants pass
        // straight into the buttons' LayoutParams.
        rbWidth = typeArray.getDimension(R.styleable.HxFormRadioGroup_widget_rb_width, builder!!.rbWidth.toFloat()).toInt()
        rbHeight = typeArray.getDimension(R.styleable.HxFormRadioGroup_widget_rb_height, builder!!.rbHeight.toFloat()).toInt()
        rbTextColor = typeArray.getColor(R.styleable.HxFormRadioGroup_widget_rb_text_color, ContextCompat.getColor(context, R.color.widget_font_black_title))
        screenPercent = typeArray.getFloat(R.styleable.HxFormRadioGroup_widget_screen_percent, 0f)
        // Starts as an empty list. Calling setNonClickableData before setFormGroupData therefore
        // matches nothing.
        keyList = arrayListOf()
        /*隐藏左布局*/
        if (type == rbLeftTitle) {
            val rlLeftBar = view!!.findViewById<View>(R.id.rl_left) as RelativeLayout
            if (rbIsHideLeftView) {
                rlLeftBar.visibility = View.GONE
            } else {
                rlLeftBar.visibility = View.VISIBLE
            }
        }

        // In new mode the checked button's tag is handed to setSelectData. A clear (-1) passes
        // null, which setSelectData ignores, so selectDatas keeps the last item. Only the added
        // listeners are told; mListener is not called in this mode.
        if (newInputType) {
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId != -1) {
                    val rb: RadioButton = radioGroup.findViewById(checkedId)
                    val set: T? = if (rb.isChecked) {
                        // The tag is the T item that newButton stored on the button.
                        rb.tag as T
                    } else null

                    setSelectData(set)
                } else {
                    setSelectData(null)
                }
                if (mListenerList.isNotEmpty()) {
                    mListenerList.forEach { listener ->
                        listener.onCheckedChange(this, group, checkedId)
                    }
                }
            }
        } else {
            // In the old mode selectData holds the checked id and text; mData.getValue throws for
            // an id missing from mData, and the catch swallows it.
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                try {
                    // When checkedId is -1, selectData keeps its last entry and mListener still
                    // receives that entry.
                    if (mData != null && checkedId != -1) {
                        val s = mData!!.getValue(checkedId)
                        (selectData ?: LinkedHashMap<Int, String>().also { selectData = it }).apply {
                            clear()
                            set(checkedId, s)
                        }
                    }

                    // mListener gets the same map instance every time, and later checks mutate it
                    // in place.
                    selectData?.let { mListener?.onCheckedChange(this, it) }
                    if (mListenerList.isNotEmpty()) {
                        mListenerList.forEach { listener ->
                            listener.onCheckedChange(this, group, checkedId)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Runs once, after the margins above are read. Style changes made later do not recompute
        // rbWidth. A screenPercent of 0 means the full-screen-width variant is used.
        if (needRowCount) {
            if (screenPercent != 0f) {
                calculationWidthForNum(type, rowCount, screenPercent)
            } else {
                calculationWidthForNum(type, rowCount)
            }
        }
        if (rbShowLine) {
            line.visibility = View.VISIBLE
        } else {
            line.visibility = View.GONE
        }

        if (rbShowStar) {
            start.visibility = View.VISIBLE
        } else {
            start.visibility = View.GONE
        }
    }


    /**
     * 设置字段名称
     *
     * @param value
     */
    fun setTitle(value: String?) {
        // A null value becomes the text "null" through Kotlin's toString.
        title.text = value.toString()
    }


    /**
     * 非dataBinding使用方式
     * 获取选中数据
     */
    @Deprecated("过时方法，不建议使用")
    fun getCheckedValue(): LinkedHashMap<Int, String> {
        // The !! throws until selectData has been set by a check, by setCheckedKey or by
        // setCheckedValue.
        return selectData!!
    }


    @Deprecated("过时方法，不建议使用")
    fun getCheckedKey(): String {
        // Returns the id as text only for ids of 1 or more. Example: id 7 gives "7", while nothing
        // checked (-1) or id 0 gives "".
        return if (radioGroup.checkedRadioButtonId >= 1) "" + radioGroup.checkedRadioButtonId else ""
    }

    /**
     * 按Id设置选中项
     *
     * @param checkedId
     */
    @Deprecated("过时方法，不建议使用")
    fun setCheckedKey(checkedId: String?) {
        try {
            // An empty or null key becomes id -1, which matches no child. Non-numeric text makes
            // toInt throw before the assignment, so the catch leaves selectData unchanged.
            this.selectData = if (TextUtils.isEmpty(checkedId)) {
                linkedMapOf(-1 to "")
            } else {
                linkedMapOf(checkedId!!.toInt() to "")
            }
            setCheckedValue(selectData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 主动设置选中数据
     *
     * @param selected
     */
    @Deprecated("过时方法，不建议使用")
    fun setCheckedValue(selected: LinkedHashMap<Int, String>?) {
        // The given map is stored even when no child matches. Each key that matches a child id is
        // checked in turn, so the last match stays checked. In old mode each check fires the
        // listener, which replaces selectData with the text taken from mData.
        this.selectData = selected
        if (selectData != null) {
            for (integer in selectData!!.keys) {
                for (i in 0 until radioGroup.childCount) {
                    if (radioGroup.getChildAt(i).id == integer) {
                        radioGroup.check(integer)
                    }
                }
            }
        }
    }

    /**
     * 非dataBinding使用方式
     * 设置数据，需调用（@link[setCheck]）
     *
     * @param map <键,值> 键为id值，值为显示文
     */
    @Deprecated("过时方法，不建议使用")
    fun setData(map: LinkedHashMap<Int, String>?) {
        // Rebuilds every button from the map, with each key used as a view id. Any earlier
        // children are dropped first.
        this.mData = map
        radioGroup.removeAllViews()
        if (mData != null) {
            if (mData!!.size > 0) {
                for ((key, value) in mData!!) {
                    val radioButton = RadioButton(context)
                    radioButton.text = value
                    radioButton.id = key
                    radioButton.textSize = rbTextSize

                    radioButton.gravity = Gravity.CENTER
                    radioButton.setPadding(rbPaddingLeft,
                            rbPaddingTop,
                            rbPaddingRight,
                            rbPaddingBottom)
                    radioButton.buttonDrawable = null
                    radioButton.setTextColor(ContextCompat.getColorStateList(context, rbTextDrawable))
                    radioButton.setBackgroundResource(rbDrawableId)
                    // This overrides the normal background and text color set just above with the
                    // disabled style.
                    nonClickableData?.apply {
                        for (integer in nonClickableData!!.keys) {
                            if (integer == key) {
                                radioButton.isEnabled = false
                                radioButton.setBackgroundResource(R.drawable.widget_rb_bg_type1_false)
                                radioButton.setTextColor(ContextCompat.getColorStateList(context, R.color.widget_font_gray))

                            }
                        }
                    }
                    /*重要，控制宽高*/
                    radioButton.layoutParams = LinearLayout.LayoutParams(rbWidth, rbHeight)
                    // The params are read back after addView, given their margins and assigned
                    // again so the new margins take effect.
                    radioGroup.addView(radioButton)
                    val layoutParams = radioButton.layoutParams as LinearLayout.LayoutParams
                    layoutParams.setMargins(rbMarginLeft, rbMarginTop, rbMarginRight, rbMarginBottom)
                    radioButton.layoutParams = layoutParams
                }
                // Runs only after all buttons exist, so a selection made earlier through
                // setCheckedValue is applied once setData has built the buttons.
                selectData?.apply {
                    for (integer in selectData!!.keys) {
                        radioGroup.check(integer)
                    }
                }

            }

        }
    }

    /**
     * Receives the old-mode selection map after each change that leaves selectData non-null.
     */
    interface OnCheckedChangeListener {
        fun <T : RadioGroupSet> onCheckedChange(group: HxFormRadioGroup<T>, selected: LinkedHashMap<Int, String>)
    }

    /**
     *  新的推荐使用方式去除选中数据
     */
    fun clearSelectData() {
        // Drops only the stored item and leaves the checked button checked. Because setSelectData
        // skips an item with the same key, clearing lets that item be set again.
        this.selectDatas = null
    }

    /**
     * 新的推荐使用方式去除选中数据
     */
    fun clearCheckedValue() {
        // In new mode the clearCheck fires the listener with -1, and that path does not reset
        // selectDatas.
        selectData?.clear()
        radioGroup.clearCheck()
    }

    /**
     * 使用应绑定新的使用方法，绑定相应数据对象
     */
    fun getSelectData(): T? {
        return selectDatas
    }

    /**
     * 仅在bingding中
     * 自己选中时回调
     */
    @Deprecated("仅在bindingAdapter中使用")
    fun setListener(listener: OnDataBindCheckChangeListener) {
        // Called only at the end of setSelectData, after a change of key.
        this.listener = listener
    }

    @Deprecated("instead of using addOnCheckedChangeListener")
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        mListener = listener
    }

    /**
     * 使用应绑定新的使用方法，传入相应数据集合
     * @param value 泛型为回调数据.
     */
    fun setFormGroupData(value: List<T>) {
        // Resets the checked state and the old-mode map before the children are replaced. An empty
        // list leaves no buttons and keeps the previous keyList.
        clearCheckedValue()
        this.mDatas = value
        radioGroup.removeAllViews()
        if (mDatas != null) {
            if (mDatas!!.isNotEmpty()) {
                keyList = arrayListOf()
                for (i in 0 until mDatas!!.size) {
                    newButton(i)
                }
            }
        }
    }

    /**
     * The button's id is its position and its tag is the item, which is how the new-mode listener
     * and setCheck find items. An item whose getSelected is true is checked right after it is
     * added, which fires the listener. If several items are selected, the last one wins.
     */
    private fun newButton(position: Int) {
        val set = mDatas!![position]
        keyList.add(set.getButtonKey())

        val radioButton = RadioButton(context)
        radioButton.text = set.getButtonValue()
        radioButton.id = position
        radioButton.tag = set
        radioButton.textSize = rbTextSize
        radioButton.isEnabled = groupEnable
        radioButton.gravity = Gravity.CENTER
        radioButton.setPadding(rbPaddingLeft,
                rbPaddingTop,
                rbPaddingRight,
                rbPaddingBottom)
        radioButton.buttonDrawable = null
        radioButton.setTextColor(ContextCompat.getColorStateList(context, rbTextDrawable))
        radioButton.setBackgroundResource(rbDrawableId)

        /*重要，控制宽高*/
        radioButton.layoutParams = LinearLayout.LayoutParams(rbWidth, rbHeight)
        radioGroup.addView(radioButton)
        val layoutParams = radioButton.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(rbMarginLeft, rbMarginTop, rbMarginRight, rbMarginBottom)
        radioButton.layoutParams = layoutParams
        // The check has to come after addView, because the group looks up the child by this id.
        if (mDatas!![position].getSelected()) {
            radioGroup.check(position)
        }
    }

    /**
     * 设置不可点击字段内容
     *
     * @param nonClickableDatas
     */
    fun setNonClickableData(nonClickableDatas: List<T>) {
        // Index n in keyList is child n, because newButton appends to both in the same order. Keys
        // that are not present are ignored. Only the current buttons are affected, so a later
        // setFormGroupData rebuilds them with the normal style.
        this.nonClickableDatas = nonClickableDatas
        for (i in 0 until nonClickableDatas.size) {
            val key: String = nonClickableDatas[i].getButtonKey()
            for (n in 0 until keyList.size) {
                if (key == keyList[n]) {
                    var radioButton = radioGroup.getChildAt(n) as RadioButton
                    radioButton.isEnabled = false
                    radioButton.setBackgroundResource(R.drawable.widget_rb_bg_type1_false)
                    radioButton.setTextColor(ContextCompat.getColorStateList(context, R.color.widget_font_gray))
                }
            }
        }
    }


    /**
     * 设置不可点击字段内容
     *
     * @param value
     */
    @Deprecated("过时方法，不建议使用")
    fun setNonClickValue(value: LinkedHashMap<Int, String>?) {
        // Scans children by index up to the size of mData and disables those whose id is a listed
        // key.
        this.nonClickableData = value
        if (nonClickableData != null && mData != null) {
            for (integer in nonClickableData!!.keys) {
                for (i in 0 until mData!!.size) {
                    val radioButton = radioGroup.getChildAt(i) as RadioButton?
                    if (radioButton != null && radioButton.id == integer) {
                        radioButton.isEnabled = false
                        radioButton.setBackgroundResource(R.drawable.widget_rb_bg_type1_false)
                        radioButton.setTextColor(ContextCompat.getColorStateList(context, R.color.widget_font_gray))

                    }
                }
            }
        }
    }

    /**
     * Updates the group, every current child and the title color. Storing the flag also makes
     * later newButton buttons follow it.
     */
    fun setRightEnable(value: Boolean) {
        this.groupEnable = value
        if (groupEnable) {
            radioGroup.isEnabled = groupEnable
            for (i in 0 until radioGroup.childCount) {
                radioGroup.getChildAt(i).isEnabled = groupEnable
            }
            title.setTextColor(ContextCompat.getColor(context, R.color.widget_font_black))
        } else {
            radioGroup.isEnabled = groupEnable
            for (i in 0 until radioGroup.childCount) {
                radioGroup.getChildAt(i).isEnabled = groupEnable
            }
            title.setTextColor(ContextCompat.getColor(context, R.color.widget_font_gray))
        }
    }

    /**
     * Shows or hides the star marker after construction.
     */
    fun setShowStar(value: Boolean) {
        rbShowStar = value
        if (rbShowStar) {
            start.visibility = View.VISIBLE
        } else {
            start.visibility = View.GONE
        }
    }

    /*总宽度 减去所有 间隔 与边距 再除以所需显示个数等于 每个元素宽度*/
    private fun calculationWidthForNum(type: Int, rowCount: Int) {
        // For any type other than 1 the full screen width is shared. Example: width 360, 3 per
        // row, margins of 10 dp each gives (360 - 3 * 20) / 3 = 100.
        val rbWidth1: Float
        if (type == rbLeftTitle) {
            // For the left-title layout, buttons share 5/8 of the screen width. The screen width is
            // in dp and the px margins are converted to dp. Example: 360 dp width, 3 per row,
            // margins of 10 dp each: (225 - 3 * 20) / 3 = 55, then passed through dpToPxByContext.
            // rowCount must be nonzero.
            rbWidth1 = UiUtils.dpToPxByContext(context,
                    ((UiUtils.getScreenWidth(context) * 5L / 8L - (DensityUtils.pxToDp(context, rbMarginLeft.toFloat()) + DensityUtils.pxToDp(context, rbMarginRight.toFloat())) * rowCount) / rowCount).toFloat())
        } else {
            rbWidth1 = UiUtils.dpToPxByContext(context,
                    ((UiUtils.getScreenWidth(context) - (DensityUtils.pxToDp(context, rbMarginLeft.toFloat()) + DensityUtils.pxToDp(context, rbMarginRight.toFloat())) * rowCount) / rowCount).toFloat())
        }
        this.rbWidth = rbWidth1.toInt()
    }

    /*总宽度 减去所有 间隔 与边距 再除以所需显示个数等于 每个元素宽度*/
    private fun calculationWidthForNum(type: Int, rowCount: Int, precent: Float) {
        // With precent 1 this gives the same result as the other overload. Example for any type
        // other than 1: 360 * 0.5 = 180, then (180 - 60) / 3 = 40.
        val rbWidth1: Float
        if (type == rbLeftTitle) {
            // Here screenPercent scales the screen width first. Example: 360 * 0.5 * 5 / 8 =
            // 112.5 dp before subtracting margins and dividing by rowCount.
            rbWidth1 = (UiUtils.getScreenWidth(context) * precent * 5L / 8L -
                    (DensityUtils.pxToDp(context, rbMarginLeft.toFloat()) + DensityUtils.pxToDp(context, rbMarginRight.toFloat())) * rowCount) / rowCount
        } else {
            rbWidth1 = ((UiUtils.getScreenWidth(context) * precent - (DensityUtils.pxToDp(context, rbMarginLeft.toFloat()) + DensityUtils.pxToDp(context, rbMarginRight.toFloat())) * rowCount) / rowCount)
        }
        // Here the dp result is converted once at the end, while the other overload converts
        // inside each branch.
        this.rbWidth = UiUtils.dpToPxByContext(context, rbWidth1).toInt()
    }

    /**
     * Listeners run in the order they were added, in both modes, after the selection state is
     * updated.
     */
    fun addOnCheckedChangeListener(listener: OnAddCheckedChangeListener) {
        mListenerList.add(listener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach no added listener remains, so they must be added again if the view is
        // reused.
        mListenerList.clear()
    }

    interface OnAddCheckedChangeListener {
        fun <T : RadioGroupSet> onCheckedChange(group: HxFormRadioGroup<T>, radioGroup: RadioGroup, @IdRes checkedId: Int)
    }

    /**
     * A no-argument callback, fired by setSelectData.
     */
    interface OnDataBindCheckChangeListener {
        fun onCheckChange()
    }

    /**
     * 使用时应绑定新的使用方法，绑定相应数据对象
     * @param data 泛型为回调数据.
     */
    fun setSelectData(data: T?) {
        // The item is stored before radioGroup.check. The check re-enters through the new-mode
        // listener, and that nested call returns here because the keys match, which ends the
        // recursion.
        if (data == null) {
            return
        } else if (this.selectDatas != null && UiUtils.isSameText(this.selectDatas!!.getButtonKey(), data.getButtonKey())) {
            return
        }
        this.selectDatas = data
        if (mDatas != null) {
            /*设置radioGroup选中*/
            var key = data.getButtonKey()
            // Checks the first list item whose key equals the given key (==).
            for (i in 0 until mDatas!!.size) {
                val set = mDatas!![i]
                if (set.getButtonKey() == key) {
                    radioGroup.check(i)
                    break
                }
            }
        }
        /*直接设置数据 radioGroup未选中情况*/
        val clickId = findViewById<RadioButton>(radioGroup.checkedRadioButtonId)
        if (clickId == null) {
            for (i in 0 until radioGroup.childCount) {
                val temp = radioGroup.getChildAt(i) as RadioButton
                val set = temp.tag as T
                if (UiUtils.isSameText(selectDatas!!.getButtonKey(), set.getButtonKey())) {
                    temp.isChecked = true
                }
            }
        }
        // Also fires when the change came from a user tap, because the new-mode listener routes
        // through this method.
        listener?.onCheckChange()
    }

    /**
     * 获取单选组
     */
    fun getRadioGroup(): RadioGroup {
        return radioGroup
    }

    /**
     * 设置选中项
     */
    fun setCheck(index: Int) {
        // The index is a view id. In new mode that is the list position; in old mode it is the map
        // key.
        radioGroup.check(index)
    }

    /**
     * Default style values for one layout type. Paddings and margins are in dp, text size is in
     * sp, and width and height use LayoutParams constants. equals and hashCode use only style, so
     * two builders with the same style compare equal even if their vars differ.
     */
    data class RadioButtonStyleBuilder(
            var style: Int) {

        var rbDrawableId: Int = -1
        var rbTextSize: Float = 14f
        var rbTextDrawable = -1
        var rbWidth: Int = -2
        var rbHeight: Int = -2
        var rbPaddingLeft: Float = 0f
        var rbPaddingRight: Float = 0f
        var rbPaddingTop: Float = 0f
        var rbPaddingBottom: Float = 0f
        var rbMarginLeft: Float = 0f
        var rbMarginRight: Float = 0f
        var rbMarginTop: Float = 0f
        var rbMarginBottom: Float = 0f

        companion object {
            /**
             * LEFT matches rbLeftTitle, so type 1 gets these defaults. Any other style keeps the
             * field initialisers above.
             */
            const val LEFT = 1
            const val TOP = 2
        }

        init {
            when (style) {
                LEFT -> {
                    rbDrawableId = R.drawable.widget_radio_button_bg_type1
                    rbTextDrawable = R.drawable.widget_radio_button_text_color1
                    rbPaddingLeft = 0f
                    rbPaddingRight = 0f
                    rbPaddingTop = 0f
                    rbPaddingBottom = 0f
                    rbMarginLeft = 5f
                    rbMarginRight = 5f
                    rbMarginTop = 6f
                    rbMarginBottom = 6f
                    rbTextSize = 14f
                    rbWidth = -2
                    // -1 makes left-type buttons MATCH_PARENT in height, while the TOP type wraps
                    // its content.
                    rbHeight = -1
                }

                TOP -> {
                    rbDrawableId = R.drawable.widget_radio_button_bg_type2
                    rbTextDrawable = R.drawable.widget_radio_button_text_color2
                    rbPaddingLeft = 0f
                    rbPaddingRight = 0f
                    rbPaddingTop = 0f
                    rbPaddingBottom = 0f
                    rbMarginLeft = 5f
                    rbMarginRight = 5f
                    rbMarginTop = 6f
                    rbMarginBottom = 6f
                    rbTextSize = 14f
                    rbWidth = -2
                    rbHeight = -2
                }
                else -> {
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            return this === other || (other is RadioButtonStyleBuilder && this.style == other.style)
        }

        override fun hashCode(): Int {
            return style
        }
    }
}
