/*
 * Builds a form row with a label on the left and an input on the right, inflating most right-side
 * pieces from ViewStubs only when they are first needed: the EditText, icons, unit text, error
 * text, star and enable overlay. initAttrs first copies styled attributes into fields, then init
 * and initView build the layout. For single-line rows the real EditText can wait until the main
 * thread's next idle moment, with a placeholder TextView holding the hint until then. Calls that
 * touch the EditText go through setRightElements, which runs them at once or queues them behind
 * that idle work. Typing reaches the TextWatcher callbacks, which schedule a delayed message that
 * re-runs verify; verify combines the empty rule, a built-in type check, an optional custom check
 * and a regex, and shows or hides the error text. Static helpers in the companion object check
 * several rows at once.
 */
package com.ixroro.business.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixroro.business.views.speechrecognize.VoiceView
import com.ixroro.business.widget.edittext.EditInputOneOnly
import com.ixroro.business.widget.edittext.EditRequire
import com.ixroro.business.widget.edittext.InputTypeFactory
import com.ixroro.business.widget.edittext.VerifyType
import com.ixroro.business.widget.edittext.verify.CommonVerifyTypeFactory
import com.ixroro.business.widget.edittext.verify.VerifyHelper

import app.scroll.DensityUtils
import app.util3.UiUtils

import java.util.regex.Pattern

/**
 * Description:统一的表格输入框Layout
 */
open class HxFormEditText : LinearLayout, TextWatcher {

    /**
     * Right-side icon view, looked up only by setRightIcon after right_icon_layout_stub is
     * inflated; getRightIcon expects setRightIcon to have found it first.
     */
    private var rightImg: ImageView? = null
    /**
     * Applied to the EditText by every setTextType branch; its default comes from initAttrs and is
     * true only for one-line rows of text type 0.
     */
    private var singleLine: Boolean = false
    /**
     * When true, setRightText passes the text through UiUtils.maskPhoneNumber before storing and
     * showing it.
     */
    private var isPhoneNum: Boolean = false
    /**
     * Grows by one entry on each setEditFilters call and is always written to the EditText as a
     * whole array, so earlier filters such as the maxLength one are kept.
     */
    private val inputFilters = ArrayList<InputFilter>()
    private lateinit var mContext: Context
    /**
     * Receives all three TextWatcher callbacks forwarded from this view; setting a new one
     * replaces the old one.
     */
    private var mTextListener: OnTextChangeListener? = null
    private var deleteImg: ImageView? = null
    /**
     * From the show_delete_rightIcon attribute; the delete icon is shown only when this is set and
     * the right text is non-empty.
     */
    private var isShowRightDeleteIcon: Boolean = false
    /**
     * Overlay inflated from item_enable_stub on the first enableChange of a single-line row; while
     * visible, its empty click listener consumes taps on the area it covers.
     */
    private var mItemEnable: View? = null
    private var isItemEnable = true
    /**
     * Raw attribute value; initRightView converts it with InputTypeFactory.toAndroidInputType
     * before applying it to the EditText.
     */
    private var inputType: Int = 0
    /**
     * 动态加载 条目可点击控件
     */
    internal var mRightClickBg: View? = null
    /**
     * Secondary text under the right text, inflated from sub_right_text_stub by
     * getSubRightTextView or setSubRightText; type 2 styling in setTextType depends on it having
     * text.
     */
    internal var mSubRightTextView: TextView? = null
    private var mRightIcon: Drawable? = null
    /**
     * Star marker, inflated lazily by showStar; hasStar checks its visibility rather than the
     * showStart flag.
     */
    private var mStartView: TextView? = null
    private lateinit var mLineView: View
    /**
     * Attribute flag; when set on a single-line row, delayInitCheck records this Context's
     * hashCode as true in the shared delayInitMap.
     */
    private var delayInitFollowing: Boolean = false

    private lateinit var util: UiUtils
    /**
     * 输入文字本身的大小
     */
    private var mRightSize = 17
    /**
     * 右边的单位
     */
    private var mRightUtilTextView: TextView? = null

    /**
     * Container of the label; enableChange turns its enabled state off for kind 0, and
     * setOnItemClickListener attaches the row listener to it too.
     */
    private lateinit var mLeftParent: RelativeLayout
    lateinit var mRightParent: RelativeLayout
    /**
     * Error text view, inflated from verify_text_stub the first time an error is shown.
     */
    private var mVerifyTextView: TextView? = null
    /**
     * Stays null until the right_text stub is inflated, either through the idle pass in initView
     * or through an early getEditView call; setRightElements uses this null check to decide
     * whether to queue work.
     */
    internal var mRightTextView: EditText? = null
    /**
     * Placeholder that shows the hint while the real EditText is deferred; hidden again once the
     * EditText is built or text is set.
     */
    private var mFakeRightTextView: TextView? = null

    /**
     * 非空判断
     */
    private var isNotEmpty: Boolean? = null

    /*校验规则*/
    private var mVerifyRule: String = ""

    /*校验结果 true 校验成功*/
    private var verifySuccess: Boolean = true

    /**
     * Value 1 selects the single-line layout. Any other value selects a multi-line layout, sets
     * that many lines on the EditText, hides the bottom line and turns deferred loading off.
     */
    private var mLines = 1
    internal lateinit var mLeftTextView: TextView
    /**
     * When it is not VerifyType.DEFAULT, getVerify asks CommonVerifyTypeFactory to check the text.
     */
    private var mVerifyType: Int = VerifyType.DEFAULT
    /**
     * Custom error message. When non-empty it takes priority in getErrorText; set from the
     * errorText or verify_text attribute, or by setErrorText, setToastText and setVerifyTextView.
     */
    private var toastText = ""
    /**
     * note this toastType maybe add by some custom rules
     * 注意最后的值可能是新的规则会来覆盖
     * 0等同于原先调用 getErrorText()的时候 动态调整提示语
     * [.getErrorText]
     */
    private var toastType = 0
    /**
     * Star flag. verify also treats it as "required" whenever isNotEmpty is null.
     */
    private var showStart: Boolean = false
    private var showBottomLine = true
    /**
     * 0 is an editable input. 1 and 2 make the EditText non-focusable and disabled so that the
     * click background handles taps, and keep the click background visible even without a
     * listener.
     */
    private var textType = 0
    /**
     * Text after the latest change, captured in onTextChanged; with beforeChangeText it decides
     * whether toHintMessage schedules validation.
     */
    private var afterChangeText = ""
    /**
     * Text before the latest change, captured in beforeTextChanged.
     */
    private var beforeChangeText = ""
    private var showVoice: Boolean = false
    /**
     * 0 means no LengthFilter is added; any other value adds InputFilter.LengthFilter(maxLength)
     * in initRightView.
     */
    private var maxLength: Int = 0
    var mVerifyListener: OnVerifyChangeListener? = null
    /**
     * Hint shared by the real EditText and the placeholder; setTextType fills a default per type
     * when it is empty, and enableChange clears or restores the EditText hint from it.
     */
    internal var rightHint: String = ""
    /**
     * for recyclerView、listView re usable views
     * 可重复使用的view 不延时加载，会造成右边EditView的事件泄露
     * [can empty require] must use it after , you can custom define the value
     * [canEmptyRequire] 校验安全之后才需要使用，可以自己定义delayInit的值
     * [需要校验了之后才去 使用 canEmptyRequire，自行定义delayInit值 ]
     */
    private var delayInit: Boolean? = true
    /**
     * Click debounce flag: set by itemClickAction and cleared 50 ms later through mHandler.
     */
    private var isClick = false
    private var showAssociativeInput: Boolean = false
    private lateinit var styledAttributes: TypedArray
    private lateinit var view: View
    /**
     * Right-side enabled state. The attribute value is applied at the end of initView through
     * setRightEnable, which always inflates the overlay stub on single-line rows.
     */
    private var isRightEnable = true
    /**
     * 单位
     */
    private var rightUnitText: String = ""
    /**
     * Last value given to setRightText, after masking; getRightText returns it unchanged while the
     * EditText does not exist yet.
     */
    private var rightText: String = ""
    /**
     * Label text from the left_text attribute, applied once in initLeftView.
     */
    private var leftText: String = ""
    private lateinit var mRecyclerView: RecyclerView
    private var onVerifyCustom: OnVerifyCustom? = null
    private lateinit var mVoiceView: VoiceView
    /**
     * 验证器
     */
    private lateinit var verifyHelper: VerifyHelper

