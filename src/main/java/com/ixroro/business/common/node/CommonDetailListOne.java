/*
 * Data node for an expandable group in a detail list. It holds a title and subtitle, an arbitrary
 * value, optional check and state texts with their show flags, and a raw list of child nodes.
 * getChildNode hands that list to the node adapter, and getItemType reports
 * CommonNodeDetailAdapter.typeListOne. Most setters return this, so a group can be built by
 * chaining after the default constructor.
 */
package com.ixroro.business.common.node;

import com.ixroro.business.widget.adapterhelper.entity.MultiItemEntity;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseExpandNode;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CommonDetailListOne extends BaseExpandNode implements MultiItemEntity, Serializable {

    public String title, subTitle;
    /**
     * Raw type: its elements should be BaseNode instances, since getChildNode returns it as
     * List<BaseNode> without any check.
     */
    public List list;
    /**
     * Holds any object; getValue returns it as Object, so callers cast it back to what they
     * stored.
     */
    public Object value;
    /**
     * Both show flags start false and change only through their setters.
     */
    public boolean showCheck = false;
    public String checkState; // 勾选的文字
    public String stateText; // 显示的文字
    public boolean showState = false;
    public String state; // 文字的颜色 等 标签 可以 配颜色一致的字符串等

    public CommonDetailListOne setState(String state) {
        this.state = state;
        return this;
    }

    public CommonDetailListOne setValue(Object value) {
        this.value = value;
        return this;
    }

    public boolean isShowState() {
        return showState;
    }

    public CommonDetailListOne setShowState(boolean showState) {
        this.showState = showState;
        return this;
    }

    public String getStateText() {
        return stateText;
    }

    public CommonDetailListOne setStateText(String stateText) {
        this.stateText = stateText;
        return this;
    }

    public boolean isShowCheck() {
        return showCheck;
    }

    public CommonDetailListOne setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
        return this;
    }

    public String getCheckState() {
        return checkState;
    }

    public CommonDetailListOne setCheckState(String checkState) {
        this.checkState = checkState;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    public Object getValue() {
        return value;
    }

    public String getState() {
        return state;
    }

    @Override
    public int getItemType() {
        // Returns the adapter's typeListOne constant as this node's view type.
        return CommonNodeDetailAdapter.typeListOne;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // The same list instance is returned, so later changes to it appear as this node's
        // children; it is null until setList is called.
        return list;
    }

    @Override
    public String toString() {
        return "CommonDetailListOne{" +
                "title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", list=" + list +
                ", showCheck=" + showCheck +
                ", checkState='" + checkState + '\'' +
                ", stateText='" + stateText + '\'' +
                ", showState=" + showState +
                ", state='" + state + '\'' +
                ", value=" + value +
                '}';
    }
}
