package com.ixroro.business.widget.adapterhelper.entity;

/**
 * An item that tells its own view type.
 */
public interface MultiItemEntity {
    int getItemType();
}
