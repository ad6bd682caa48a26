/*
 * Declares the setters an adapter offers for item clicks, long clicks, child-view clicks and child
 * long clicks, plus a grid span-size lookup; each accepts null.
 */
package com.ixroro.business.widget.adapterhelper.listener;

import androidx.annotation.Nullable;

public interface BaseListenerImp {
    void setOnItemClickListener(@Nullable OnItemClickListener listener);

    void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener);

    void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener);

    void setOnItemChildLongClickListener(@Nullable OnItemChildLongClickListener listener);

    void setGridSpanSizeLookup(@Nullable GridSpanSizeLookup lookup);
}
