/*
 * Lets a caller decide how many grid spans an item takes from its view type and position.
 */
package com.ixroro.business.widget.adapterhelper.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

public interface GridSpanSizeLookup {
    int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position);
}
