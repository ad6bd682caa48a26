/*
 * Declares setters for the item drag and swipe listeners; either may be null.
 */
package com.ixroro.business.widget.adapterhelper.listener;

import androidx.annotation.Nullable;

public interface DraggableListenerImp {
    void setOnItemDragListener(@Nullable OnItemDragListener listener);

    void setOnItemSwipeListener(@Nullable OnItemSwipeListener listener);
}
