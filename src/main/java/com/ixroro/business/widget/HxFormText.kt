/*
 * A form-row view that inflates a layout with a left label, a right value text, an optional right
 * icon, a "modify" end label, level and state labels and a bottom line. It configures these from
 * styled XML attributes when constructed, then offers setters and getters. initView inflates the
 * binding and then runs initLeftView, initRightView and initEndView in that order on one
 * TypedArray. Any handler on the modify label calls the lateinit modifyClickListener, so
 * setModifyClcikListener must be called before that label is clicked. The isPhoneNum flag is read
 * only from XML and decides whether setRightText masks its value.
 */
package com.ixroro.business.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.scroll.DensityUtils
import app.util3.UiUtils
import com.ixroro.business.widget.databinding.WidgetFormTextLayoutBinding

class HxFormText : LinearLayout {
    private lateinit var binding: WidgetFormTextLayoutBinding
    private var mRightIcon: Drawable? = null
    /**
     * Assigned only in setRightClickListener, which installs the click handler at the same time,
     * so the handler never sees it uninitialized.
     */
    private lateinit var mListenerRight: OnRightClickListener
    private var showModify: Boolean = false
    /**
     * No default exists; every modify-label click handler dereferences it, and an unset value
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var modifyClickListener: OnModifyClickListener
    /**
     * Read from widget_type with a default of 1. Values 1 and 2 both apply typeTwo, 3 applies
     * typeThree, and other values apply no extra styling.
     */
    private var mType: Int = 1
    private var mIsShowStart: Boolean = false
    private var isPhoneNum = false
    /**
     * Cap, in dp, passed to setRightIcon for the right image; used only when widget_right_icon is
     * present.
     */
    private var mRightSize = 19

    // 最低行
    private var needLines = true
    /**
     * A value of -1 means the attribute was absent and gives one line. A positive value sets that
     * many lines. 0 or values below -1 keep the line count from the layout.
     */
    private var rightLines = -1
    // 文本结尾处标志
    private var endText: String? = null
    // 文本结尾处标志事件
    private lateinit var endTextClickListener: OnEndTextClickListener

    interface OnRightClickListener {
        fun onClick(v: View?)
    }

    interface OnModifyClickListener {
        fun onModifyClick(v: View?)
    }

    interface OnEndTextClickListener {
        fun onEndTextClick(v: View?)
    }


