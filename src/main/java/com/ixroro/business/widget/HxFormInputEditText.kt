/*
 * A labelled form field that inflates a binding layout with a left label and a right editable
 * text, and reads the label and hint from XML attributes. It registers itself as the TextWatcher
 * of the right field. Every text change goes to the optional OnTextChangeListener with the full
 * text, and the cursor then moves to the end. getRightText returns the trimmed content, and the
 * setters write straight into the label or the input.
 */
package com.ixroro.business.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixroro.business.widget.databinding.WidgetFormInputEdittextLayoutBinding

class HxFormInputEditText(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs),
    TextWatcher {

    private var mLeftText: String = ""
    private var mHint: String = ""
    /**
     * Assigned in initView, which runs from init, so every public method can use it once
     * construction finishes.
     */
    private lateinit var binding: WidgetFormInputEdittextLayoutBinding
    private var mListener: OnTextChangeListener? = null

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        // Both attribute strings are read before recycle() at the end of initView, because the
        // TypedArray must not be used after recycling.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HxFormInputEditText)
        val inflater = LayoutInflater.from(context)
        // attachToParent is true, so the inflated children become children of this LinearLayout.
        binding = WidgetFormInputEdittextLayoutBinding.inflate(inflater, this, true)
        typedArray.getString(R.styleable.HxFormInputEditText_widget_left_text)?.let {
            mLeftText = it
            binding.leftText.text = mLeftText
        }
        // A missing hint attribute becomes an empty hint.
        mHint = typedArray.getString(R.styleable.HxFormInputEditText_widget_edttext_hint) ?: ""
        binding.rightText.hint = mHint
        // The watcher is set once here, so later setRightText calls also fire onTextChanged and
        // reach the listener.
        binding.rightText.addTextChangedListener(this)
        typedArray.recycle()
    }

    /**
     * 给右边的输入框设置监听
     */
    fun setTextChangeListener(listener: OnTextChangeListener) {
        this.mListener = listener
    }

    /**
     * 监听回调
     */
    interface OnTextChangeListener {
        fun onTextChange(view: HxFormInputEditText, text: String)
    }

    /**
     * 确定右边的输入内容
     */
    fun getRightText() = binding.rightText.text.toString().trim()

    /**
     * 设置左边的文案
     */
    fun setLeftText(text: String) {
        binding.leftText.text = text
    }

    /**
     * 设置右边的文案
     */
    fun setRightText(text: String) {
        binding.rightText.setText(text)
    }

    override fun afterTextChanged(p0: Editable?) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * The listener gets the untrimmed text, unlike getRightText. After setRightText("abc") the
     * cursor is placed at index 3, the end of the text.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        mListener?.onTextChange(this, text.toString())
        text?.let {
            binding.rightText.setSelection(it.length)
        }
    }
}
