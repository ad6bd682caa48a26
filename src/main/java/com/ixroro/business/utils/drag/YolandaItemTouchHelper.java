/*
 * ItemTouchHelper that also keeps its callback in a field and returns it through getCallback, so
 * subclasses can reach the callback they passed up.
 */
package com.ixroro.business.utils.drag;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * 子类可重写的 ItemTouchHelper
 *
 */

public class YolandaItemTouchHelper extends ItemTouchHelper {

    public Callback callback;

    public YolandaItemTouchHelper(Callback callback) {
        super(callback);
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }
}
