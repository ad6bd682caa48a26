/*
 * Holds stateless view helpers: showing, hiding and detecting the soft keyboard through
 * InputMethodManager, reading the screen size in dp, converting between dp, sp and px, masking
 * phone numbers and comparing strings. Most conversions add 0.5f before the result is truncated,
 * which rounds positive values to the nearest whole number instead of cutting off the fraction.
 */
package app.util3

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Describe: ui界面的一些工具方法
 */
object UiUtils {

    /**
     * 关闭键盘事件
     */
    fun hideKeyboard(mEditText: EditText, mContext: Context) {
        val imm = mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    /**
     * 获取屏幕的高度（dp）
     */
    fun getScreenHeight(mContext: Context): Int {
        val wm = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        // Divides pixels by density and truncates; for example, 2340 px at density 3.0 gives 780
        // dp.
        return (outMetrics.heightPixels / outMetrics.density).toInt()
    }

    /**
     * 获取屏幕的宽度（dp）
     */
    fun getScreenWidth(mContext: Context): Int {
        val wm = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return (outMetrics.widthPixels / outMetrics.density).toInt()
    }

    /**
     * 判断键盘是否弹出。
     */
    fun isKeyboardShowing(activity: Activity): Boolean {
        activity.window.peekDecorView() ?: return false
        val imm = activity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Returns true when the input method is active and some view in the window has focus,
        // which approximates a visible keyboard rather than measuring it.
        return imm.isActive && activity.window.currentFocus != null
    }

    /**
     * 弹出键盘事件
     */
    fun showKeyboard(mEditText: EditText, mContext: Context) {
        val imm = mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED)
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * Converting dp to pixel
     */
    fun dpToPx(dp: Float, dm: DisplayMetrics): Float {
        // Returns a Float already offset by 0.5, so the caller must truncate to round; 10 dp at
        // density 2.75 gives 28.0, which truncates to 28.
        return dp * (dm.density) + 0.5f
    }

    fun dpToPxByContext(context: Context, dp: Float): Float {
        return context.resources.displayMetrics.density * dp + 0.5f
    }

    fun maskPhoneNumber(string: String): String {
        // Keeps the first three and last four digits of each eleven-digit run, so 13812345678
        // becomes 138****5678; shorter digit runs are left unchanged.
        return string.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
    }

    /**
     * 两字符串是否相等
     *
     * @param value1 val1
     * @param value2 val2
     * @return 是否相等
     */
    fun isSameText(value1: String, value2: String): Boolean {
        // Both empty gives true and exactly one empty gives false; for these non-null parameters
        // the result therefore equals value1 == value2.
        return TextUtils.isEmpty(value1) && TextUtils.isEmpty(value2) || !TextUtils.isEmpty(value1) &&
                !TextUtils.isEmpty(value2) && value1 == value2
    }

    fun dpToPxRounded(dp: Float, dm: DisplayMetrics): Int {
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, dm))
    }

    fun pxToSp(context: Context, pxVal: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        // For example, 42 px at scaledDensity 3.0 gives 14.5, which truncates to 14 sp.
        return (pxVal / fontScale + 0.5f).toInt()
    }

    fun spToPxFloat(context: Context, spVal: Int): Float {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return spVal * fontScale + 0.5f
    }

    fun spToPx(context: Context, spVal: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spVal * fontScale + 0.5f).toInt()
    }
}
