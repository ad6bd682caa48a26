/*
 * A selectable offer row. It inflates widget_form_offer_view and fills the top title, bottom title
 * and count from attributes. An integer style then decides whether the bottom title, check icon
 * and divider are visible. A click on the content area toggles checkStatus, swaps the check
 * drawable and notifies both listeners, unless unableCheck is set. unableCheck comes from styles 5
 * and 6 or from setUnableSelect, and it blocks toggling and shows the disabled drawable.
 * setOfferCheckStatus changes the state later without notifying anyone.
 */
package com.ixroro.business.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

class HxFormOfferView : LinearLayout {

    private lateinit var view: View
    private lateinit var ll_content: LinearLayout
    private lateinit var check: ImageView
    private lateinit var tv_top: TextView
    private lateinit var tv_bottom: TextView
    private lateinit var tv_count: TextView
    private lateinit var line: View
    private var checkStatus: Boolean = false
    private var mTitleTop: String = ""
    private var mTitleBottom: String = ""
    private var mCount: String = ""
    /**
     * The style codes are compared with the offer_style integer attribute. A value outside 1 to 8
     * matches no branch, so the show flags keep their values from the attributes.
     */
    private val offer_normal = 1 //包含数量标题和便捷,不显示勾选
    private val offer_normal_single = 2 //包含数量和标题,但是不显示边缘标题,且不显示勾选
    private val offer_select = 3 //显示标题和边缘标题,显示勾选
    private val offer_select_single = 4 //只显示标题,不显示边缘标题,显示勾选
    private val offer_un_select = 5 //包含数量标题和便捷,显示勾选,且此时不能被选择
    private val offer_un_select_single = 6 //包含数量和标题,但是不显示边缘标题,显示勾选,但是此时勾选不能选择


    /**
     * 机制标题颜色为灰色并且不显示line
     */
    private val offer_gray_title_hide_line = 7

    /**
     * 从 offer_gray_title_hide_line 基础之上隐藏 tv_bottom
     */
    private val offer_gray_title_hide_line_single = 8

    /**
     * Used when the layout gives no offer_style.
     */
    private var offerStyle = offer_normal //样式默认为 offer_normal
    /**
     * The flags below come from attributes, but every style from 1 to 8 overwrites showBottom and
     * showCheck.
     */
    private var showBottom: Boolean = false //是否显示边缘标题
    private var showCheck: Boolean = false //是否显示选择勾选
    private var showLine: Boolean = true //是否显示line
    private var unableCheck: Boolean = false//是否禁用勾选框


    /**
     * Holds one listener only; HxFormOfferAdapter uses this slot for two-way binding.
     */
    private var mListener: OnOfferCheckedChangeListener? = null

    /**
     * 点击回调给出点击时勾选的监听
     */
    interface OnOfferCheckedChangeListener {
        fun checkedChange(view: HxFormOfferView, isChecked: Boolean)
    }

    /**
     * The nested interface shadows View.OnClickListener inside this class, so the
     * setOnClickListener below is an overload that receives the new check state.
     */
    private var mClickListener: OnClickListener? = null

    /**
     * 点击回调给出点击时勾选的监听
     */
    interface OnClickListener {
        fun onClick(isChecked: Boolean)
    }


