/*
 * A collapsible form section. This LinearLayout inflates a header row as its first child and
 * treats a ViewGroup second child as content that can fold away. The header row holds the title,
 * an optional red star, the subtitle, a state badge, the "more" text and an arrow button. A header
 * click, setChecked or hideContentInFirst changes isHide and calls hideAllChild or showAllChild.
 * Those calls either switch the content's visibility or, with animation on, run a 500 ms
 * ValueAnimator on its layout height. One-shot global layout listeners save measured heights into
 * mHight, which later expansions grow back to, and first records whether any height has been seen
 * yet.
 */
package com.ixroro.business.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixroro.business.widget.databinding.WidgetFormFlexibleLayoutBinding

class HxFormFlexibleLayout : LinearLayout {
    /**
     * The header click reads this to choose between expanding and collapsing, then inverts it;
     * setChecked and hideContentInFirst overwrite it.
     */
    private var isHide: Boolean = false//true隐藏、false展示
    /**
     * Target height for animated expansion. It stays 0 until a layout pass sees a positive content
     * height; until then show animates from 0 to 0 and ends on WRAP_CONTENT.
     */
    private var mHight: Int = 0//初始高度
    /**
     * Content group at child index 1. checkChild looks it up again before each add, hide and show,
     * and it is null when no ViewGroup is there.
     */
    private var childView: ViewGroup? = null
    private var isShowArrow: Boolean = false//在title右边展示箭头按钮
    private var isShowStar: Boolean = false//在title左边展示红色的*
    private lateinit var binding: WidgetFormFlexibleLayoutBinding
    private var titleText: String = ""
    private var subText: String = ""
    private var subTitleTextColor = 0
    private var titleTextColor = 0
    private var themeType = 1
    private var isShowAnim = true//是否展开时显示动画
    private var arrowIcon: Drawable? = null

