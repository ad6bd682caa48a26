/*
 * Holds the toolbar's callback interfaces, such as the scroll-alpha listener.
 */
package com.ixroro.business.customtoolbar;

public class ToolBarCallbacks {
    /**
     * 视图滚动过程中背景Toolbar透明度改变接口
     */
    public interface OnAlphaChangedListener {
        void onAlphaChanged(int scrollAlpha);
    }
}
