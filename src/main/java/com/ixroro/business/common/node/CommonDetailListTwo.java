/*
 * Data node for a titled group in a detail list. getChildNode hands its raw child list to the node
 * adapter, and getItemType reports CommonNodeDetailAdapter.typeListTwo as its view type.
 */
package com.ixroro.business.common.node;

import com.ixroro.business.widget.adapterhelper.entity.MultiItemEntity;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseExpandNode;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CommonDetailListTwo extends BaseExpandNode implements MultiItemEntity, Serializable {
    /**
     * 标题
     */
    public String title;
    /**
     * 子节点列表
     */
    public List list;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        // Returns the adapter's typeListTwo constant as this node's view type.
        return CommonNodeDetailAdapter.typeListTwo;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returns the same raw list unchecked, so it should hold only BaseNode instances; it is
        // null until setList is called.
        return list;
    }

    @Override
    public String toString() {
        return "CommonDetailListTwo{" +
                "title='" + title + '\'' +
                ", list=" + list +
                '}';
    }
}
