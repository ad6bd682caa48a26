package app.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * Returns at once for a null view. The view is made focusable and focused first, and its
     * window token picks the window whose keyboard is hidden.
     */
    public static void hideSoftInput(Context context, View editText) {
        if (null == editText)
            return;

        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * True only when the decor view exists, the input method manager is active and the window has
     * a focused view. Before the decor view is created this is always false.
     */
    public static boolean isSoftInputActive(Activity activity) {
        boolean active = false;
        if (activity.getWindow().peekDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm && imm.isActive() && activity.getWindow().getCurrentFocus() != null) {
                active = true;
            }
        }

        return active;
    }

    /**
     * With a focused view the keyboard is shown or hidden for that view. Without one it falls back
     * to toggleSoftInput with the forced-show flag, or hides it through the window's token.
     */
    public static void toggleKeyboard(Activity activity, boolean show) {
        InputMethodManager imm = (InputMethodManager) activity.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == imm) {
            return;
        }

        if (show) {
            if (activity.getCurrentFocus() != null) {
                imm.showSoftInput(activity.getCurrentFocus(), 0);
            } else {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        } else {
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    public final boolean isKeyboardOpen(Activity activity) {

        int screenHeight = activity.getWindow().getDecorView().getHeight();

        Rect r = new Rect();
        //取得该窗口绘图区域边界  
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // A gap larger than the navigation bar counts as open. For example, a decor height of 1920 and a visible
        // bottom of 1200 give 720, so the result is true.
        int heightDifference = screenHeight - r.bottom;
        int navigationBarHeight = 0;
        int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }

        if (heightDifference <= navigationBarHeight) {
            return false;
        } else {
            return true;
        }
    }

    public static void setAdjustResize(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /***
     * returns true when the configuration reports the hard keyboard as not hidden
     * */
    public static boolean isHardKeyboardHidden(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // HARDKEYBOARDHIDDEN_YES and HARDKEYBOARDHIDDEN_UNDEFINED both give false.
        if (config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            return (true);
        }

        return (false);
    }
}