    /**
     * Bundle key for the text carried by the delayed validation message.
     */
    private val hintKey = "Hint"
    /**
     * what-code of the delayed validation message; toHintMessage removes pending ones with the
     * same code so that only the last change fires.
     */
    private val hintMessage = 1
    /**
     * Delay in milliseconds between the last text change and the validation run.
     */
    private val delayedSearchTime = 800

    /**
     * Handler on the looper of the thread that builds the view. It runs the delayed validation and
     * the 50 ms and 1800 ms posts, and onDetachedFromWindow clears all of them.
     */
    private val mHandler = object : Handler() {
        // On the validation message it first notifies verifyHelper about the change, then re-runs
        // verify, which updates the error view and the verify listener.
        override fun handleMessage(msg: Message) {
            if (msg.what == hintMessage) {
                verifyHelper.onTextChange(this@HxFormEditText)
                verify()
            }
        }
    }

    /**
     * After text changed listener
     */
    private var mAfterTextChangedListener: OnAfterTextChangedListener? = null

    /**
     * Code-created rows do not get onFinishInflate, so the TextWatcher is attached in an idle
     * handler here instead; no attributes are read, so the field defaults apply: one line and
     * deferred loading on.
     */
    constructor(context: Context?) : super(context) {
        init(context)
        Looper.myQueue().addIdleHandler {
            attachTextWatcher()
            false
        }
    }

    /**
     * initAttrs must run before init, because delayInitCheck and initView read mLines, delayInit
     * and the other attribute-backed fields.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(attrs)
        init(context)
    }

    /***
     * 单行EditText延时加载判定
     */
    private fun delayInitCheck() {
        // Multi-line rows always build the EditText at once. A single-line row with the following
        // flag records its Context in delayInitMap, and a row whose delayInit is null becomes
        // deferred when that Context was recorded as true.
        if (mLines != 1) {
            delayInit = false
        } else {
            // 单行可进行此判定
            if (delayInitFollowing) {
                delayInitMap.put(mContext.hashCode(), true)
            }
            if (delayInit == null) {
                if (delayInitMap.containsKey(mContext.hashCode())) {
                    val delayInitFollowing = delayInitMap[mContext.hashCode()]
                    if (delayInitFollowing!!) {
                        delayInit = true
                    }
                }
            }
        }

    }

    /**
     * @param enable true可用，false不可用
     * 0代表左边按钮可用性
     * 1代表右边输入框可用性
     */
    private fun enableChange(enable: Boolean, kind: Int) {
        // Single-line rows keep separate flags for the label (kind 0) and the input (kind 1) but
        // share one overlay, so enabling either kind hides the overlay for both.
        if (mLines == 1) {
            when (kind) {
                0 -> isItemEnable = enable
                1 -> isRightEnable = enable
            }
            // Inflates the overlay on first use; later calls reuse the saved reference.
            if (null == mItemEnable) {
                inflateStubView(R.id.item_enable_stub)
                mItemEnable = findViewById(R.id.item_enable)
            }
            if (enable) {
                mItemEnable?.visibility = View.GONE
                if (kind == 0) {
                    mLeftParent.isEnabled = true
                }
            } else {
                // Cast to RelativeLayout.LayoutParams, so the overlay must sit in a
                // RelativeLayout.
                val params = mItemEnable?.layoutParams as RelativeLayout.LayoutParams
                when (kind) {
                    0 -> {
                        // An anchor of 0 removes the LEFT_OF rule, so the overlay stretches over
                        // the whole row, label included.
                        params.addRule(RelativeLayout.LEFT_OF, 0)
                        mLeftParent.setEnabled(false)
                    }
                    1 -> {
                        // Anchoring left of right_icon_layout leaves the icon area uncovered, so
                        // the icon stays tappable while the input is disabled.
                        params.addRule(RelativeLayout.LEFT_OF, R.id.right_icon_layout)
                    }
                }
                mItemEnable?.visibility = View.VISIBLE
                mItemEnable?.layoutParams = params
                //全部都添加点击拦截
                mItemEnable?.setOnClickListener {

                }
            }
            // Colours and hint are applied through setRightElements, because the EditText may not
            // exist yet; for disabled rows the hint is cleared and label, input and sub text are
            // greyed.
            setRightElements(object : Action {
                override fun onNext() {
                    if (enable) {
                        mRightTextView?.setHint(rightHint)
                        mLeftTextView?.setTextColor(ContextCompat.getColor(context, R.color.widget_text_color_title))
                        mRightTextView?.setTextColor(ContextCompat.getColor(context, R.color.widget_font_black))
                        mSubRightTextView?.setTextColor(ContextCompat.getColor(context, R.color.widget_font_gray))
                    } else {
                        //左右颜色变暗
                        mRightTextView?.hint = ""
                        mLeftTextView?.setTextColor(ContextCompat.getColor(context, R.color.widget_font_gray))
                        mRightTextView?.setTextColor(ContextCompat.getColor(context, R.color.widget_font_gray))
                        mSubRightTextView?.setTextColor(ContextCompat.getColor(context, R.color.widget_font_hint))
                    }
                }
            })
        } else {
            // Multi-line rows use a single state for both kinds and look up the overlay each time;
            // a layout without item_enable makes these calls no-ops.
            isItemEnable = enable
            isRightEnable = enable
            when {
                !enable -> {
                    val enableView = findViewById<View>(R.id.item_enable)
                    enableView?.visibility = View.VISIBLE
                    enableView?.setOnClickListener {

                    }
                }
                else -> {
                    val enableView = findViewById<View>(R.id.item_enable)
                    enableView?.visibility = View.GONE
                    enableView?.setOnClickListener {

                    }
                }
            }
            setRightElements(object : Action {
                override fun onNext() {
                    if (enable) {
                        mRightTextView?.setTextColor(ContextCompat.getColor(context, R.color.widget_font_black))
                    } else {
                        // Focus is dropped so that a disabled multi-line input keeps no focus.
                        mRightTextView?.clearFocus()
                        mRightTextView?.setTextColor(ContextCompat.getColor(context, R.color.widget_font_gray))
                    }
                }
            })
        }
    }

