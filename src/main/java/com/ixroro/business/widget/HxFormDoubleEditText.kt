/*
 * A form row made of a title label, an optional star marker, a divider line and two EditTexts,
 * inflated through view binding. The constructors inflate the layout and read styled attributes:
 * initLeftView sets up the star, title and divider, and initRightView seeds both texts.
 * initRightView also attaches TextWatchers that forward every change to a single listener per
 * side. setItemEnable lazily inflates a ViewStub overlay that swallows clicks and greys the text
 * when the row is disabled. The text getters return trimmed strings.
 */
package com.ixroro.business.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixroro.business.widget.databinding.WidgetFormDoubleEditLayoutBinding

open class HxFormDoubleEditText : LinearLayout {
    private lateinit var binding: WidgetFormDoubleEditLayoutBinding
    private var mIsShowStart: Boolean = false
    /**
     * Stays null until the first setItemEnable call inflates the stub.
     */
    private var mItemEnable: View? = null
    /**
     * Only one listener is kept per side, so each setter call replaces the previous listener.
     */
    private var mRightEditListener: OnTextChangeListener? = null
    private var mLeftEditListener: OnTextChangeListener? = null

    /**
     * Only the attrs constructor inflates the layout; after this one, any method touching binding
     * throws UninitializedPropertyAccessException.
     */
    constructor(context: Context?) : super(context) {
        initView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    /**
     * After inflation the ViewStub removes itself from the hierarchy, so a later lookup returns
     * null and this does nothing. The cast fails if the id belongs to something other than a
     * ViewStub.
     */
    private fun inflateStubView(id: Int) {
        findViewById<View?>(id)?.let {
            (it as ViewStub).inflate()
        }
    }


    private fun initLeftView(array: TypedArray) {
        mIsShowStart = array.getBoolean(R.styleable.HxFormDoubleEditText_widget_show_start, false)
        binding.start.visibility = if (mIsShowStart) VISIBLE else GONE
        // The title is overwritten only when the attribute is set, so the layout's own text stays
        // otherwise.
        if (array.getString(R.styleable.HxFormDoubleEditText_widget_edit_title_text) != null) {
            binding.leftText.text = array.getString(R.styleable.HxFormDoubleEditText_widget_edit_title_text)
        }
        binding.leftText.setTextColor(ContextCompat.getColor(context, R.color.widget_font_black_title))
        setStarVisible(array.getBoolean(R.styleable.HxFormDoubleEditText_widget_show_start, false))
        // The divider defaults to visible, while the star defaults to hidden.
        setLineVisible(array.getBoolean(R.styleable.HxFormDoubleEditText_widget_show_line, true))
    }

    private fun initRightView(array: TypedArray) {
        if (array.getString(R.styleable.HxFormDoubleEditText_widget_edit_left_text) != null) {
            binding.editLeftText.setText(array.getString(R.styleable.HxFormDoubleEditText_widget_edit_left_text))
        }
        if (array.getString(R.styleable.HxFormDoubleEditText_widget_edit_right_text) != null) {
            binding.editRightText.setText(array.getString(R.styleable.HxFormDoubleEditText_widget_edit_right_text))
        }
        // The watchers read the listener fields on each change, so listeners set later still take
        // effect. Programmatic setText calls also trigger them.
        binding.editLeftText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mLeftEditListener?.onTextChange(this@HxFormDoubleEditText, s.toString())
            }
        })
        binding.editRightText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mRightEditListener?.onTextChange(this@HxFormDoubleEditText, s.toString())
            }
        })
    }


    private fun initView(attrs: AttributeSet?) {
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = WidgetFormDoubleEditLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // With null attrs, as from the single-argument constructor, every lookup falls back to its
        // default value.
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.HxFormDoubleEditText)
        initLeftView(a)
        initRightView(a)
        // The array must not be used after recycle, so both readers have to run before this line.
        a.recycle()
    }


    fun getLeftEdit(): EditText {
        return binding.editLeftText
    }

    fun getLeftEditText(): String {
        // Surrounding whitespace is dropped, so "  12 " comes back as "12".
        return binding.editLeftText.text.toString().trim()
    }

    fun getLeftText(): String {
        return binding.leftText.text.toString()
    }

    fun getLeftTextView(): TextView {
        return binding.leftText
    }

    fun getRightEdit(): EditText {
        return binding.editRightText
    }

    fun getRightEditText(): String {
        return binding.editRightText.text.toString().trim()
    }

    //显示分割线
    private fun setLineVisible(boolean: Boolean) {
        if (boolean) {
            binding.lineView.visibility = View.VISIBLE
        } else {
            binding.lineView.visibility = View.GONE
        }
    }

    //显示星星
    private fun setStarVisible(boolean: Boolean) {
        mIsShowStart = boolean
        if (boolean) {
            binding.start.visibility = View.VISIBLE
        } else {
            binding.start.visibility = View.GONE
        }
    }

    fun setItemEnable(enable: Boolean) {
        // The stub is inflated only on the first call, and later calls reuse the found view.
        if (mItemEnable == null) {
            inflateStubView(R.id.item_enable_stub)
            mItemEnable = findViewById(R.id.item_enable)
        }
        // 空点击事件，拦截下层控件的点击
        mItemEnable?.setOnClickListener { }
        // Enabling hides the overlay and sets the title to widget_text_color_title, which differs
        // from the widget_font_black_title colour set in initLeftView.
        if (enable) {
            mItemEnable?.visibility = View.GONE
            binding.leftText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.widget_text_color_title,
                )
            )
            binding.editLeftText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.widget_font_black
                )
            )
            binding.editRightText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.widget_font_black
                )
            )
        } else {
            mItemEnable?.visibility = View.VISIBLE
            binding.leftText.setTextColor(ContextCompat.getColor(context, R.color.widget_font_gray))
            binding.editLeftText.setTextColor(ContextCompat.getColor(context, R.color.widget_font_gray))
            binding.editRightText.setTextColor(ContextCompat.getColor(context, R.color.widget_font_gray))
        }
    }

    fun setLeftText(value: String?) {
        // Both null and empty input end up as an empty label.
        binding.leftText.text = if (TextUtils.isEmpty(value)) "" else value
    }

    fun setLeftEditText(value: String?) {
        // setText fires the watcher, so a bound listener reports this change as well.
        binding.editLeftText.setText(value)
    }

    fun setLeftTextChangeListener(listener: OnTextChangeListener) {
        this.mLeftEditListener = listener
    }

    fun setRightEditText(value: String?) {
        binding.editRightText.setText(value)
    }

    fun setRightTextChangeListener(listener: OnTextChangeListener) {
        this.mRightEditListener = listener
    }

    /**
     * Called on every text change with the untrimmed text of the field that changed.
     */
    interface OnTextChangeListener {
        fun onTextChange(text: HxFormDoubleEditText, value: String)
    }
}
