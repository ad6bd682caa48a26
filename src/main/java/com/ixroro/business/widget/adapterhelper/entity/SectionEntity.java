package com.ixroro.business.widget.adapterhelper.entity;

/**
 * An item that is either a section header or a normal entry.
 */
public interface SectionEntity extends MultiItemEntity {
    int HEADER_TYPE = -99;
    int NORMAL_TYPE = -100;

    boolean isHeader();
}