    /**
     * Idempotent: it does nothing once mRightTextView is set. After the first inflate the stub id
     * no longer resolves, so the null check on stub also guards repeat calls.
     */
    private fun inflateRightTextStub() {
        if (mRightTextView == null) {
            val stub = findViewById<View>(R.id.right_text_stub)
            if (stub != null) {
                (stub as ViewStub).inflate()
                // Once the real EditText exists, the right container is stretched to the row
                // height.
                mRightParent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            mRightTextView = view.findViewById(R.id.right_text)

        }
    }

    /**
     * Inflates the ViewStub with this id if it is still in the tree; a missing id, for example one
     * already inflated, is ignored.
     */
    private fun inflateStubView(id: Int) {
        val stub = findViewById<View>(id)
        if (stub != null) {
            (stub as ViewStub).inflate()
        }
    }

    /**
     * Order matters: delayInitCheck must settle delayInit before initView chooses between building
     * the EditText at once and deferring it.
     */
    private fun init(context: Context?) {
        // A null Context throws here.
        mContext = context!!
        verifyHelper = VerifyHelper(this)
        util = UiUtils
        //全局的是否延时加载
        delayInitCheck()
        initView()
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        // The TypedArray is recycled at the end of this method and must not be read after that.
        styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.HxFormEditText)
        mLines = styledAttributes.getInt(R.styleable.HxFormEditText_widget_edttext_lines, 1)
        showBottomLine = styledAttributes.getBoolean(R.styleable.HxFormEditText_widget_show_bottom_line, true)

        showVoice = styledAttributes.getBoolean(R.styleable.HxFormEditText_widget_edttext_showVoice, false)
        showAssociativeInput = styledAttributes.getBoolean(R.styleable.HxFormEditText_widget_edttext_show_associative_input, false)
        showStart = styledAttributes.getBoolean(R.styleable.HxFormEditText_widget_show_start, false)

        isRightEnable = styledAttributes.getBoolean(R.styleable.HxFormEditText_widget_right_enable, true)
        //延时加载设置
        val delayInitTest = styledAttributes.getText(R.styleable.HxFormEditText_widget_delayInit)
        if (delayInitTest != null) {
            // Any text other than "true", ignoring case, parses to false, so only an explicit true
            // keeps deferred loading on.
            delayInit = java.lang.Boolean.parseBoolean(delayInitTest.toString())
        }
        //延时加载设置范围管控,设置了之后 调用了canEmptyRequire,就可以记住整个上下文的延时加载状态
        delayInitFollowing = styledAttributes.getBoolean(R.styleable.HxFormEditText_widget_delayInit_following, false)

        //左边文字
        styledAttributes.getString(R.styleable.HxFormEditText_widget_left_text)?.let { leftText = it }

        //图标
        mRightIcon = styledAttributes.getDrawable(R.styleable.HxFormEditText_widget_edttext_rightIcon)
        isShowRightDeleteIcon = styledAttributes.getBoolean(R.styleable.HxFormEditText_widget_show_delete_rightIcon, false)
        // When both attributes are present, the widget_right_icon drawable replaces
        // edttext_rightIcon.
        if (styledAttributes.getDrawable(R.styleable.HxFormEditText_widget_right_icon) != null) {
            mRightIcon = styledAttributes.getDrawable(R.styleable.HxFormEditText_widget_right_icon)
        }
        // Maximum icon size in dp handed to setRightIcon; the attribute default is 19.
        mRightSize = styledAttributes.getInt(R.styleable.HxFormEditText_widget_edttext_rightIconSize, 19)
        styledAttributes.getString(R.styleable.HxFormEditText_widget_right_unit_text)?.let { rightUnitText = it }
        //为空判断
        if (styledAttributes.getText(R.styleable.HxFormEditText_widget_notEmpty) != null) {
            this.isNotEmpty = styledAttributes.getBoolean(R.styleable.HxFormEditText_widget_notEmpty, false)
        }

        //错误提示文字
        styledAttributes.getString(R.styleable.HxFormEditText_widget_edit_errorText)?.let { toastText = it }
        // The verify_text attribute, when present, overrides edit_errorText.
        styledAttributes.getString(R.styleable.HxFormEditText_widget_verify_text)?.let { toastText = it }
        // 0 builds the empty-field message from hint and label, 1 prefers the hint alone, and any
        // other value gives no message (see getErrorText).
        toastType = styledAttributes.getInt(R.styleable.HxFormEditText_widget_edit_emptyErrType, 0)

        /*
        校验类型匹配
         */
        mVerifyType = styledAttributes.getInt(R.styleable.HxFormEditText_widget_verify_type, VerifyType.DEFAULT)
        isPhoneNum = styledAttributes.getBoolean(R.styleable.HxFormEditText_widget_is_phone, false)

        //hint
        styledAttributes.getString(R.styleable.HxFormEditText_widget_edttext_hint)?.let { rightHint = it }
        //max length
        maxLength = styledAttributes.getInt(R.styleable.HxFormEditText_widget_edttext_maxLength, 0)
        //text类型
        textType = styledAttributes.getInt(R.styleable.HxFormEditText_widget_edttext_textType, 0)
        //正则校验
        styledAttributes.getString(R.styleable.HxFormEditText_widget_verify_rule)?.let { mVerifyRule = it }
        // Example: lines=1 with textType=0 defaults to single-line true, while lines=3 or
        // textType=2 defaults to false, unless the attribute is set.
        singleLine = if (mLines == 1 && textType == 0) {
            styledAttributes.getBoolean(R.styleable.HxFormEditText_widget_edttext_singeLine, true)
        } else {
            styledAttributes.getBoolean(R.styleable.HxFormEditText_widget_edttext_singeLine, false)
        }
        //输入类型
        inputType = styledAttributes.getInt(R.styleable.HxFormEditText_widget_input_type, 0)
        // Attributes must be fully read before this point.
        styledAttributes.recycle()
    }

    private fun initDeleteIcon() {
        inflateStubView(R.id.right_icon_layout_stub)
        // The delete icon lives in the same inflated right_icon_layout as the icon and the unit
        // text.
        if (deleteImg == null) {
            deleteImg = view.findViewById(R.id.delete_icon)
        }
        // Clicking the delete icon goes through setRightText(""), which also hides the icon and
        // updates the EditText.
        if (isShowRightDeleteIcon) {
            deleteImg!!.visibility = View.VISIBLE
            deleteImg!!.setOnClickListener {
                setRightText("")
            }
        }
    }

