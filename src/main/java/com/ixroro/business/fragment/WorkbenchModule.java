/*
 * One entry in a workbench section: title, icon, router path and permission are exposed to Gson,
 * while msgNum and isAdd are extra state. As a BaseNode it is a leaf with no children, so the node
 * adapter renders it as a single item.
 */
package com.ixroro.business.fragment;

import androidx.room.Entity;

import com.google.gson.annotations.Expose;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

@Entity
public class WorkbenchModule implements Serializable, BaseNode {
    /**
     * The String fields default to "", though the four-argument constructor can still set them to
     * null.
     */
    @Expose
    public String title = "";
    @Expose
    public String icon = "";
    @Expose
    public String routerPath = "";
    @Expose
    public String permission = "";
    public int msgNum = 0;
    public boolean isAdd = false;


    public WorkbenchModule() {
    }

    public WorkbenchModule(String title, String icon, String routerPath, String permission) {
        this.title = title;
        this.icon = icon;
        this.routerPath = routerPath;
        this.permission = permission;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returning null marks this node as having no children.
        return null;
    }

    @Override
    public String toString() {
        return "WorkbenchModule{" +
                "title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", routerPath='" + routerPath + '\'' +
                ", permission='" + permission + '\'' +
                ", msgNum=" + msgNum +
                ", isAdd=" + isAdd +
                '}';
    }
}
