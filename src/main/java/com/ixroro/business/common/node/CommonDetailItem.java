/*
 * Data node for one name-value row of a detail list. It can also carry a state text, a coloured
 * right-hand text, a title flag, three position numbers and a photo list with labels. getItemType
 * reports CommonNodeDetailAdapter.typeItem as its view type, and getChildNode returns null, so the
 * row has no children. The setters for state, flags, colour, line type and pic labels return this
 * for chaining, while the rest return void.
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

public class CommonDetailItem extends BaseExpandNode implements MultiItemEntity, Serializable {

    public String name;
    public String value;
    /**
     * iconType, type and state are plain strings that stay null until set; this class gives them
     * no meaning.
     */
    public String iconType;
    public String type;
    public String state;
    /**
     * The three positions default to 0 and are only stored and returned here; nothing in this
     * class reads them.
     */
    public int positionOne;
    public int positionTwo;
    public int positionThree;

    /**
     * Defaults to false, so the flag is off unless the three-argument constructor or setShowLine
     * turns it on.
     */
    public boolean showLine = false;
    public int lineType = 1;

    public boolean showSate = false;//是否显示state
    public boolean isTittle = false;//如果为true，则为标题

    /**
     * Kept as a raw string; no parsing or check happens in this class.
     */
    public String rightTextColor;//右侧 文字的颜色
    public List<PhotoEntity> picList;

    public List<PicLabel> labels;

    /**
     * Constructors fill only their own arguments; for example, new CommonDetailItem("Status")
     * leaves value, state and picList null and showLine false.
     */
    public CommonDetailItem(String name) {
        this.name = name;
    }

    public CommonDetailItem(List<PhotoEntity> picList) {
        this.picList = picList;
    }

    public CommonDetailItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public CommonDetailItem(String name, String value, boolean showLine) {
        this.name = name;
        this.value = value;
        this.showLine = showLine;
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

    public String getState() {
        return state;
    }

    /**
     * Chainable, for example new CommonDetailItem("Status",
     * "Done").setState("ok").setShowSate(true).
     */
    public CommonDetailItem setState(String state) {
        this.state = state;
        return this;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public CommonDetailItem setShowLine(boolean showLine) {
        this.showLine = showLine;
        return this;
    }

    public boolean isShowSate() {
        return showSate;
    }

    public CommonDetailItem setShowSate(boolean showSate) {
        this.showSate = showSate;
        return this;
    }

    public boolean isTittle() {
        return isTittle;
    }

    /**
     * setTittle and setIsTittle write the same field; only setIsTittle returns this for chaining.
     */
    public void setTittle(boolean tittle) {
        isTittle = tittle;
    }

    public CommonDetailItem setIsTittle(boolean isTittle) {
        this.isTittle = isTittle;
        return this;
    }

    @Override
    public int getItemType() {
        // Returns the adapter's typeItem constant as this node's view type.
        return CommonNodeDetailAdapter.typeItem;
    }

    public int getPositionOne() {
        return positionOne;
    }

    public void setPositionOne(int positionOne) {
        this.positionOne = positionOne;
    }

    public int getPositionTwo() {
        return positionTwo;
    }

    public void setPositionTwo(int positionTwo) {
        this.positionTwo = positionTwo;
    }

    public int getPositionThree() {
        return positionThree;
    }

    public void setPositionThree(int positionThree) {
        this.positionThree = positionThree;
    }

    public String getRightTextColor() {
        return rightTextColor;
    }

    public CommonDetailItem setRightTextColor(String rightTextColor) {
        this.rightTextColor = rightTextColor;
        return this;
    }

    public int getLineType() {
        return lineType;
    }

    public CommonDetailItem setLineType(int lineType) {
        this.lineType = lineType;
        return this;
    }

    public List<PhotoEntity> getPicList() {
        return picList;
    }

    public void setPicList(List<PhotoEntity> picList) {
        this.picList = picList;
    }

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Includes every field, the photo list and labels among them, so the whole row can be
        // logged at once.
        return "CommonDetailItem{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", iconType='" + iconType + '\'' +
                ", type='" + type + '\'' +
                ", state='" + state + '\'' +
                ", positionOne=" + positionOne +
                ", positionTwo=" + positionTwo +
                ", positionThree=" + positionThree +
                ", showLine=" + showLine +
                ", lineType=" + lineType +
                ", showSate=" + showSate +
                ", isTittle=" + isTittle +
                ", rightTextColor='" + rightTextColor + '\'' +
                ", picList=" + picList +
                ", labels=" + labels +
                '}';
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returns null rather than a list, so the row has nothing to expand.
        return null;
    }

    /**
     * Writes the same field as setLabels but returns this for chaining.
     */
    public CommonDetailItem setPicLabels(List<PicLabel> picLabels) {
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