    private fun initLeftView() {
        mLeftTextView.text = leftText
        // The star is inflated only when it is requested, keeping the stub unused otherwise.
        if (showStart) {
            showStar(showStart)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRightView() {
        // Builds the real EditText. For deferred rows this runs in the idle handler registered by
        // initView.
        inflateRightTextStub()

        // The click background exists only in the single-line layout; setTextType and the
        // click-listener setters reach it only through mRightClickBg.
        if (mLines == 1) {
            inflateStubView(R.id.item_click_bg_stub)
            mRightClickBg = view.findViewById(R.id.item_click_bg)
        }

        mRightTextView = view.findViewById(R.id.right_text)
        //多行
        if (mLines != 1) {
            mRightTextView?.gravity = Gravity.LEFT
            mRightTextView?.setLines(mLines)
            setLineVisibale(false)
            // Multi-line input: asks the parent not to intercept touches on DOWN and MOVE, so the
            // text scrolls inside a scrolling parent, and releases on UP. Returning false keeps
            // the EditText's own touch handling.
            mRightTextView?.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
                if (event.action == MotionEvent.ACTION_MOVE) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }
        }
        // The LengthFilter joins inputFilters, so filters added earlier through setEditFilters
        // stay in place.
        if (maxLength != 0) {
            setEditFilters(InputFilter.LengthFilter(maxLength))
        }
        if (!TextUtils.isEmpty(rightHint)) {
            mRightTextView?.hint = rightHint
        }
        // setInputType goes through setRightElements; the EditText exists by now, so it applies at
        // once.
        setInputType(InputTypeFactory.toAndroidInputType(inputType, this))
    }

    /**
     * 元素的初始化
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        //先加载基础布局
        view = if (mLines == 1) {
            // The single-line layout is used for lines=1. Otherwise the voice layout or the plain
            // multi-line layout is chosen from showVoice.
            LayoutInflater.from(context).inflate(R.layout.widget_form_edittext_layout, this)
        } else {
            if (showVoice) {
                LayoutInflater.from(context).inflate(R.layout.widget_form_input_edittext_voice_layout, this)
            } else {
                LayoutInflater.from(context).inflate(R.layout.widget_form_input_edittext_layout, this)
            }
        }
        // mVoiceView and mRecyclerView are assigned only for multi-line rows with voice, so
        // getVoiceView on other rows reads an uninitialised lateinit.
        if (mLines != 1) {
            if (showVoice) {
                //语音
                mVoiceView = view.findViewById(R.id.voice_view)
                //语音关联输入
                mRecyclerView = view.findViewById(R.id.associative_input)

                // Same parent-intercept handling as the multi-line EditText, so the
                // associated-input list can scroll inside a scrolling parent.
                mRecyclerView.setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                            v.parent.requestDisallowInterceptTouchEvent(true)
                        }
                        MotionEvent.ACTION_UP -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    false
                }
            }
        }
        //必加基础元素
        mLeftParent = view.findViewById(R.id.left_parent)
        mRightParent = view.findViewById(R.id.right_parent)
        mLeftTextView = view.findViewById(R.id.left_text)
        mLineView = view.findViewById(R.id.line_view)

        // The attribute decides the line visibility here; setLineVisibale can change it later.
        mLineView.visibility = if (showBottomLine) View.VISIBLE else View.GONE

        initLeftView()
        setRightIconLayout()

        if (delayInit != null) {
            if (delayInit!!) {
                // Deferred path: the placeholder shows the hint first, then on the next idle pass
                // the real EditText is built, styled by setTextType, and the placeholder is
                // hidden.
                showFakeTextView(true)
                Looper.myQueue().addIdleHandler {
                    showFakeTextView(false)
                    initRightView()
                    setTextType(textType)
                    false
                }
            } else {
                initRightView()
                setTextType(textType)
            }
        } else {
            initRightView()
            setTextType(textType)
        }

        // Runs on every construction. On single-line rows this always inflates the overlay; with
        // the default true the overlay is simply hidden again.
        setRightEnable(isRightEnable)
    }

    /**
     * Runs the action at once when the EditText exists; otherwise it is queued as a one-shot idle
     * handler, added after the one initView registered, so it runs once the EditText has been
     * built.
     */
    private fun setRightElements(action: Action) {
        if (mRightTextView == null) {
            Looper.myQueue().addIdleHandler {
                action.onNext()
                false
            }
        } else {
            action.onNext()
        }
    }

    /**
     * 主要是为了绘制布局的时候只显示一个，所以监听右边的点击事件也在里面
     */
    private fun setRightIcon(rightIcon: Drawable?, size: Int) {

        // A null drawable leaves the current icon unchanged.
        if (rightIcon == null) {
            return
        }
        inflateStubView(R.id.right_icon_layout_stub)
        if (rightImg == null) {
            rightImg = view.findViewById(R.id.right_icon)
        }
        if (rightImg != null) {
            //拿到宽高
            val bitmapDrawable = rightIcon as? BitmapDrawable
            // Bitmap drawables use their bitmap's pixel size; other drawables use their intrinsic
            // size.
            val drawableWidth = bitmapDrawable?.bitmap?.width ?: rightIcon.intrinsicWidth
            val drawHeight = bitmapDrawable?.bitmap?.height ?: rightIcon.intrinsicHeight
            val maxLimit = DensityUtils.dpToPx(context, size)
            val layoutParams = rightImg!!.layoutParams
            // Each side is capped on its own at maxLimit, the value DensityUtils.dpToPx returns
            // for size, so the aspect ratio can change: with maxLimit 57, a 96×48 bitmap is laid
            // out at 57×48.
            layoutParams.height = if (drawHeight >= maxLimit) maxLimit else drawHeight
            layoutParams.width = if (drawableWidth >= maxLimit) maxLimit else drawableWidth
            rightImg!!.layoutParams = layoutParams
            rightImg!!.visibility = View.VISIBLE
            rightImg!!.setImageDrawable(rightIcon)
        }
    }

    /**
     * Unit text, icon and delete icon are all set up before the EditText, since they use only the
     * right_icon_layout stub.
     */
    private fun setRightIconLayout() {
        setRightUnitText(rightUnitText)
        setRightIcon(mRightIcon, mRightSize)
        initDeleteIcon()
    }

    /**
     * 展示安位不显示
     */
    private fun showFakeTextView(isShow: Boolean) {
        // The placeholder is inflated only while the EditText has no text; mRightTextView is
        // normally still null here, so the text check passes and setTextType only records the
        // type.
        if (isShow) {
            //用EditText预估高度
            if (TextUtils.isEmpty(mRightTextView?.text)) {
                setTextType(textType)
                inflateStubView(R.id.fake_right_text_stub)
                mFakeRightTextView = findViewById(R.id.fake_right_text)
                mFakeRightTextView?.visibility = View.VISIBLE
                mFakeRightTextView?.hint = rightHint
            }
        } else {
            // Hiding it is safe to repeat; setRightText calls this on every update.
            mFakeRightTextView?.visibility = View.GONE
        }
    }

    /**
     * 没有完成的输入切换
     * 需要切换时间
     * 获取Hint
     * 然后进行过滤
     */
    private fun toHintMessage(text: String) {
        // Cancels any pending validation, so a run happens only after 800 ms without further
        // changes.
        mHandler.removeMessages(hintMessage)
        val message = Message()
        message.what = hintMessage
        message.data.putString(hintKey, text)
        // Nothing is scheduled when both the text before and the text after the change are empty;
        // clearing "a" to "" still schedules, because the text before is "a".
        if (!TextUtils.isEmpty(beforeChangeText) || !TextUtils.isEmpty(afterChangeText)) {
            mHandler.sendMessageDelayed(message, delayedSearchTime.toLong())
        }
    }

    /**
     * Schedules the delayed validation, then forwards to the text listener and the after-text
     * listener.
     */
    override fun afterTextChanged(s: Editable?) {
        toHintMessage(s.toString())
        mTextListener?.afterTextChanged(s)
        mAfterTextChangedListener?.afterTextChanged(s)
    }

    /**
     * Stores the pre-change text for toHintMessage before forwarding.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeChangeText = s.toString()
        mTextListener?.beforeTextChanged(s, start, count, after)
    }

    /**
     * Stores the post-change text; the listener receives this row and the new text.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        afterChangeText = s.toString()
        mTextListener?.onTextChange(this, s.toString())
    }

    /**
     * clear 只是清除右边输入框的内容
     */
    fun clear() {
        // Clearing the text, dropping focus and hiding the error view together reset the row; the
        // hide also reports success to the verify listener.
        setRightText("")
        setRightText("")
        getEditView().clearFocus()
        showVerifyErrorView(false)
    }

    /**
     * Forces the EditText to exist even on a deferred row; the idle handler registered in initView
     * then skips reinflating, because mRightTextView is already set.
     */
    fun getEditView(): EditText {
        //强制触发展示
        inflateRightTextStub()
        return mRightTextView!!
    }

    fun getErrorText(): String {
        // The order is fixed. Non-empty text that passes getVerify gives "", meaning no error.
        // Otherwise a custom toastText wins, then the generic failure string is used.
        if (!TextUtils.isEmpty(getRightText())) {
            if (getVerify()) {
                return ""
            }
            if (!TextUtils.isEmpty(toastText)) {
                return toastText
            }
            return context.getString(R.string.widget_HxFormEditText_4)
        } else {
            // 用户没有输入
            if (!TextUtils.isEmpty(toastText)) {
                return toastText
            }
            // Example for toastType 0 with no custom text: hint "Enter " and label "Name:" give
            // "Enter Name", because getLeftText strips the colons. With toastType 1 the hint alone
            // is used, or the stored string plus the label when there is no hint.
            if (toastType == 1) {
                return if (!TextUtils.isEmpty(mRightTextView?.hint)) {
                    mRightTextView?.hint.toString()
                } else {
                    context.getString(R.string.widget_HxFormEditText_6) + getLeftText()
                }
            } else if (toastType == 0) {
                //默认空的处理
                return if (!TextUtils.isEmpty(mRightTextView?.hint) && !TextUtils.isEmpty(mLeftTextView.text)) {
                    "${mRightTextView!!.hint}${getLeftText()}"
                } else {
                    ""
                }
            } else {
                return ""
            }
        }
    }

    /**
     * Forces inflation, so the hint comes from the real EditText rather than from rightHint.
     */
    fun getHint(): String {
        inflateRightTextStub()
        return mRightTextView?.hint.toString()
    }

    /**
     *
     * @return the image of the right image
     */
    fun getRightIcon(): ImageView {
        inflateStubView(R.id.right_icon_layout_stub)
        return rightImg!!
    }

    /**
     * Inflates the sub text stub if still present and caches the view.
     */
    fun getSubRightTextView(): TextView {
        inflateStubView(R.id.sub_right_text_stub)
        if (mSubRightTextView == null) {
            mSubRightTextView = view.findViewById(R.id.sub_right_text)
        }
        return mSubRightTextView!!
    }

    /**
     * All three checks default to true and are combined with AND, so each one that is not
     * configured passes.
     */
    fun getVerify(): Boolean {
        var isLogicVerify = true
        var isCusVerify = true
        var isRegex = true
        if (mVerifyType != VerifyType.DEFAULT) {
            isLogicVerify = CommonVerifyTypeFactory.verify(mVerifyType, this)
        }
        if (null != onVerifyCustom) {
            isCusVerify = onVerifyCustom!!.isVerify(this)
        }
        if (!TextUtils.isEmpty(mVerifyRule)) {
            // The rule must match the whole trimmed text, since matches() is used; the pattern is
            // compiled on every call, and an invalid rule throws PatternSyntaxException.
            val matcher = Pattern.compile(mVerifyRule).matcher(getRightText())
            isRegex = matcher.matches()
        }
        return isCusVerify && isLogicVerify && isRegex
    }

    /**
     * Removing before adding ensures this view is registered only once, however many of the
     * attach, inflate and idle paths call this.
     */
    private fun attachTextWatcher() {
        mRightTextView?.removeTextChangedListener(this)
        mRightTextView?.addTextChangedListener(this)
    }

    /**
     * Re-registers the watcher each time the row is attached again, since detaching removes it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachTextWatcher()
    }

    /**
     * Detaching cancels pending validation and click resets, unregisters the watcher and removes
     * the shared delayInitMap entry for this Context, so later rows from that Context no longer
     * inherit deferred loading.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        verifyHelper.onDetachedFromWindow(mContext, this)
        mHandler.removeCallbacksAndMessages(null)
        mRightTextView?.removeTextChangedListener(this)
        //当整个页面销毁之前回来
        if (delayInitMap.containsKey(mContext.hashCode())) {
            delayInitMap.remove(mContext.hashCode())
        }
    }

    /**
     * 视图完成回调
     */
    public override fun onFinishInflate() {
        // Attaching on an idle pass lets a deferred EditText exist first; if it is still null, the
        // call does nothing and onAttachedToWindow covers it.
        super.onFinishInflate()
        //触发加时隙加载
        Looper.myQueue().addIdleHandler {
            //已经回收了就不触发了
            attachTextWatcher()
            false
        }
    }

    //状态恢复
    public override fun onRestoreInstanceState(state: Parcelable) {
        // Expects the Bundle produced by onSaveInstanceState.
        val bundle: Bundle = state as Bundle
        val superState = bundle.getParcelable<Parcelable>(SAVE_SUPER_DATA)
        val rightText = bundle.getString(DATA_RIGHT_TEXT, "")
        super.onRestoreInstanceState(superState)
        // The text is restored on an idle pass, so it lands after a deferred EditText is built and
        // goes through setRightText's masking and delete-icon logic.
        Looper.myQueue().addIdleHandler {
            setRightText(rightText)
            false
        }
    }

    //状态保存
    public override fun onSaveInstanceState(): Parcelable? {
        // The super state and the current text are wrapped in one Bundle under the companion keys.
        val bundle = Bundle()

        bundle.putParcelable(SAVE_SUPER_DATA, super.onSaveInstanceState())
        // Before the EditText exists this stores the string "null", because toString is called on
        // a null text.
        bundle.putString(DATA_RIGHT_TEXT, mRightTextView?.text.toString())
        return bundle
    }

    /**
     * 修改过滤器
     */
    fun setEditFilters(lengthFilter: InputFilter) {
        // The filter is kept even if the EditText does not exist yet, and applied once it does.
        inputFilters.add(lengthFilter)
        setRightElements(object : Action {
            override fun onNext() {
                mRightTextView?.filters = inputFilters.toTypedArray()
            }
        })
    }

    /**
     * Null or empty input becomes "".
     */
    fun setLeftText(leftText: String?) {
        var text = leftText
        if (TextUtils.isEmpty(leftText)) {
            text = ""
        }
        mLeftTextView.text = text
    }

    /**
     * 上下距离过小的样式隐藏底部分割线
     *
     * @param isShow
     */
    fun setLineVisibale(isShow: Boolean) {
        // Also records the state in showBottomLine.
        showBottomLine = isShow
        if (isShow) {
            mLineView.visibility = View.VISIBLE
        } else {
            mLineView.visibility = View.GONE
        }
    }

    /**
     * must lines = 1
     * 只能在单行的情况使用该点击事件 专门用于列表的模式
     * 1.右边点击bg 有提示图标
     * 2.左边右边都能触发点击
     * 3.可以控制点击事件的开启与关闭 ，两边同时操作
     */
    fun setOnItemClickListener(listener: OnClickListener?) {
        // Single-line only. Because setOnClickListener delegates here, calling it on a multi-line
        // row throws as well.
        if (mLines != 1) throw IllegalArgumentException("this function must used by lines = 1 ,")
        setRightElements(object : Action {
            override fun onNext() {
                // The click background is hidden only when the listener is removed on an editable
                // (type 0) row; read-only types keep it visible.
                mRightClickBg?.visibility = if (listener == null && textType == 0) View.GONE else View.VISIBLE
                if (listener == null) {
                    mRightClickBg?.setOnClickListener(null)
                    mLeftParent.setOnClickListener(null)
                } else {
                    // Both the right background and the label area route through itemClickAction
                    // for the debounce and the required-field check.
                    mRightClickBg?.setOnClickListener { itemClickAction(listener) }
                    //左边的左点击事件
                    mLeftParent.setOnClickListener { itemClickAction(listener) }
                }
            }
        })
    }

    /**
     * Sets only the right background's listener and leaves the label area untouched.
     */
    fun setOnRightClickListener(listener: View.OnClickListener?) {
        if (mLines != 1) throw IllegalArgumentException("this function must used by lines = 1 ,")
        setRightElements(object : Action {
            override fun onNext() {
                if (listener == null) {
                    mRightClickBg?.setOnClickListener(null)
                } else {
                    mRightClickBg?.setOnClickListener { itemClickAction(listener) }
                }
            }
        })
    }

    /**
     * 右边图标区域的点击事件
     */
    fun setOnRightIconClickListener(listener: View.OnClickListener?) {
        // Inflates the icon area if needed; the listener covers the whole right_icon_layout, not
        // only the image.
        inflateStubView(R.id.right_icon_layout_stub)
        view.findViewById<View>(R.id.right_icon_layout).setOnClickListener(listener)
    }

    /**
     * 设置右边输入框的内容
     */
    fun setRightText(rightText: String?) {

        // Null becomes "". Example: with isPhoneNum, the stored and shown value is whatever
        // UiUtils.maskPhoneNumber returns for the input.
        this.rightText = rightText?.let { if (isPhoneNum) UiUtils.maskPhoneNumber(rightText) else rightText } ?: ""
        // The delete icon is updated at once, even when the EditText is still deferred.
        if (deleteImg != null) {
            if (!TextUtils.isEmpty(this.rightText) && isShowRightDeleteIcon) {
                deleteImg!!.visibility = View.VISIBLE
            } else {
                deleteImg!!.visibility = View.GONE
            }
        }
        // Setting the EditText text fires this view's TextWatcher callbacks when the watcher is
        // attached, which schedules a validation.
        setRightElements(object : Action {
            override fun onNext() {
                showFakeTextView(false)
                mRightTextView?.setText(this@HxFormEditText.rightText)
            }
        })
    }

    /**
     * rightHint is updated at once, so a placeholder created later and enableChange both use the
     * new hint.
     */
    fun setRightTextHint(s: String) {
        rightHint = s
        setRightElements(object : Action {
            override fun onNext() {
                mRightTextView?.hint = s
            }
        })
    }

    /**
     * 设置右边的单位
     */
    fun setRightUnitText(rightUnitText: String) {
        // The icon stub is inflated only for non-empty unit text; with empty text an existing unit
        // view is hidden.
        if (rightUnitText.length != 0) {
            inflateStubView(R.id.right_icon_layout_stub)
            if (mRightUtilTextView == null) {
                mRightUtilTextView = view.findViewById(R.id.right_unit_text)
            }
            mRightUtilTextView?.text = rightUnitText
        }
        mRightUtilTextView?.visibility = if (rightUnitText.length != 0) View.VISIBLE else View.GONE
    }

    /**
     * text type 是 data ，textView
     * 整个都可以复用，并且点击事件会触发外层的点击事件 区别于item enable
     */
    fun setTextType(textType: Int) {
        // textType is stored even for values other than 0, 1 and 2, which change nothing else.
        this.textType = textType
        when (textType) {
            //type 0 普通输入 , 使用空白默认 , 并且输入框 和text 可以操作
            0 -> {
                if (TextUtils.isEmpty(rightHint)) {
                    rightHint = context.getString(R.string.widget_HxFormEditText_1)
                    mRightTextView?.hint = rightHint
                }
                // Type 0 re-enables focus and editing, undoing types 1 and 2.
                mRightTextView?.isFocusable = true
                mRightTextView?.isFocusableInTouchMode = true
                mRightTextView?.isEnabled = true
                mRightTextView?.isSingleLine = singleLine
            }

            //type 1 时间输入样式
            1 -> {
                if (TextUtils.isEmpty(rightHint)) {
                    rightHint = context.getString(R.string.widget_HxFormEditText_2)
                    mRightTextView?.hint = rightHint
                }
                // Types 1 and 2 turn the EditText into a display, so taps reach the click
                // background shown below.
                mRightTextView?.isFocusable = false
                mRightTextView?.isFocusableInTouchMode = false
                mRightTextView?.isEnabled = false
                mRightClickBg?.visibility = View.VISIBLE
                mRightTextView?.isSingleLine = singleLine
                mRightTextView?.ellipsize = if (singleLine) TextUtils.TruncateAt.END else null
            }

            //type 2 地区步骤
            2 -> {
                if (TextUtils.isEmpty(rightHint)) {
                    rightHint = context.getString(R.string.widget_HxFormEditText_3)
                    mRightTextView?.hint = rightHint
                }

                mRightTextView?.isFocusable = false
                mRightTextView?.isFocusableInTouchMode = false
                mRightTextView?.isEnabled = false
                mRightClickBg?.visibility = View.VISIBLE

                mRightTextView?.isSingleLine = singleLine

                // Type 2 styling applies only once sub text exists, so setSubRightText calls
                // setTextType again after setting it.
                if (!TextUtils.isEmpty(mSubRightTextView?.text)) {
                    mRightTextView?.ellipsize = if (singleLine) TextUtils.TruncateAt.END else null
                    //副标题的字体样式
                    mRightTextView?.textSize = 12f
                    mSubRightTextView?.visibility = View.VISIBLE
                    val baseView = view.findViewById<View>(R.id.text_bg)
                    baseView.setPadding(0, UiUtils.dpToPxByContext(mContext, 6f).toInt(), 0, UiUtils.dpToPxByContext(mContext, 6f).toInt())
                }
            }
        }
    }

    /**
     * 现在全局可以单独手工设置校验错误
     */
    fun setVerifyTextView(text: String) {
        // The error view is shown with this text directly, without changing verifySuccess or
        // calling the verify listener.
        if (mVerifyTextView == null) {
            inflateStubView(R.id.verify_text_stub)
            mVerifyTextView = view.findViewById(R.id.verify_text)
        }
        mVerifyTextView?.visibility = View.VISIBLE
        // Also becomes the custom error message, so later getErrorText calls return it.
        toastText = text
        mVerifyTextView?.text = text
    }

    /**
     * 星号
     */
    fun showStar(isShow: Boolean) {
        // Inflates the star stub even when hiding.
        showStart = isShow
        if (mStartView == null) {
            inflateStubView(R.id.star_stub)
            mStartView = view.findViewById(R.id.start)
        }
        mStartView?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * The message hides after 1800 ms, and hiding also sets verifySuccess to true and notifies the
     * listener with true.
     */
    fun showToast(text: String) {
        showVerifyErrorView(true, text)
        mHandler.postDelayed({ showVerifyErrorView(false) }, 1800L)
    }

    /**
     * Hiding resets verifySuccess and reports true; showing sets it false, reports false and uses
     * the generic stored string when the reason is empty.
     */
    @JvmOverloads
    fun showVerifyErrorView(isShow: Boolean, reason: String = "") {
        if (!isShow) {
            mVerifyTextView?.visibility = View.GONE
            verifySuccess = true
            mVerifyListener?.onVerifyChange(true)
        } else {
            if (mVerifyTextView == null) {
                inflateStubView(R.id.verify_text_stub)
                mVerifyTextView = view.findViewById(R.id.verify_text)
            }
            mVerifyTextView?.visibility = View.VISIBLE
            verifySuccess = false
            mVerifyTextView?.text = if (TextUtils.isEmpty(reason)) context.getString(R.string.widget_HxFormEditText_4) else reason
            mVerifyListener?.onVerifyChange(false)
        }
    }

    /*
    校验是否通过，可以让外部再进行一次校验
     */
    fun verify(): Boolean {
        // An empty trimmed text skips getVerify entirely.
        val isVerifySuccess = when {
            getRightText().isEmpty() -> {
                // Required is isNotEmpty when set, otherwise showStart. Example: isNotEmpty null
                // with the star shown makes empty text fail; notEmpty(false) lets it pass even
                // with a star.
                !(isNotEmpty ?: showStart)
            }
            else -> {
                getVerify()
            }
        }
        // getErrorText is evaluated even on success, but showing false hides the view and ignores
        // the reason.
        showVerifyErrorView(!isVerifySuccess, getErrorText())
        return isVerifySuccess
    }

    /**
     * Resolves the drawable with no theme and caps it at maxDp.
     */
    fun setRightIcon(resourceId: Int, maxDp: Int) {
        setRightIcon(ResourcesCompat.getDrawable(context.resources, resourceId, null), maxDp)
    }

    /**
     * Uses the 19 dp cap, the same as the attribute default.
     */
    fun setRightIcon(resourceId: Int) {
        setRightIcon(ResourcesCompat.getDrawable(context.resources, resourceId, null), 19)
    }

    /**
     * recyclerView 高度自适应
     */
    private fun adaptiveRecyclerViewHeight(number: Int) {
        // Replaces the list's layout manager with one that measures at most number rows.
        val context = context
        mRecyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
                val itemCount = state.itemCount
                // With no items the default measuring is used.
                if (itemCount > 0) {
                    var realCount = itemCount
                    //超过 number 条时只显示 number 行
                    if (itemCount > number) {
                        realCount = number
                    }
                    var maxWidth = 0
                    var viewHeight = 0
                    for (i in 0 until realCount) {
                        //返回第一个创建的测量高度和宽度
                        val view = recycler.getViewForPosition(0)
                        measureChild(view, widthSpec, heightSpec)
                        val width = View.MeasureSpec.getSize(widthSpec)
                        val height = view.measuredHeight
                        if (maxWidth <= width) {
                            maxWidth = width
                        }
                        viewHeight += height
                    }
                    setMeasuredDimension(maxWidth, viewHeight)
                } else {
                    super.onMeasure(recycler, state, widthSpec, heightSpec)
                }
            }
        }
    }