    /**
     * Passing null attrs means every attribute read in initViews falls back to its default.
     */
    constructor(context: Context?) : super(context) {
        initView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HxFormOfferView)
        val inflater = LayoutInflater.from(context)
        // Inflating with this as root attaches the layout and returns this view, so the
        // findViewById lookups search this row.
        view = inflater.inflate(R.layout.widget_form_offer_view, this)
        initViews(typedArray)
        typedArray.recycle()
    }

    private fun initViews(typedArray: TypedArray) {
        ll_content = view.findViewById(R.id.ll_content)
        check = view.findViewById(R.id.check)
        tv_top = view.findViewById(R.id.tv_top)
        tv_bottom = view.findViewById(R.id.tv_bottom)
        tv_count = view.findViewById(R.id.tv_count)
        line = view.findViewById(R.id.line)
        // An absent attribute leaves the field empty and keeps the layout's own text.
        typedArray.getString(R.styleable.HxFormOfferView_offer_title_top_text)?.let {
            mTitleTop = it
            tv_top.text = mTitleTop
        }
        typedArray.getString(R.styleable.HxFormOfferView_offer_title_bottom_text)?.let {
            mTitleBottom = it
            tv_bottom.text = mTitleBottom
        }
        typedArray.getString(R.styleable.HxFormOfferView_offer_count_text)?.let {
            mCount = it
            tv_count.text = mCount
        }
        val style = typedArray.getInt(R.styleable.HxFormOfferView_offer_style, offer_normal)
        offerStyle = style
        val isChecked = typedArray.getBoolean(R.styleable.HxFormOfferView_offer_check_status, false)
        checkStatus = isChecked
        val entryBottom =
            typedArray.getBoolean(R.styleable.HxFormOfferView_offer_show_bottom, false)
        showBottom = entryBottom
        val entryCheck = typedArray.getBoolean(R.styleable.HxFormOfferView_offer_show_check, false)
        showCheck = entryCheck
        val entryLine = typedArray.getBoolean(R.styleable.HxFormOfferView_offer_show_line, true)
        showLine = entryLine

        // Example: style 4 sets showBottom false and showCheck true, so the bottom title is hidden
        // and the check shown whatever offer_show_bottom said.
        if (offerStyle == offer_normal) {
            showBottom = true
            showCheck = false
        } else if (offerStyle == offer_normal_single) {
            showBottom = false
            showCheck = false
        } else if (offerStyle == offer_select) {
            showBottom = true
            showCheck = true
        } else if (offerStyle == offer_select_single) {
            showBottom = false
            showCheck = true
        } else if (offerStyle == offer_un_select) {
            showBottom = true
            showCheck = true
            unableCheck = true
        } else if (offerStyle == offer_un_select_single) {
            showBottom = false
            showCheck = true
            unableCheck = true
        } else if (offerStyle == offer_gray_title_hide_line) {
            // Only the two gray styles override the offer_show_line attribute.
            showLine = false
            showBottom = true
            showCheck = false
            tv_top.setTextColor(ContextCompat.getColor(context, R.color.widget_font_deep_gray))
        } else if (offerStyle == offer_gray_title_hide_line_single) {
            showLine = false
            showBottom = false
            showCheck = false
            tv_top.setTextColor(ContextCompat.getColor(context, R.color.widget_font_deep_gray))
        }
        if (showBottom) {
            tv_bottom.visibility = View.VISIBLE
        } else {
            tv_bottom.visibility = View.GONE
        }
        if (showCheck) {
            check.visibility = View.VISIBLE
        } else {
            check.visibility = View.GONE
        }
        if (showLine) {
            line.visibility = View.VISIBLE
        } else {
            line.visibility = View.GONE
        }

        // The initial drawable follows offer_check_status.
        if (checkStatus) {
            check.setBackgroundResource(R.drawable.widget_bg_check)
        } else {
            check.setBackgroundResource(R.drawable.widget_bg_no_check)
        }
        // This runs after the check drawable is chosen, so the disabled drawable and color replace
        // it.
        if (unableCheck) {
            check.setBackgroundResource(R.drawable.widget_bg_check_unable)
            val textColor = ContextCompat.getColor(context, R.color.widget_trial_unable_color)
            tv_top.setTextColor(textColor)
            tv_count.setTextColor(textColor)
        }



        // The drawable is swapped using the old value before the flag flips. mListener is notified
        // before mClickListener, and both get the new value.
        ll_content.setOnClickListener {
            if (!unableCheck) {
                if (checkStatus) {
                    check.setBackgroundResource(R.drawable.widget_bg_no_check)
                } else {
                    check.setBackgroundResource(R.drawable.widget_bg_check)
                }
                checkStatus = !checkStatus
                mListener?.checkedChange(this, checkStatus)
                mClickListener?.onClick(checkStatus)
            }
        }
    }

    /**
     * 设置上面标题文案
     */
    fun setTopTitleText(text: String?) {
        // A null or empty string is ignored, so these setters cannot clear a text.
        if (!TextUtils.isEmpty(text)) {
            tv_top.text = text.toString()
        }
    }

    /**
     * 设置下面文案
     */
    fun setBottomTitleText(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            tv_bottom.text = text.toString()
        }

    }

    /**
     * 设置数量文本
     */
    fun setCountText(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            tv_count.text = text.toString()
        }
    }

    /**
     * 设置不能被选择
     */
    fun setUnableSelect() {
        // checkStatus is left as it is, so getOfferCheckStatus still reports the earlier state
        // while the row is disabled.
        unableCheck = true

        check.setBackgroundResource(R.drawable.widget_bg_check_unable)
        val textColor = ContextCompat.getColor(context, R.color.widget_trial_unable_color)
        tv_top.setTextColor(textColor)
        tv_count.setTextColor(textColor)

    }

    /**
     * 设置可以被选择
     */
    fun setEnableSelect() {
        // Always shows the unchecked drawable and black text, whatever checkStatus holds, until
        // the next click or setOfferCheckStatus.
        unableCheck = false

        check.setBackgroundResource(R.drawable.widget_bg_no_check)
        val textColor = ContextCompat.getColor(context, R.color.widget_font_black)
        tv_top.setTextColor(textColor)
        tv_count.setTextColor(textColor)
    }

    /**
     * 设置勾选状态
     */
    fun setOfferCheckStatus(isCheck: Boolean) {
        // The flag is stored even while the row is disabled, and only the drawable reflects the
        // disabled state. No listener is called.
        this.checkStatus = isCheck
        if (!unableCheck) {
            if (isCheck) {
                check.setBackgroundResource(R.drawable.widget_bg_check)
            } else {
                check.setBackgroundResource(R.drawable.widget_bg_no_check)
            }
        } else {
            check.setBackgroundResource(R.drawable.widget_bg_check_unable)
        }

    }

    /**
     * 获取勾选状态
     */
    fun getOfferCheckStatus(): Boolean {
        return checkStatus
    }

    /**
     * 设置勾选监听
     */
    fun setOnOfferCheckedChangeListener(listener: OnOfferCheckedChangeListener) {
        // Replaces the previous listener, including one installed by the data binding adapter.
        this.mListener = listener
    }

    /**
     * 设置勾选栏点击事件
     */
    fun setOnClickListener(listener: OnClickListener) {
        this.mClickListener = listener
    }
}
