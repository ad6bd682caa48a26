/*
 * Maps header entries to item type -99 and all others to -100.
 */
package com.ixroro.business.widget.adapterhelper.entity;

public abstract class JSectionEntity implements SectionEntity {

    @Override
    public int getItemType() {
        return isHeader() ? -99 : -100;

    }
}
