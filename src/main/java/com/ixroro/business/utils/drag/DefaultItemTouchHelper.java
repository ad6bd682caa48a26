/*
 * Item touch helper built on a DefaultItemTouchHelpCallback that wraps the given move listener. It
 * keeps that callback so the enable toggles below change the same object ItemTouchHelper consults.
 */
package com.ixroro.business.utils.drag;

/**
 * 基本拖拽类，不需要回调，所以没有重写方法
 *
 */

public class DefaultItemTouchHelper extends YolandaItemTouchHelper {

    public DefaultItemTouchHelpCallback helpCallback;

    public DefaultItemTouchHelper(DefaultItemTouchHelpCallback.OnItemMoveListener callback) {
        super(new DefaultItemTouchHelpCallback(callback));//给 callback 赋值
        // The cast always holds here, because the superclass stores exactly the callback passed to
        // it.
        this.helpCallback = (DefaultItemTouchHelpCallback) getCallback();//getCallback()是关键
    }

    //设置长按拖拽是否生效
    public void setLongPressDragEnabled(boolean enable) {
        helpCallback.setLongPressDragEnabled(enable);
    }

    //设置子条目是否可以侧滑
    public void setSwipeEnabled(boolean enable) {
        helpCallback.setSwipeEnabled(enable);
    }
}