    constructor(context: Context?) : super(context) {
        initView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    /**
     * 获取“更多”按钮
     */
    fun getRightMoreText(): TextView {
        return binding.flexMore
    }

    /**
     * “更多”按钮点击事件
     */
    fun onMoreClickListener(l: OnClickListener) {
        binding.flexMore.setOnClickListener(l)
    }

    fun setArrowIcon(icon: Int) {
    }

    fun setSubTitleText(text: String?) {
        binding.flexSub.text = text
    }

    fun setTitleText(title: String) {
        binding.flexTitle.text = title
    }

    /**
     * Sends single-argument addView calls into the content group. It then waits for the next
     * layout to store the group's height in mHight and clear first, so a later collapse starts
     * from a known size.
     */
    override fun addView(child: View) {
        checkChild()
        // Without a content group (as for the header while it is inflated) the child goes here.
        if (childView == null) return super.addView(child)
        childView!!.addView(child)
        childView!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                childView!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (childView!!.height > 0) {
                    mHight = childView!!.height
                    first = false
                }
            }
        })
    }

    /**
     * 初始界面隐藏内容
     */
    fun hideContentInFirst() {
        isHide = true
        binding.flexBtn.setBackgroundColor(ContextCompat.getColor(context, R.color.widget_transparent))
        binding.flexBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.widget_gray_down_arrow))
        hideAllChildInFirst()
    }

    /**
     * Sets the fold state directly: false expands and true collapses. It does not compare with the
     * current isHide, so passing the same value again reruns the hide or show path.
     */
    fun setChecked(isHide: Boolean) {
        binding.flexBtn.setBackgroundColor(ContextCompat.getColor(context, R.color.widget_transparent))
        if (!isHide) {
            //展开
            showAllChild()
            binding.flexBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.widget_gray_up_arrow))
        } else {
            //关闭
            hideAllChild()
            binding.flexBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.widget_gray_down_arrow))
        }
        this.isHide = isHide
    }

    /**
     * Only two exact state codes show the badge, each with its own fill, text color and label; any
     * other string hides it.
     */
    fun setState(state: String) {
        val background = binding.stateBtn.background
        // The badge background must be a GradientDrawable, otherwise this cast throws
        // ClassCastException.
        val drawable = background as GradientDrawable
        if (TextUtils.equals("12781001", state)) {
            drawable.setColor(Color.parseColor("#D6EBFE"))
            binding.stateBtn.setTextColor(resources.getColor(R.color.widget_main_color))
            binding.stateBtn.text = context.getString(R.string.widget_HxFormFlexibleLayout_1)
            binding.stateBtn.visibility = VISIBLE
        } else if (TextUtils.equals("12781002", state)) {
            drawable.setColor(Color.parseColor("#E7E7E7"))
            binding.stateBtn.setTextColor(Color.parseColor("#9B9B9B"))
            binding.stateBtn.text = context.getString(R.string.widget_HxFormFlexibleLayout_2)
            binding.stateBtn.visibility = VISIBLE
        } else {
            binding.stateBtn.visibility = View.GONE
        }
    }

    fun showArrow(isShowArrow: Boolean) {
        this.isShowArrow = isShowArrow
        checkIsShowArrow()
    }

    fun showStar(isShowStar: Boolean) {
        this.isShowStar = isShowStar
        setShowStar()
    }

    private fun initView(attrs: AttributeSet?) {
        // The header is inflated in the constructor, before any XML children are added, so it
        // comes ahead of them and checkChild can take index 1 as the content.
        binding = WidgetFormFlexibleLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // Header click toggle. Clicks only arrive while the header is enabled, which
        // checkIsShowArrow and the animation listener control.
        binding.rlTop.setOnClickListener {
            binding.flexBtn.setBackgroundColor(ContextCompat.getColor(context, R.color.widget_transparent))
            if (isHide) {
                showAllChild()
                binding.flexBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.widget_gray_up_arrow))
            } else {
                hideAllChild()
                binding.flexBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.widget_gray_down_arrow))
            }
            isHide = !isHide
        }
        // Attribute defaults are an empty title and subtitle, theme 1, no arrow, no star and
        // animation on, with both text colors from widget_font_black_title. The TypedArray is
        // recycled once read.
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.HxFormFlexibleLayout)
        if (obtainStyledAttributes.getString(R.styleable.HxFormFlexibleLayout_widget_title_text) != null) {
            titleText = obtainStyledAttributes.getString(R.styleable.HxFormFlexibleLayout_widget_title_text)!!
        }
        if (obtainStyledAttributes.getString(R.styleable.HxFormFlexibleLayout_widget_sub_text) != null) {
            subText = obtainStyledAttributes.getString(R.styleable.HxFormFlexibleLayout_widget_sub_text)!!
        }
        themeType = obtainStyledAttributes.getInt(R.styleable.HxFormFlexibleLayout_widget_theme_type, 1)
        isShowArrow = obtainStyledAttributes.getBoolean(R.styleable.HxFormFlexibleLayout_widget_show_arrow, false)
        isShowStar = obtainStyledAttributes.getBoolean(R.styleable.HxFormFlexibleLayout_widget_show_star, false)
        isShowAnim = obtainStyledAttributes.getBoolean(R.styleable.HxFormFlexibleLayout_widget_show_anim, true)
        arrowIcon = obtainStyledAttributes.getDrawable(R.styleable.HxFormFlexibleLayout_widget_arrow_icon_drawable)
        titleTextColor = obtainStyledAttributes.getColor(R.styleable.HxFormFlexibleLayout_widget_title_text_color, ContextCompat.getColor(context, R.color.widget_font_black_title))
        subTitleTextColor = obtainStyledAttributes.getColor(R.styleable.HxFormFlexibleLayout_widget_sub_title_text_color, ContextCompat.getColor(context, R.color.widget_font_black_title))
        obtainStyledAttributes.recycle()
        binding.flexTitle.text = titleText
        binding.flexTitle.setTextColor(titleTextColor)
        setShowStar()
        binding.flexSub.text = subText
        binding.flexSub.setTextColor(subTitleTextColor)
        // Theme 1 gives a gray header without the divider, 2 a white header with the divider, and
        // 3 adds the visible "more" text. Any other value keeps the inflated layout's defaults.
        when (themeType) {
            1 -> {
                binding.rlTop.setBackgroundColor(ContextCompat.getColor(context, R.color.widget_bg_gray))
                binding.line.visibility = GONE
            }
            2 -> {
                binding.rlTop.setBackgroundColor(ContextCompat.getColor(context, R.color.widget_white))
                binding.line.visibility = VISIBLE
            }
            3 -> {
                binding.rlTop.setBackgroundColor(ContextCompat.getColor(context, R.color.widget_white))
                binding.line.visibility = VISIBLE
                binding.flexMore.visibility = VISIBLE
            }
        }
        checkIsShowArrow()
    }

    /**
     * Ties header clickability to the arrow: without the arrow the button is gone and the header
     * is disabled, so the user cannot toggle the content.
     */
    private fun checkIsShowArrow() {
        if (isShowArrow) {
            binding.flexBtn.visibility = VISIBLE
            binding.rlTop.isEnabled = true
        } else {
            binding.flexBtn.visibility = View.GONE
            binding.rlTop.isEnabled = false
        }
    }

    private fun setShowStar() {
        if (isShowStar) {
            binding.star.visibility = VISIBLE
        } else {
            binding.star.visibility = View.GONE
        }
    }

    /**
     * When the arrow is shown, exactly two direct children must be present: index 0 is the
     * inflated header and index 1 is the collapsible content. Any other count throws
     * IllegalAccessException, and a non-ViewGroup at index 1 throws ClassCastException. Without
     * the arrow, a ViewGroup at index 1 is the content when there is one.
     */
    private fun checkChild() {
        val childAt = childCount
        if (isShowArrow) {
            if (childAt != 2) {
                throw IllegalAccessException(context.getString(R.string.widget_HxFormFlexibleLayout_3))
            } else {
                childView = getChildAt(1) as ViewGroup
            }
        } else {
            // getChildAt returns null when index 1 is out of range, so with fewer than two
            // children childView becomes null.
            childView = getChildAt(1) as? ViewGroup
        }
    }

    private fun hideAllChild() {
        checkChild()
        if (isShowAnim) {
            // Captured now so the listener below acts on whether a height was known at call time,
            // even if another listener clears first before it runs.
            val collapseOnLayout = first
            // Once a height is known, the collapse starts at once from the current height. If the
            // content measures 0 but stays visible, it starts from mHight instead, e.g. height 0
            // with mHight 240 animates 240 to 0.
            if (!first) {
                if (childView!!.height > 0) {
                    dismiss(childView!!, childView!!.height)
                } else {
                    dismiss(childView!!, mHight)
                }
            }
            // This listener refreshes mHight on the next layout with a positive height. It
            // performs the deferred first collapse only when no height was known at call time.
            childView!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    childView!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (childView!!.height > 0) {
                        mHight = childView!!.height
                        //第一次进来要关闭
                        if (collapseOnLayout) {
                            dismiss(childView!!, mHight)
                            first = false
                        }
                    }
                }

            })
        } else {
            // Without animation the content just leaves the layout; mHight and first are left as
            // they are.
            childView!!.visibility = View.GONE
        }

    }

    /**
     * True until a layout pass has seen a positive content height. While true, hideAllChild waits
     * for the next layout before collapsing instead of animating from an unknown size.
     */
    private var first = true

    /**
     * With isShowAnim, the content collapses on the next layout without animation. It stays
     * visible with height 0 after its measured height is saved in mHight, so a later show can grow
     * it from 0 to that height.
     */
    private fun hideAllChildInFirst() {
        checkChild()
        if (isShowAnim) {
            childView!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    childView!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (childView!!.height > 0) {
                        mHight = childView!!.height
                        //第一次进来要关闭
                        if (isHide) {
                            childView!!.layoutParams.height = 0
                            // Assigning the params again requests a new layout, which applies the
                            // height of 0.
                            childView!!.layoutParams = childView!!.layoutParams
                            first = false
                        }
                    }
                }

            })
        } else {
            childView!!.visibility = View.GONE
        }
    }

    /**
     * Animated expansion grows the content from 0 to mHight. For example, mHight 300 moves the
     * height from 0 to 300 over 500 ms, and then the end listener switches back to WRAP_CONTENT.
     */
    private fun showAllChild() {
        checkChild()
        if (isShowAnim) {
            show(childView, mHight)
        } else {
            childView!!.visibility = View.VISIBLE
        }
    }

    private fun dismiss(v: View?, h: Int) {
        v?.apply {
            val animator = ValueAnimator.ofInt(h, 0)
            animator.duration = 500
            animator.addUpdateListener {
                val value = it.animatedValue as Int
                // Setting GONE at 0 is needed because the end listener restores WRAP_CONTENT;
                // without it, the content would reappear at full size right after collapsing.
                if (value == 0) {
                    v.visibility = View.GONE
                }
                // 改变布局高度
                val layoutParams = v.layoutParams
                layoutParams.height = value
                v.layoutParams = layoutParams
            }
            addListener(animator)
            animator.start()
        }

    }

    private fun show(v: View?, h: Int) {
        v?.apply {
            // Set visible first, since a collapse that reached 0 left the view GONE.
            v.visibility = View.VISIBLE
            val animator = ValueAnimator.ofInt(0, h)
            animator.duration = 500
            animator.addUpdateListener {
                val value = it.animatedValue as Int
                // 改变布局高度
                val layoutParams = v.layoutParams
                layoutParams.height = value
                v.layoutParams = layoutParams
            }
            addListener(animator)
            animator.start()
        }

    }

    /**
     * Start and end handling shared by both directions. Header clicks stay disabled for the whole
     * run so a second toggle cannot start partway through. At the end, WRAP_CONTENT replaces the
     * fixed pixel height so later content changes resize the group.
     */
    private fun addListener(animator: ValueAnimator) {
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // Animator.cancel also delivers onAnimationEnd, so a cancelled run still reaches this
            // code and re-enables the header.
            override fun onAnimationEnd(animation: Animator) {
                // Both measure specs are 0, which is MeasureSpec.UNSPECIFIED with size 0.
                childView!!.measure(0, 0)
                val layoutParams = childView!!.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                childView!!.layoutParams = layoutParams
                binding.rlTop.isEnabled = true
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                binding.rlTop.isEnabled = false
            }

        })
    }
}