    /**
     * 组件内部用来侦听每一个子类的点击事件
     *
     * @param listener 暴露给组件外部的侦听
     */
    private fun itemClickAction(listener: View.OnClickListener?) {
        //是不可点击的
        if (!isClick) {
            // A second tap within 50 ms finds isClick set and is dropped.
            isClick = true
            //判断是否为空
            if (EditRequire.checkEmpty(this)) {
                // When EditRequire.checkEmpty returns true, the listener is skipped and the flag
                // still clears after 50 ms.
                mHandler.postDelayed({ isClick = false }, 50L)
                return
            }
            listener?.onClick(this)
        }
        // Posted on every call, including dropped taps, so the flag clears 50 ms after the latest
        // one.
        mHandler.postDelayed({ isClick = false }, 50L)
    }

    /*
    被监听者
     */
    fun canEmptyRequire(editText: HxFormEditText) {
        // Registration order is (editText, this) here but (this, editText) in require.
        EditInputOneOnly.put(editText, this)
    }

    fun getBottomLine(): View {
        return mLineView
    }

    fun getInputFilters(): ArrayList<InputFilter> {
        return inputFilters
    }

    fun getItemEnable(): Boolean {
        return isItemEnable
    }

    /**
     * Strips both ASCII ":" and full-width "：", so "Name：" becomes "Name".
     */
    fun getLeftText(): String {
        val name = mLeftTextView.text.toString()
        return name.replace(":", "").replace("：", "")
    }

