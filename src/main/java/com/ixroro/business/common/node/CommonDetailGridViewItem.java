/*
 * Data node for one grid-style entry of a detail list. It holds a name, a value, an optional photo
 * list with labels, a divider flag and a line style. getItemType reports
 * CommonNodeDetailAdapter.typeGridView as its view type, and getChildNode returns null, making it
 * a leaf. Several setters return this, so settings can be chained after a constructor.
 */
package com.ixroro.business.common.node;

import com.ixroro.business.views.picturechoose.model.PhotoEntity;
import com.ixroro.business.views.picturechoose.model.PicLabel;
import com.ixroro.business.widget.adapterhelper.entity.MultiItemEntity;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseExpandNode;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Description: 界面详情右侧的布局item
 */

public class CommonDetailGridViewItem extends BaseExpandNode implements MultiItemEntity, Serializable {
    public String name;
    public String value;
    public boolean showLine = false;
    /**
     * Stays 1 unless setLineType is called.
     */
    public int lineType = 1;
    public List<PhotoEntity> picList;
    public List<PicLabel> labels;

    /**
     * Constructors set only the fields they take and leave the rest null or at their defaults; for
     * example, the photo-list constructor leaves name and value null.
     */
    public CommonDetailGridViewItem(String name) {
        this.name = name;

    }



    public CommonDetailGridViewItem(List<PhotoEntity> picList) {
        this.picList = picList;
    }

    public CommonDetailGridViewItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public CommonDetailGridViewItem(String name, String value, boolean showLine) {
        this.name = name;
        this.value = value;
        this.showLine = showLine;
    }

    public boolean isShowLine() {
        return showLine;
    }

    /**
     * Chainable, for example new CommonDetailGridViewItem("a",
     * "b").setShowLine(true).setLineType(2).
     */
    public CommonDetailGridViewItem setShowLine(boolean showLine) {
        this.showLine = showLine;
        return this;
    }

    @Override
    public int getItemType() {
        // Returns the adapter's typeGridView constant as this node's view type.
        return CommonNodeDetailAdapter.typeGridView;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getLineType() {
        return lineType;
    }

    public CommonDetailGridViewItem setLineType(int lineType) {
        this.lineType = lineType;
        return this;
    }

    public List<PhotoEntity> getPicList() {
        return picList;
    }

    public void setPicList(List<PhotoEntity> picList) {
        this.picList = picList;
    }

    @Override
    public String toString() {
        return "CommonDetailItem{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", showLine=" + showLine +
                ", lineType=" + lineType +
                ", picList=" + picList +
                ", labels=" + labels +
                '}';
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // No child list, so the node has nothing to expand.
        return null;
    }

    /**
     * Writes the same field as setLabels but returns this for chaining.
     */
    public CommonDetailGridViewItem setPicLabels(List<PicLabel> picLabels) {
        labels = picLabels;
        return this;
    }

    public void setLabels(List<PicLabel> labels) {
        this.labels = labels;
    }

    public List<PicLabel> getLabels() {
        return labels;
    }
}