    constructor(context: Context?) : super(context) {
        initView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    /**
     * Runs last, so a non-empty end text shows the modify label even when widget_show_modify is
     * false. The local endText shadows the field, which stays null.
     */
    private fun initEndView(a: TypedArray) {
        var endText = a.getString(R.styleable.HxFormText_widget_end_text)
        if (!TextUtils.isEmpty(endText)) {
            binding.modify.visibility = View.VISIBLE
            binding.modify.text = endText
            binding.modify.setOnClickListener {
                modifyClickListener.onModifyClick(this)
            }
        }
    }

    private fun initLeftView(a: TypedArray) {
        mIsShowStart = a.getBoolean(R.styleable.HxFormText_widget_show_start, false)
        binding.start.visibility = if (mIsShowStart) View.VISIBLE else View.GONE
        a.getString(R.styleable.HxFormText_widget_left_text)?.let {
            binding.leftText.text = a.getString(R.styleable.HxFormText_widget_left_text)
        }
        // For types 1 and 2, typeTwo runs later in initRightView and replaces this color with
        // widget_font_deep_gray, so the attribute only takes effect for other types.
        binding.leftText.setTextColor(a.getColor(R.styleable.HxFormText_widget_left_text_color, ContextCompat.getColor(context, R.color.widget_font_black_title)))
        // For types 1 and 2, typeTwo hides the line afterwards whatever this attribute says.
        setLineVisibale(a.getBoolean(R.styleable.HxFormText_widget_show_line, true))
    }

    private fun initRightView(a: TypedArray) {

        mType = a.getInt(R.styleable.HxFormText_widget_type, 1)
        isPhoneNum = a.getBoolean(R.styleable.HxFormText_widget_is_phone, false)
        val isTextRight: Boolean = a.getBoolean(R.styleable.HxFormText_widget_is_text_right, false)
        // This icon is attached inside the right text as a compound drawable, unlike
        // widget_right_icon, which goes into the separate imageView.
        if (null != a.getDrawable(R.styleable.HxFormText_widget_right_text_icon))
            setTextRightIcon(a.getDrawable(R.styleable.HxFormText_widget_right_text_icon))
        if (null != a.getDrawable(R.styleable.HxFormText_widget_right_icon)) {
            mRightIcon = a.getDrawable(R.styleable.HxFormText_widget_right_icon)
            mRightSize = a.getInt(R.styleable.HxFormText_widget_right_iconSize, 19)
            setRightIcon(mRightIcon, mRightSize)
        }

        a.getString(R.styleable.HxFormText_widget_text_hint)?.let {
            binding.rightText.hint = a.getString(R.styleable.HxFormText_widget_text_hint)
        }
        showModify = a.getBoolean(R.styleable.HxFormText_widget_show_modify, false)
        if (showModify) {
            binding.modify.visibility = View.VISIBLE
            binding.modify.setOnClickListener {
                modifyClickListener.onModifyClick(this)
            }
        }
        // 文本框最低显示行
        rightLines = a.getInteger(R.styleable.HxFormText_widget_right_text_lines, -1)
        // 是否需要行数展示,默认为true,只需在所需要定制的控件设置即可
        needLines = a.getBoolean(R.styleable.HxFormText_widget_right_text_need_lines, true)

        // With widget_right_text_need_lines false, the text's own line settings are left alone.
        // Otherwise, an unset value gives 1 line, 3 gives 3 lines, and 0 changes nothing.
        if (needLines) {
            if (rightLines == -1)
                binding.rightText.setLines(1)
            else if (rightLines > 0)
                binding.rightText.setLines(rightLines)
        }


        // mRightIcon is already known here because the icon attribute was read above. For type 3
        // with no icon, the layout params are replaced with fresh WRAP_CONTENT params aligned
        // right, which drops every rule set in the layout. Other types keep the existing params,
        // and the cast requires rightText's parent to be a RelativeLayout.
        if (isTextRight && mType == 3) {
            if (null != mRightIcon) {
                binding.rightText.gravity = Gravity.RIGHT or Gravity.RIGHT
            } else {

                val layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                binding.rightText.layoutParams = layoutParams
            }
        } else if (isTextRight) {
            val layoutParams = binding.rightText.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            binding.rightText.layoutParams = layoutParams
        }

        // Runs after the left and right setup so the type styling overrides attribute-driven
        // colors and line visibility.
        initStyle(mType)
    }

    private fun initStyle(type: Int) {
        when (type) {
            1, 2 -> typeTwo()
            3 -> typeThree()
        }
    }

    /**
     * The one-argument constructor passes null attrs, so every attribute falls back to the
     * defaults given in the init methods. The TypedArray is recycled only after all three init
     * steps have read from it.
     */
    private fun initView(attrs: AttributeSet?) {
        binding = WidgetFormTextLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        val a = context.obtainStyledAttributes(attrs, R.styleable.HxFormText)
        initLeftView(a)
        initRightView(a)
        initEndView(a)
        a.recycle()

    }

    /**
     * 类型2
     */
    private fun typeTwo() {
        // Adds 6dp of vertical padding to the whole row and uses the deeper gray for the left
        // label.
        binding.parentView.setPadding(0, UiUtils.dpToPxByContext(context, 6f).toInt(), 0, UiUtils.dpToPxByContext(context, 6f).toInt())
        binding.leftText.setTextColor(ContextCompat.getColor(context, R.color.widget_font_deep_gray))
        binding.lineView.visibility = View.GONE
    }

    /**
     * 类型3
     */
    private fun typeThree() {

    }

    /**
     * 设置文本结尾出的提示信息
     */
    fun setEndText(value: String) {
        // Empty input becomes an empty label. The label is still made visible, and
        // setShowModify(true) installs the click handler.
        var value = value
        if (TextUtils.isEmpty(value)) value = ""
        binding.modify.text = value
        setShowModify(true)
    }

    /**
     * 获取左边的文字view
     *
     * @return leftText
     */
    fun getLeftTextView(): TextView {
        return binding.leftText
    }

    /**
     * 设置左边文字
     *
     * @param value leftText
     */
    fun setLeftText(value: String) {
        var value = value
        if (TextUtils.isEmpty(value)) value = ""
        binding.leftText.text = value
    }

    /**
     * 获取左边文字
     *
     * @return leftText
     */
    fun getLeftText(): String {
        return binding.leftText.text.toString()
    }

    /**
     * 获取右边文字view
     *
     * @return rightText
     */
    fun getRightTextView(): TextView {
        return binding.rightText
    }

    /**
     * 获取右边文字
     *
     * @return rightText
     */
    fun getRightText(): String {
        return binding.rightText.text.toString()
    }

    /**
     * 设置左边状态提示
     *
     * @param value 状态提示
     */
    fun setLeftStateText(value: String) {
        // Makes the state label visible. Nothing in this class hides it again.
        binding.leftState.visibility = View.VISIBLE
        binding.leftState.text = value
    }

    /**
     * 获取左边状态提示
     *
     * @return value
     */
    fun getLeftStateText(): String {
        return binding.leftState.text.toString()
    }

    val bottomLine: View
        get() = binding.lineView


    /**
     * Like setLeftStateText, this only ever shows the level label.
     */
    fun setLevel(value: String) {
        binding.level.visibility = View.VISIBLE
        binding.level.text = value
    }

    fun setLineVisibale(isShow: Boolean) {
        if (isShow) binding.lineView.visibility = View.VISIBLE else binding.lineView.visibility = View.GONE
    }

    /**
     * 设置下划线颜色
     *
     * @param color 颜色
     */
    fun setLineViewColor(@ColorRes color: Int) {
        binding.lineView.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    fun getLevel(): String {
        return binding.level.text.toString()
    }

    /**
     * Replaces any earlier listener and handler. The view passed to onClick is this whole row, not
     * the text view.
     */
    fun setRightClickListener(listenerRight: OnRightClickListener) {
        mListenerRight = listenerRight
        binding.rightText.setOnClickListener { mListenerRight.onClick(this) }
    }

    fun setModifyClcikListener(modifyClickListener: OnModifyClickListener) {
        this.modifyClickListener = modifyClickListener
    }

    /**
     * Changes only visibility and colors, not clickability. Enabling shows imageView even when no
     * drawable has been set.
     */
    fun setRightEnable(isEnable: Boolean) {
        if (isEnable) {
            binding.imageView.visibility = View.VISIBLE
            binding.rightText.setTextColor(ContextCompat.getColor(context, R.color.widget_font_black))
            binding.leftText.setTextColor(ContextCompat.getColor(context, R.color.widget_font_black))

        } else {
            binding.imageView.visibility = View.GONE
            binding.rightText.setTextColor(ContextCompat.getColor(context, R.color.widget_font_gray))
            binding.leftText.setTextColor(ContextCompat.getColor(context, R.color.widget_font_gray))
        }
    }

    fun setRightIcon(drawable: Drawable?) {
        setRightIcon(drawable, 19)
    }

    /**
     * The image is sized from the bitmap's pixel size or the intrinsic size, and each side is
     * capped separately at size. Example: a 100x20 bitmap with size 38 gives width 38 and height
     * 20, so the aspect ratio is not preserved.
     */
    fun setRightIcon(drawable: Drawable?, width: Int) {
        if (drawable != null) {
            // A BitmapDrawable is measured by its bitmap, any other Drawable by its intrinsic size.
            val bitmap = drawable as? BitmapDrawable
            val w = bitmap?.bitmap?.width ?: drawable.intrinsicWidth
            val h = bitmap?.bitmap?.height ?: drawable.intrinsicHeight
            val size = DensityUtils.dpToPx(context, width)

            val layoutParams = binding.imageView.layoutParams
            layoutParams.height = if (h >= size) size else h
            layoutParams.width = if (w >= size) size else w
            binding.imageView.layoutParams = layoutParams

            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setImageDrawable(drawable)
        } else {
            binding.imageView.visibility = View.GONE
        }
    }

    fun setTextRightIcon(drawable: Drawable?) {
        // setCompoundDrawables draws using the drawable's bounds, so they are set first. A null
        // drawable clears the right compound drawable.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.rightText.setCompoundDrawables(null, null, drawable, null)
        binding.rightText.compoundDrawablePadding = 4
    }

    fun setRightText(value: String) {
        var value = value
        if (TextUtils.isEmpty(value)) value = ""
        // Masking applies only when widget_is_phone was true in XML. Empty input is passed to the
        // masker as an empty string.
        if (isPhoneNum) {
            binding.rightText.text = UiUtils.maskPhoneNumber(value)
        } else {
            binding.rightText.text = value
        }

    }

    fun isShowModify(): Boolean {
        return showModify
    }

    /**
     * Hiding the label keeps its text and click handler, so showing it again needs no rewiring.
     */
    fun setShowModify(show: Boolean) {
        showModify = show
        if (show) {
            binding.modify.visibility = View.VISIBLE
            binding.modify.setOnClickListener { modifyClickListener.onModifyClick(this) }
        } else
            binding.modify.visibility = View.GONE
    }

    /**
     * Applies whatever the widget_right_text_need_lines and widget_right_text_lines attributes
     * said at construction.
     */
    fun setRightLines(lines: Int) {
        binding.rightText.setLines(lines)
    }

    fun setRightTextColor(@ColorRes color: Int) {
        binding.rightText.setTextColor(ContextCompat.getColor(context, color))
    }
}