    fun getRightEnable(): Boolean {
        return isRightEnable
    }

    /**
     * The live text is trimmed; before inflation the stored value is returned untrimmed.
     */
    fun getRightText(): String {
        return if (mRightTextView != null) {
            mRightTextView?.text.toString().trim()
        } else rightText
    }

    fun getShowStar(): Boolean {
        return showStart
    }

    fun getVerifyStatus(): Boolean {
        return verifySuccess
    }

    /*
    编辑模式下的语音按钮
     */
    fun getVoiceView(): VoiceView {
        return mVoiceView
    }

    /**
     * Reflects what is on screen, unlike getShowStar, which returns the flag.
     */
    fun hasStar(): Boolean {
        return mStartView != null && mStartView!!.visibility == View.VISIBLE
    }

    /**
     * 可以设置不是必填项目
     * not empty
     * Note: the isNotEmpty priority is high , it will change the showStar priority
     *
     * @param isNotEmpty
     */
    fun notEmpty(isNotEmpty: Boolean?) {
        // A non-null value overrides showStart in verify; null restores the fallback to showStart.
        this.isNotEmpty = isNotEmpty
    }

    /*
    监听者
     */
    fun require(editText: HxFormEditText) {
        // Passes this row and the given row to EditRequire.put.
        EditRequire.put(this, editText)
    }

