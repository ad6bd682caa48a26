/*
 * Builds one form row from the trial_style attribute and the layout widget_form_trial_view: a
 * title, a tappable select area holding left text, a right edit field, a check image and divider
 * lines. Style values 1 to 6 choose which of these parts show and whether the check image appears.
 * Both constructors run the same setup: read attributes, inflate, set texts, then apply flags and
 * wire click and text listeners. The fields checkEnable and checkStatus are shared by the click
 * handler and the public setters and decide which check drawable is shown. Callers register
 * listener interfaces to hear about taps, check toggles and edits.
 */
package com.ixroro.business.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

/**
 * Descriptions:
 * 支持两种类别，区分是否底部显示下方分割线
 */

open class HxFormTrialView : LinearLayout {
    private lateinit var title: TextView
    private lateinit var check: ImageView
    /**
     * Notified when the select area is tapped, only while checkEnable is true.
     */
    private var mListener: OnSelectCheckListener? = null
    /**
     * Gets the new check state right after a tap on the check image toggles it, before
     * mClickListener is called.
     */
    private var mSelectListener: OnTrialCheckedChangeListener? = null
    /**
     * Both text listeners get the full current text on every edit, mEditListener first and then
     * afterListener.
     */
    private var mEditListener: OnTextChangeListener? = null
    private var afterListener: OnAfterChangeListener? = null
    private var mClickListener: OnTrialClickListener? = null
    private var mTitle: String = ""
    private var leftText: String = ""
    private var rightText: String = ""

    /**
     * Style code from trial_style, default 1, compared with the six constants below; a value
     * outside 1 to 6 matches no branch, so the layout keeps its XML visibility.
     */
    private var type: Int = 1

    private lateinit var rl_select: RelativeLayout
    private lateinit var text_left: TextView
    private lateinit var edit_right: EditText
    private lateinit var line: View
    private lateinit var line_bottom: View
    private lateinit var iv_normal: ImageView
    private lateinit var iv_single: ImageView
    /**
     * Root returned by inflate; because the layout is attached to this, it is this view, and every
     * findViewById goes through it.
     */
    private var view: View? = null
    /**
     * When false, check taps and select taps are ignored, the check drawable is the disabled one
     * and the texts are greyed.
     */
    private var checkEnable: Boolean = true
    private var editIsEnable: Boolean = false
    private var showLine: Boolean = false
    private var showSelect: Boolean = false
    /**
     * Current check state; only a check tap or the public setters change it, and only a tap
     * notifies listeners.
     */
    private var checkStatus: Boolean = false

    /**
     * Single styles show either the select area (1, 2) or the edit field (3, 4); double styles (5,
     * 6) show both with the middle line. Even values show the check image.
     */
    private val trial_single_select = 1
    private val trial_single_select_check = 2
    private val trial_single_edit = 3
    private val trial_single_edit_check = 4
    private val trial_double_normal = 5
    private val trial_double_check = 6

    /**
     * Raw attribute integer given to the EditText as its inputType flags.
     */
    private var inputType = 1

    constructor(context: Context?) : super(context) {
        initView(null)
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView(attributeSet)
    }

    private fun initView(attributeSet: AttributeSet?) {
        // Styles must be obtained before inflation; the same TypedArray is shared by initText and
        // the second initView, then recycled.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.HxFormTrialView)
        type = typedArray.getInt(R.styleable.HxFormTrialView_trial_style, 1)
        view = LayoutInflater.from(context).inflate(R.layout.widget_form_trial_view, this)

        // Must run before initView(typedArray): it assigns text_left and title, which the disabled
        // branch there uses.
        initText(typedArray)

        initView(typedArray)
        typedArray.recycle()
    }

    private fun initText(arr: TypedArray) {
        title = view!!.findViewById(R.id.title)
        text_left = view!!.findViewById(R.id.text_left)
        edit_right = view!!.findViewById(R.id.edit_right)
        // Each text is applied only when its attribute is set, so unset ones keep the layout's own
        // text and the backing field stays empty.
        if (arr.getString(R.styleable.HxFormTrialView_trial_title_text) != null) {
            mTitle = arr.getString(R.styleable.HxFormTrialView_trial_title_text)!!
            title.text = mTitle
        }
        if (arr.getString(R.styleable.HxFormTrialView_trial_select_text) != null) {
            leftText = arr.getString(R.styleable.HxFormTrialView_trial_select_text)!!
            text_left.text = leftText
        }
        if (arr.getString(R.styleable.HxFormTrialView_trial_edit_text) != null) {
            rightText = arr.getString(R.styleable.HxFormTrialView_trial_edit_text)!!
            edit_right.setText(rightText)
        }
    }

