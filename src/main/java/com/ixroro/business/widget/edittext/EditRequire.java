/*
 * Tracks pairs where a key input depends on a linked input, which is held weakly. check
 * re-verifies every key whose linked input has just received text. checkEmpty shows a temporary
 * error on a key whose linked input is empty and returns true. remove cancels the pending hide and
 * drops the key. While an error is showing, the view's tag holds the Handler that hides it after
 * 1500 ms.
 */
package com.ixroro.business.widget.edittext;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;

import com.ixroro.business.widget.HxFormEditText;
import com.ixroro.business.widget.R;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class EditRequire {
    /**
     * Keyed by the input object itself rather than its hashCode, with the same entry-count
     * capacity rule as EditInputOneOnly.
     */
    public static LruCache<HxFormEditText, WeakReference<HxFormEditText>> lruCache = new LruCache<HxFormEditText, WeakReference<HxFormEditText>>((int) (Runtime.getRuntime().maxMemory() / 1000));

    public static void check(@NotNull HxFormEditText hxFormEditText) {
        //缓存为0 不走下列判断
        if (lruCache.size() == 0) {
            return;
        }
        // Dependents are re-verified only when this input now has text.
        if (!TextUtils.isEmpty(hxFormEditText.getRightText())) {
            // Iterates over a copy, so verify() calls that touch the cache cannot disturb the
            // loop.
            Map<HxFormEditText, WeakReference<HxFormEditText>> snapshot = lruCache.snapshot();
            for (Map.Entry<HxFormEditText, WeakReference<HxFormEditText>> entry : snapshot.entrySet()) {
                // Matches on the value: every key linked to this input is re-verified.
                if (entry.getValue() != null && entry.getValue().get() != null && entry.getValue().get().equals(hxFormEditText)) {
                    entry.getKey().verify();
                }
            }
        }
    }

    public static boolean checkEmpty(HxFormEditText hxFormEditText) {
        if (lruCache.size() == 0) {
            return false;
        }
        // Returns true only when a live linked input exists and its right text is empty.
        if ((lruCache.get(hxFormEditText) != null) && (lruCache.get(hxFormEditText).get() != null)) {
            //关联editText右侧文本
            String rightText = lruCache.get(hxFormEditText).get().getRightText();
            if (TextUtils.isEmpty(rightText)) {
                // The message is the string resource followed by the linked input's left text.
                String verifyNullText = hxFormEditText.getContext().getString(R.string.widget_EditRequire_1) + lruCache.get(hxFormEditText).get().getLeftText();
                hxFormEditText.showVerifyErrorView(true,verifyNullText);
                // A non-null tag means a hide is already pending. No second timer is posted, so
                // repeated failures still hide 1500 ms after the first one.
                Handler handler = hxFormEditText.getTag() != null ? (Handler) hxFormEditText.getTag() : null;
                if (handler==null) {
                    handler=new Handler(Looper.getMainLooper());
                    hxFormEditText.setTag(handler);
                    final HxFormEditText finalHxFormEditText = hxFormEditText;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing the tag lets the next failure schedule a new hide.
                            finalHxFormEditText.setTag(null);
                            finalHxFormEditText.showVerifyErrorView(false);
                        }
                    },1500L);
                }
                return true;
            }
        }
        return false;
    }

    public static void remove(HxFormEditText hxFormEditText) {
        try {
            // Cancels a pending hide so it cannot run after the input is removed.
            if (hxFormEditText.getTag() != null && hxFormEditText.getTag() instanceof Handler) {
                ((Handler) hxFormEditText.getTag()).removeCallbacksAndMessages(null);
                hxFormEditText.setTag(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (lruCache.size() != 0) {
            lruCache.remove(hxFormEditText);
        }
    }

    public static void put(HxFormEditText hxFormEditText1, HxFormEditText hxFormEditText2) {
        lruCache.put(hxFormEditText1, new WeakReference<>(hxFormEditText2));
    }
}
