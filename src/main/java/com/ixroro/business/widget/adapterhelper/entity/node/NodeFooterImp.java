package com.ixroro.business.widget.adapterhelper.entity.node;

/**
 * A node with a footer item shown after its children.
 */
public interface NodeFooterImp {
    BaseNode getFooterNode();
}