    fun setErrorText(text: String) {
        toastText = text
    }

    /**
     * 请参阅
     * [InputTypeFactory.toAndroidInputType]
     */
    fun setInputType(type: Int) {
        // Expects an Android inputType value, such as the result of
        // InputTypeFactory.toAndroidInputType.
        setRightElements(object : Action {
            override fun onNext() {
                mRightTextView?.inputType = type
            }
        })
    }

    fun setItemEnable(itemEnable: Boolean) {
        enableChange(itemEnable, 0)
    }

    fun setLeftShow(show: Boolean) {
        mLeftParent.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setLineViewColor(color: Int) {
        mLineView.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    fun setOnAfterTextChangedListener(l: OnAfterTextChangedListener) {
        mAfterTextChangedListener = l
    }

    /**
     * 只能在单行的情况下使用，多行会抛出异常
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Routed to setOnItemClickListener, so a multi-line row throws IllegalArgumentException.
        setOnItemClickListener(listener)
    }

    fun setRightEnable(rightEnable: Boolean) {
        enableChange(rightEnable, 1)
    }

    fun setRightTextColor(color: Int) {
        setRightElements(object : Action {
            override fun onNext() {
                mRightTextView?.setTextColor(ContextCompat.getColor(context, color))
            }
        })
    }

    /**
     * Inflates the sub text inside the deferred action, then reapplies setTextType so type 2 picks
     * up the new text.
     */
    fun setSubRightText(ss: String) {
        setRightElements(object : Action {
            override fun onNext() {
                if (mSubRightTextView == null) {
                    inflateStubView(R.id.sub_right_text_stub)
                    mSubRightTextView = view.findViewById(R.id.sub_right_text)
                }
                mSubRightTextView?.text = ss
                setTextType(textType)
            }
        })
    }

    fun setTextChangeListener(listener: OnTextChangeListener) {
        mTextListener = listener
    }

    fun setToastText(text: String) {
        toastText = text
    }

    /**
     * Changes only the stored status; the error view and the listener are left as they are.
     */
    fun setVerify(isSuccess: Boolean) {
        verifySuccess = isSuccess
    }

    fun setVerifyChangeListener(listener: OnVerifyChangeListener) {
        mVerifyListener = listener
    }

    /**
     * 自定义校验处理
     *
     * @param listener
     */
    fun setVerifyCus(listener: OnVerifyCustom) {
        onVerifyCustom = listener
    }

    /**
     * 设置正则表达式
     *
     * @param rule
     */
    fun setVerifyRule(rule: String) {
        mVerifyRule = rule
    }

    fun setVerifyType(verifyType: Int) {
        mVerifyType = verifyType
    }

    interface OnVerifyChangeListener {
        /**
         * verify change
         *
         * @param ok true verify success
         */
        fun onVerifyChange(ok: Boolean)
    }


    interface OnTextChangeListener {
        /**
         * after text change
         *
         * @param s
         */
        fun afterTextChanged(s: Editable?)

        /**
         * before text change
         *
         * @param s
         * @param start
         * @param count
         * @param after
         */
        fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)

        /**
         * text change
         *
         * @param editText
         * @param changedText
         */
        fun onTextChange(editText: HxFormEditText, changedText: String)
    }

    interface Action {
        fun onNext()
    }

    /**
     * 自定义罗辑校验监听
     * 1.自定义处理监听
     * 2.正则监听
     * 3.内置类型监听
     */
    interface OnVerifyCustom {
        /**
         * 外部自定义校验，相当于和内部的正则表达式联合，可以进行扩展判断
         */
        fun isVerify(hxFormEditText: HxFormEditText): Boolean
    }

    interface OnAfterTextChangedListener {
        /**
         * after text change
         *
         * @param s
         */
        fun afterTextChanged(s: Editable?)
    }

    companion object {
        /**
         * Shared by all rows and keyed by Context.hashCode; delayInitCheck writes true for
         * following rows and onDetachedFromWindow removes the key.
         */
        private val delayInitMap = HashMap<Int, Boolean>()

        /**
         * 废弃掉，用 isVerifySuccess 代替
         *
         *
         * 用来判断表单的输入是否是合法的
         *
         * @param et 同时判断多个表单的内容
         */
        @Deprecated("instead of using isVerifySuccess()")
        fun validEdit(vararg et: HxFormEditText): String {
            // Returns the first non-empty error message and calls getErrorText twice for it; "ok"
            // means every row passed. It does not update the error views.
            for (editText in et) {
                if (!TextUtils.isEmpty(editText.getErrorText())) {
                    return editText.getErrorText()
                }
            }
            return "ok"
        }

        /**
         * 批量校验，每一个都会执行 verify，返回是否全部通过
         */
        fun verifyEdit(vararg et: HxFormEditText): Boolean {
            // verify runs on every row even after a failure, so every error view is updated; the
            // result is the AND of all rows.
            var isSuccess = true
            for (editText in et) {
                val verify = editText.verify()
                if (isSuccess) {
                    isSuccess = verify
                }
            }
            return isSuccess
        }

        /**
         * 用来批量判断是否合法，主动触发所有的判定逻辑，自动动态处理错误提示
         * 支持 fragment和activity的调用
         * if (!isVerify(f)) {
         * return
         * }
         *
         * @param context
         * @param tolerateEmpty true 部分模块并不使用 `canEmptyRequire(editText) `接口做判定，所以需要兼容性调用
         * 主要判断 canEmptyRequire(e) 或者 require(e) 是否都正常调用
         * @return
         */
        @JvmOverloads
        fun isVerifySuccess(context: Context, tolerateEmpty: Boolean = false): Boolean {
            // Delegates to VerifyHelper.verify with the Context and tolerateEmpty.
            return VerifyHelper.verify(context, tolerateEmpty)
        }

        /**
         * @param f
         * @param tolerateEmpty
         * @return
         */
        @JvmOverloads
        fun isVerifySuccess(f: Fragment, tolerateEmpty: Boolean = false): Boolean {
            return VerifyHelper.verify(f, tolerateEmpty)
        }

        /**
         * 多个输入框之间只能输入其中一个
         *
         * @param editTexts
         */
        fun inputOneOnly(vararg editTexts: HxFormEditText) {
            // Passes all rows to EditInputOneOnly.putAll in one call.
            EditInputOneOnly.putAll(*editTexts)
        }

        /**
         * 这个方法只是在传递热键属性的时候才去使用
         * 传递热键的时候 会给文字加上\n 或者 \r
         * 所以上报之前需要处理
         * 外部当然也可以处理
         */
        fun removeEmptyChar(text: String): String {
            // Example: "a b\r\n" becomes "ab"; tabs and other whitespace are kept.
            return text.replace("\n", "").replace("\r", "").replace(" ", "")
        }

        /**
         * Reads widthPixels from the default display's metrics through WindowManager.
         */
        fun getScreenWidth(context: Context): Int {
            var size = 0
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(outMetrics)
            size = outMetrics.widthPixels
            return size
        }

        /**
         * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; changing them
         * breaks restoring state that was already saved.
         */
        val SAVE_SUPER_DATA = "super_data"
        val DATA_RIGHT_TEXT = "bundle_right_text"
    }
}
