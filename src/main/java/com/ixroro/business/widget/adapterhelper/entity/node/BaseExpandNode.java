package com.ixroro.business.widget.adapterhelper.entity.node;

/**
 * A node whose children show only while it is expanded (the start state).
 */
public abstract class BaseExpandNode implements BaseNode {
    public boolean expanded = true;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
