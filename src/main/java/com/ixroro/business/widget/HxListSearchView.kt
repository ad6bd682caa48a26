/*
 * Wraps a search field and a filter button in one row, and turns focus changes into search
 * callbacks. When the field gains focus, a transparent overlay is laid over the activity content.
 * Three things dismiss it: a touch on that overlay outside this view's vertical band, a back-key
 * release, or a loss of window focus. Dismissing hides the keyboard, clears the field's focus and
 * detaches the overlay. When focus is reported lost, the trimmed text goes to the search listener.
 * Both listeners are optional and are only called when set.
 */
package com.ixroro.business.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.WindowDecorActionBar
import app.util3.UiUtils
import com.ixroro.business.widget.edittext.OnTextChangedListener

/**
 * Description:标准搜索类，集成 筛选按钮，搜索按钮
 */
class HxListSearchView : LinearLayout, View.OnTouchListener {

    private lateinit var screening: TextView
    private lateinit var edit_text: ClearEditText
    private lateinit var util: UiUtils
    /**
     * Holds the most recent overlay; it stays referenced after being detached and is replaced on
     * the next focus gain.
     */
    private var fakeBackgroundLayout: LinearLayout? = null //点击空白的透明背景
    private var mScreenClickListener: OnScreenClickListener? = null
    /**
     * Besides receiving searches, its presence decides whether Enter hides the keyboard; without
     * it Enter does nothing here.
     */
    private var mSearchListener: OnSearchClickListener? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        //获取自定义属性
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.HxListSearchView
        )
        // 0 selects the list layout; any other value selects the filter layout. Both layouts must
        // provide a TextView with id screening and a ClearEditText with id edit_text, or the
        // lookups below fail during construction.
        val widget_search_style = typedArray.getInt(
            R.styleable.HxListSearchView_widget_search_style,
            0
        )
        when (widget_search_style) {
            0 -> LayoutInflater.from(context).inflate(R.layout.widget_list_search_layout, this)
            else -> LayoutInflater.from(context)
                .inflate(R.layout.widget_fliter_search_layout, this)
        }

        screening = findViewById<TextView>(R.id.screening)!!
        edit_text = findViewById<ClearEditText>(R.id.edit_text)!!
        // The filter button stays visible unless the attribute is explicitly false.
        val isShow: Boolean = typedArray.getBoolean(R.styleable.HxListSearchView_widget_show_search, true)
        if (!isShow) {
            screening.visibility = View.GONE
        }

        util = UiUtils
        // Without the attribute, the hint from the inflated layout is kept.
        if (typedArray.getString(R.styleable.HxListSearchView_widget_edttext_hint) != null) {
            val widget_edttext_hint =
                typedArray.getString(R.styleable.HxListSearchView_widget_edttext_hint)
            edit_text.hint = widget_edttext_hint
        }
        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be used again.
        typedArray.recycle()

        screening.setOnClickListener {
            if (mScreenClickListener != null) {
                mScreenClickListener!!.onScreenClick(it)
            }
        }

        // Enter only hides the keyboard and does not search by itself. Returning false lets the
        // field still handle every key normally.
        edit_text.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {//监听到键盘执行键按下
                    if (mSearchListener != null) {
                        try {
                            // The cast throws ClassCastException when the context is a wrapper
                            // rather than an Activity. The fallback then looks for the activity
                            // through the wrapper chain, and any failure there is only logged.
                            if (util.isKeyboardShowing(context as Activity)) {
                                util.hideKeyboard(edit_text, context)
                            }
                        } catch (e: ClassCastException) {
                            e.printStackTrace()
                            try {
                                val activity = getActivityFromView(edit_text)!!
                                if (util.isKeyboardShowing(activity)) {
                                    util.hideKeyboard(edit_text, context)
                                }
                            } catch (e1: Exception) {
                                e1.printStackTrace()
                            }

                        }

                    }
                }
            } else if (event.action == KeyEvent.ACTION_UP) {
                // A back-key release runs the same dismissal as a touch outside.
                if (keyCode == KeyEvent.KEYCODE_BACK) {//监听后退键抬起
                    removeFakeTouchBackground()
                }
            }
            false
        }
        // On reported focus loss, the search callback runs before the overlay is removed.
        edit_text.setOnClearEditTextFocusChange { v, hasFocus ->
            if (hasFocus) {
                addFakeTouchBackground()
            } else {
                if (mSearchListener != null) {
                    mSearchListener!!.onSearchClick(edit_text.text.toString().trim())
                }
                removeFakeTouchBackground()
            }
            "" + hasFocus
        }
    }

    /**
     * 移除Touch监听相关的fake监听层
     */
    private fun removeFakeTouchBackground() {
        // These two steps run whether or not an overlay is attached.
        util.hideKeyboard(edit_text, context)
        edit_text.clearFocus()
        if (fakeBackgroundLayout != null) {
            // A detached overlay has no parent, so a repeated call skips the removal.
            val parent = fakeBackgroundLayout!!.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(fakeBackgroundLayout!!)
            }
        }
    }

    /**
     * 添加Touch监听相关的fake监听层
     */
    private fun addFakeTouchBackground() {
        fakeBackgroundLayout = LinearLayout(context)
        val fakeLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Offsets the overlay by the height from getTopHeight, leaving that top band outside the
        // overlay.
        fakeLayoutParams.topMargin = getTopHeight()
        val fakeView = LinearLayout(context)
        fakeView.layoutParams = fakeLayoutParams
        fakeBackgroundLayout!!.addView(
            fakeView,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Same cast fallback as the Enter handler. If both attempts fail, the overlay is never
        // attached, but the touch listener below is still set.
        try {
            (context as Activity).addContentView(fakeBackgroundLayout, fakeLayoutParams)
        } catch (e: ClassCastException) {
            e.printStackTrace()
            try {
                val activity = getActivityFromView(fakeView)
                activity!!.addContentView(fakeBackgroundLayout, fakeLayoutParams)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }

        }

        fakeView.setOnTouchListener(this)
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears; for example, a ContextThemeWrapper
     * around an activity yields that activity. Returns null when the chain ends first, as with an
     * application context.
     */
    private fun getActivityFromView(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context as Activity?
            }
            context = context.baseContext
        }
        return null
    }

    /**
     * get the top height of app required to calculate the top margin of fake background
     */
    private fun getTopHeight(): Int {
        // Starts from 56dp, e.g. 168 px at density 3.0. This value is kept when the context is not
        // an AppCompatActivity, when it has no support action bar, or when actionBarSize does not
        // resolve.
        var topHeight = dip2px(context, 56f)
        if (context is AppCompatActivity) {
            val activity = context as AppCompatActivity
            val supportActionBar = activity.supportActionBar
            if (supportActionBar != null) {
                // A WindowDecorActionBar gives 0; any other support action bar uses the theme's
                // actionBarSize.
                if (supportActionBar is WindowDecorActionBar) {
                    //如果使用了decorActionBar，高度为0
                    topHeight = 0
                } else {
                    val typedValue = TypedValue()
                    if (context.getTheme().resolveAttribute(androidx.appcompat.R.attr.actionBarSize, typedValue, true)) {
                        topHeight = TypedValue.complexToDimensionPixelSize(
                            typedValue.data,
                            context.resources.displayMetrics
                        )
                    }
                }
            }
        }
        return topHeight
    }

    /**
     * Only ACTION_DOWN is examined. This view's band comes from its position in the window and is
     * compared with the touch's raw screen y. A down inside the band stays unconsumed; a down
     * outside removes the overlay and is consumed, as is every other event.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        getLocationInWindow(location)
        val topY = location[1]//top y in window
        val height = height
        val buttomY = topY + height//bottom y in window
        val y = event.rawY.toInt()//touch point y
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Both bounds are exclusive: with topY 200 and height 48, only y from 201 to 247
            // counts as inside.
            if (y > topY && y < buttomY) {//if touch point is inside this view
                return false
            }
            removeFakeTouchBackground()
        }
        return true
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (!hasWindowFocus) {
            // The removal runs after 500 ms whether or not window focus has returned by then.
            postDelayed({ removeFakeTouchBackground() }, 500)//延迟500再进行是否移除的监听
        }
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel. For example, 3dp at density 2.75
     * gives 8.25 + 0.5 = 8.75, so 8.
     */
    private fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    fun getEditView(): ClearEditText {
        return edit_text
    }

    /**
     * 获取筛选TextView
     */
    fun getScreeningView(): TextView {
        return screening
    }

    fun setOnTextChangedListener(watcher: OnTextChangedListener) {
        edit_text.setOnTextChangedListener(watcher)
    }

    /**
     * 筛选文本点击事件
     */
    fun setScreenClickListener(listener: OnScreenClickListener) {
        this.mScreenClickListener = listener
    }

    /**
     * Setting this also enables keyboard hiding on Enter.
     */
    fun setSearchClickListener(listener: OnSearchClickListener) {
        this.mSearchListener = listener
    }

    interface OnScreenClickListener {
        fun onScreenClick(view: View)
    }

    interface OnSearchClickListener {
        fun onSearchClick(keyWord: String)
    }

}