    private fun initView(attributeSet: TypedArray) {
        rl_select = view!!.findViewById(R.id.rl_select)
        edit_right = view!!.findViewById(R.id.edit_right)
        line = view!!.findViewById(R.id.line)
        line_bottom = view!!.findViewById(R.id.line_bottom)
        iv_normal = view!!.findViewById(R.id.iv_normal)
        iv_single = view!!.findViewById(R.id.iv_single)
        check = view!!.findViewById(R.id.check)
        checkEnable = attributeSet.getBoolean(R.styleable.HxFormTrialView_trial_check_enable, true)
        // Attribute default is true, unlike the field's initial false; this value is what
        // setEnableSelect restores later.
        editIsEnable = attributeSet.getBoolean(R.styleable.HxFormTrialView_trial_edit_enable, true)
        showLine = attributeSet.getBoolean(R.styleable.HxFormTrialView_trial_show_bottom_line, true)
        showSelect = attributeSet.getBoolean(R.styleable.HxFormTrialView_trial_show_select, false)
        checkStatus = attributeSet.getBoolean(R.styleable.HxFormTrialView_trial_check_status, false)
        inputType = attributeSet.getInt(R.styleable.HxFormTrialView_trial_input_type, 1)
        edit_right.inputType = inputType
        // Each style overrides the trial_show_select attribute, so that attribute only counts for
        // style values outside 1 to 6. Example: style 4 hides the select area and the line, shows
        // the edit field and forces the check image visible.
        when {
            type == trial_single_select -> {
                rl_select.visibility = View.VISIBLE
                edit_right.visibility = View.GONE
                line.visibility = View.GONE
                iv_normal.visibility = View.GONE
                iv_single.visibility = View.VISIBLE
                showSelect = false
            }
            type == trial_single_select_check -> {
                rl_select.visibility = View.VISIBLE
                edit_right.visibility = View.GONE
                line.visibility = View.GONE
                iv_normal.visibility = View.GONE
                iv_single.visibility = View.VISIBLE
                showSelect = true
            }
            type == trial_single_edit -> {
                rl_select.visibility = View.GONE
                edit_right.visibility = View.VISIBLE
                line.visibility = View.GONE
                showSelect = false
            }
            type == trial_single_edit_check -> {
                rl_select.visibility = View.GONE
                edit_right.visibility = View.VISIBLE
                line.visibility = View.GONE
                showSelect = true
            }
            type == trial_double_normal -> {
                rl_select.visibility = View.VISIBLE
                edit_right.visibility = View.VISIBLE
                line.visibility = View.VISIBLE
                iv_single.visibility = View.GONE
                iv_normal.visibility = View.VISIBLE
                showSelect = false
            }
            type == trial_double_check -> {
                rl_select.visibility = View.VISIBLE
                edit_right.visibility = View.VISIBLE
                line.visibility = View.VISIBLE
                iv_single.visibility = View.GONE
                iv_normal.visibility = View.VISIBLE
                showSelect = true
            }
        }
        if (checkEnable) {
            if (checkStatus) {
                check.setImageResource(R.drawable.widget_bg_check)
            } else {
                check.setImageResource(R.drawable.widget_bg_no_check)
            }
        } else {
            check.setImageResource(R.drawable.widget_bg_check_unable)
        }
        edit_right.isEnabled = editIsEnable
        // A disabled check also greys both texts and disables the edit field, overriding the
        // trial_edit_enable value set just above.
        if (!checkEnable) {
            check.setImageResource(R.drawable.widget_bg_check_unable)
            edit_right.setTextColor(ContextCompat.getColor(context, R.color.widget_trial_unable_color))
            text_left.setTextColor(ContextCompat.getColor(context, R.color.widget_trial_unable_color))
            edit_right.isEnabled = false
        }
        if (showSelect) {
            check.visibility = View.VISIBLE
        } else {
            check.visibility = View.GONE
        }
        if (showLine) {
            line_bottom.visibility = View.VISIBLE
        } else {
            line_bottom.visibility = View.GONE
        }
        // Each tap while enabled flips the state; example: false becomes true, the checked
        // drawable is set, then checkedChange and onClick both receive true.
        check.setOnClickListener {
            if (checkEnable) {
                checkStatus = !checkStatus
                if (checkStatus) {
                    check.setImageResource(R.drawable.widget_bg_check)
                } else {
                    check.setImageResource(R.drawable.widget_bg_no_check)
                }
                mSelectListener?.checkedChange(this@HxFormTrialView, checkStatus)
                mClickListener?.onClick(this@HxFormTrialView, checkStatus)
            }
        }
        rl_select.setOnClickListener {
            if (checkEnable) {
                mListener?.onChecked(this@HxFormTrialView)
            }
        }
        // Registered after initText, so the attribute text set there fires no callback; later
        // setText calls, including setEditText, do fire it.
        edit_right.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (mEditListener != null) {
                    mEditListener!!.onTextChange(this@HxFormTrialView, "" + s)
                }
                if (afterListener != null) {
                    afterListener!!.afterChange(this@HxFormTrialView, "" + s)
                }
            }
        })
    }

    /**
     * A null status leaves everything unchanged.
     */
    public fun setCheckEnable(status: Boolean?) {
        if (status != null) {
            if (status) {
                setEnableSelect()
            } else {
                setUnableSelect()
            }
        }
    }

    /**
     * Re-enabling always clears the check state and restores the edit field to the attribute
     * value, not to any state set by setEditEnable. No listener is notified.
     */
    public fun setEnableSelect() {
        checkEnable = true
        checkStatus = false
        check.setImageResource(R.drawable.widget_bg_no_check)
        text_left.setTextColor(ContextCompat.getColor(context, R.color.widget_font_black))
        edit_right.setTextColor(ContextCompat.getColor(context, R.color.widget_font_black))
        edit_right.isEnabled = editIsEnable
    }

    /**
     * Only toggles the bottom divider; the middle line stays as the style set it.
     */
    public fun setShowBottomLine(showLine: Boolean) {
        this.showLine = showLine
        if (showLine) {
            line_bottom.visibility = View.VISIBLE
        } else {
            line_bottom.visibility = View.GONE
        }
    }

    /**
     * Stores the state even while disabled, where the disabled drawable is kept; it notifies no
     * listener and does not change whether the check image shows.
     */
    public fun setTrialCheckStatus(status: Boolean) {
        checkStatus = status
        if (checkEnable) {
            if (checkStatus) {
                check.setImageResource(R.drawable.widget_bg_check)
            } else {
                check.setImageResource(R.drawable.widget_bg_no_check)
            }
        } else {
            check.setImageResource(R.drawable.widget_bg_check_unable)
        }
    }

    /**
     * Mirrors the disabled branch of initView and also clears the check state, so
     * getTrialCheckStatus returns false afterwards.
     */
    public fun setUnableSelect() {
        checkEnable = false
        checkStatus = false
        check.setImageResource(R.drawable.widget_bg_check_unable)
        text_left.setTextColor(ContextCompat.getColor(context, R.color.widget_trial_unable_color))
        edit_right.setTextColor(ContextCompat.getColor(context, R.color.widget_trial_unable_color))
        edit_right.isEnabled = false
    }

    public fun setEditText(content: String?) {
        edit_right.setText(content)
    }

    /**
     * Returns the text with surrounding whitespace removed, unlike getSelectText, which returns
     * the left text as shown.
     */
    public fun getEditText(): String {
        return edit_right.text.toString().trim()
    }

    public fun getSelectText(): String {
        return text_left.text.toString()
    }

    public fun getTrialCheckStatus(): Boolean {
        return checkStatus
    }

    /**
     * Does not update editIsEnable, so a later setEnableSelect can undo this.
     */
    public fun setEditEnable(status: Boolean) {
        edit_right.isEnabled = status
    }

    public fun setSelectText(content: String?) {
        text_left.text = content + ""
    }

    public fun setTitleText(content: String?) {
        title.text = content + ""
    }

    public fun setOnSelectCheckListener(mListener: OnSelectCheckListener) {
        this.mListener = mListener
    }

    public fun setOnTrialCheckedChangeListener(mSelectListener: OnTrialCheckedChangeListener) {
        this.mSelectListener = mSelectListener
    }

    public fun setOnTrialClickListener(mClickListener: OnTrialClickListener) {
        this.mClickListener = mClickListener
    }

    public fun setTextChangeListener(mListener: OnTextChangeListener) {
        this.mEditListener = mListener
    }

    public fun setOnAfterChangeListener(afterListener: OnAfterChangeListener) {
        this.afterListener = afterListener
    }


    /**
     * Called from the select area's click handler, with no state change of its own.
     */
    public interface OnSelectCheckListener {
        fun onChecked(view: HxFormTrialView)
    }

    /**
     * Called from the check image's click handler with the state after toggling.
     */
    public interface OnTrialCheckedChangeListener {
        fun checkedChange(view: HxFormTrialView, isChecked: Boolean)
    }

    /**
     * Called from onTextChanged with the whole current text, not just the changed range.
     */
    public interface OnTextChangeListener {
        fun onTextChange(view: HxFormTrialView, text: String)
    }

    /**
     * Called in the same onTextChanged pass as OnTextChangeListener, right after it and with the
     * same text.
     */
    public interface OnAfterChangeListener {
        fun afterChange(view: HxFormTrialView, text: String)
    }

    /**
     * Called after OnTrialCheckedChangeListener on the same tap with the same new state.
     */
    public interface OnTrialClickListener {
        fun onClick(view: HxFormTrialView, status: Boolean)
    }


}
