package com.ixroro.business.widget.adapterhelper.entity.node;

import java.util.List;

/**
 * A tree item of BaseNodeAdapter; its children (null for none) follow it in the list.
 */
public interface BaseNode {
    List<BaseNode> getChildNode();
}
