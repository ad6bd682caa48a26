/*
 * Validates HxFormEditText inputs across a screen. Constructing a helper registers its input in a
 * static LruCache together with its context's hashCode. verify(Context) checks every registered
 * input carrying that hash, while verify(Fragment) walks the fragment's view tree instead. Both
 * first reset the shared static counters, so the statics describe only the latest run and runs
 * must not overlap. onTextChange forwards edits to the linked-input rules, and
 * onDetachedFromWindow unregisters the input from all three caches.
 */
package com.ixroro.business.widget.edittext.verify;

import android.content.Context;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixroro.business.widget.HxFormEditText;
import com.ixroro.business.widget.edittext.EditInputOneOnly;
import com.ixroro.business.widget.edittext.EditRequire;

import java.util.Map;

public class VerifyHelper {

    /**
     * Becomes false once any checked input fails in the current run.
     */
    public static boolean verifySuccess;

    public static int count;//有效的HxFormEditText数量

    public static int total;//包括无效的HxFormEditText数量

    public static String countString;

    public static long time;//校验开始时间

    /**
     * The value is the context hashCode captured when the helper was constructed.
     */
    public static LruCache<HxFormEditText, Integer> lruCache = new LruCache<HxFormEditText, Integer>((int) (Runtime.getRuntime().maxMemory() / 1000));

    public VerifyHelper(HxFormEditText hxFormEditText) {
        lruCache.put(hxFormEditText, hxFormEditText.getContext().hashCode());
    }

    private static void findValidEditText(HxFormEditText hxFormEditText, boolean debug) {
        // total counts every input reached, while count counts only those actually checked; with 5
        // inputs of which 2 are hidden, total is 5 and count is 3.
        total++;
        // debug 为 true 时只校验屏幕上可见的输入框
        if (debug) {
            // isShown also requires every ancestor to be visible and the view to be attached,
            // which is stricter than the visibility test below.
            if (!hxFormEditText.isShown()) {
                return;
            }
        }
        if (hxFormEditText.getVisibility() != View.VISIBLE) {
            return;
        }
        // Inputs disabled on the right side or as a whole are skipped.
        if (!hxFormEditText.getRightEnable() || !hxFormEditText.getItemEnable()) {
            return;
        }
        // verify() runs before the flag test, so every eligible input shows its own result even
        // after an earlier failure.
        boolean verifyFlag = hxFormEditText.verify();
        if (verifySuccess) {
            verifySuccess = verifyFlag;
        }
        count++;
        // Builds a list such as "Name,Phone,".
        countString += hxFormEditText.getLeftText() + ",";
        new StringBuilder().append(hxFormEditText).append(" ").append(hxFormEditText.getLeftText()).append(" ").append(verifyFlag);
    }

    private static void findView(int contextHashCode, boolean debug) {
        Map<HxFormEditText, Integer> snapshot = lruCache.snapshot();
        for (Map.Entry<HxFormEditText, Integer> entry : snapshot.entrySet()) {
            // The stored Integer is unboxed and compared with the int hash.
            if (contextHashCode == entry.getValue()) {
                findValidEditText(entry.getKey(), debug);
            }
        }
        logd();
    }

    private static int getContextCode(Context context) {
        if (context instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            if ((((FragmentActivity) context).getSupportFragmentManager().getFragments() != null) && (((FragmentActivity) context).getSupportFragmentManager().getFragments().size() > 0)) {
                for (Fragment fragment : fragmentActivity.getSupportFragmentManager().getFragments()) {
                    if (fragment.isAdded() && fragment.isVisible() && fragment.getUserVisibleHint()) {
                        return fragment.hashCode();
                    }
                }
            }
            return 0;
        }
        return context.hashCode();
    }

    public static boolean verify(Context context, boolean debug) {
        verifySuccess = true;
        count = 0;
        total = 0;
        countString = "";
        time = System.currentTimeMillis();
        // Only inputs registered with this same context's hash are checked.
        int contextHashCode = context.hashCode();
        findView(contextHashCode, debug);
        return verifySuccess;
    }


    public void onDetachedFromWindow(Context context, HxFormEditText hxFormEditText) {
        EditInputOneOnly.remove(hxFormEditText);
        EditRequire.remove(hxFormEditText);
        removeLruView(hxFormEditText);
    }

    /**
     * Linked-input state is updated before dependent required inputs are re-verified.
     */
    public void onTextChange(HxFormEditText hxFormEditText) {
        //输入框之间关联变化
        EditInputOneOnly.verifyChild(hxFormEditText);
        //必填校验
        EditRequire.check(hxFormEditText);
    }

    /**
     * Recurses into child ViewGroups but does not descend into an HxFormEditText itself.
     */
    private static void findView(View root, boolean debug) {
        if ((root != null) && (root instanceof ViewGroup)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (((ViewGroup) root).getChildAt(i) instanceof HxFormEditText) {
                    findValidEditText((HxFormEditText) ((ViewGroup) root).getChildAt(i), debug);
                } else {
                    findView(((ViewGroup) root).getChildAt(i), debug);
                }
            }
        }
        logd();
    }


    public static boolean verify(Fragment fragment, boolean debug) {
        verifySuccess = true;
        count = 0;
        total = 0;
        countString = "";
        time = System.currentTimeMillis();
        // Before the fragment has a view, getView is null, so nothing is checked and the method
        // returns true with count 0.
        findView(fragment.getView(), debug);
        return verifySuccess;
    }

    private static void logd() {
        new StringBuilder().append("total: ")
                .append(total).append(", valid:")
                .append(count).append(", waste: ")
                .append(System.currentTimeMillis() - time).append("ms");
    }

    private void removeLruView(HxFormEditText hxFormEditText) {
        lruCache.remove(hxFormEditText);
    }


}
