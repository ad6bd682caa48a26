/*
 * Links groups of inputs so that while every input in a group is empty, each one gets
 * notEmpty(true), and once any has text the others get notEmpty(false). A static LruCache keyed by
 * an input's hashCode holds a weak reference to one partner input. putAll fills the cache and sets
 * the starting state, verifyChild reacts to a text change, and remove drops an input's entry. Each
 * key holds one value, so an input keeps only the last partner put for it.
 */
package com.ixroro.business.widget.edittext;

import android.text.TextUtils;
import android.util.LruCache;

import com.ixroro.business.widget.HxFormEditText;

import java.lang.ref.WeakReference;

public class EditInputOneOnly {
    /**
     * Capacity is heap size divided by 1000 entries, because the default sizeOf counts each entry
     * as 1; a 256 MB heap gives about 268,435 entries.
     */
    public static LruCache<Integer, WeakReference<HxFormEditText>> lruCache = new LruCache<Integer, WeakReference<HxFormEditText>>((int) (Runtime.getRuntime().maxMemory() / 1000));

    /**
     * 检查多个输入框均为空时状态
     *
     * @param hxFormEditTexts 互相关联的输入框
     */
    public static void putAll(HxFormEditText... hxFormEditTexts) {
        // Once a non-empty text is seen this stays false and is never re-evaluated, so every input
        // in the group gets the same notEmpty value.
        boolean allNullInput = true;
        for (HxFormEditText hxFormEditText1 : hxFormEditTexts) {
            for (HxFormEditText hxFormEditText2 : hxFormEditTexts) {
                // Skips pairing an input with itself. For A, B and C, A is put with B and then C,
                // so the entries end as A→C, B→C and C→B.
                if (!hxFormEditText1.equals(hxFormEditText2)) {
                    put(hxFormEditText1, hxFormEditText2);
                }
                if (allNullInput) {
                    allNullInput = hxFormEditText2.getRightText().isEmpty();
                }
            }
            if (!allNullInput) {
                hxFormEditText1.notEmpty(false);
            } else {
                hxFormEditText1.notEmpty(true);
            }
        }

    }

    public static void verifyChild(HxFormEditText hxFormEditText) {
        //缓存为0 不走下列判断
        if (lruCache.size() == 0) {
            return;
        }
        // An empty text here means the partner should become required again.
        boolean allNull = hxFormEditText.getRightText().isEmpty();
        // The entry may be missing, or the weakly held partner may already have been collected.
        if ((lruCache.get(hxFormEditText.hashCode()) != null) && (lruCache.get(hxFormEditText.hashCode()).get() != null)) {
            HxFormEditText hxFormEditText2 = lruCache.get(hxFormEditText.hashCode()).get();
            hxFormEditText2.notEmpty(allNull);
            hxFormEditText2.verify();
            // When both are empty, this input is reset to required as well.
            if (TextUtils.isEmpty(hxFormEditText.getRightText()) && TextUtils.isEmpty(hxFormEditText2.getRightText())) {
                hxFormEditText.notEmpty(true);
            }
        }
    }

    public static void put(HxFormEditText formEditText1, HxFormEditText formEditText2) {
        lruCache.put(formEditText1.hashCode(), new WeakReference<>(formEditText2));
    }

    public static void remove(HxFormEditText formEditText) {
        lruCache.remove(formEditText.hashCode());
    }

}
