/*
 * Node adapter for the workbench home list. It registers a title provider, a module-item provider
 * and a banner provider once, during construction. It then assigns each node a view type: a group
 * node of kind "banner" gets -1, any other group node gets 1001, and every other node gets 1002.
 */
package com.ixroro.business.fragment;

import com.ixroro.business.widget.adapterhelper.BaseNodeAdapter;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.workbench.BannerPlaceholderProvider;
import app.workbench.GroupTitleProvider;
import app.workbench.ModuleItemProvider;
import app.workbench.WorkbenchGroupNode;

public class WorkHomeSectionAdapter extends BaseNodeAdapter {
    /*expand*/
    public boolean expanded = false;
    /*SectionAdapter*/
    public final static int SECTION_VIEW_TYPE = 111;

    public WorkHomeSectionAdapter() {
        addProviders(expanded);
    }

    public WorkHomeSectionAdapter(boolean expanded) {
        this.expanded = expanded;
        addProviders(expanded);
    }

    public final void addProviders(boolean expanded) {
        //设置标题item
        addFullSpanNodeProvider(new GroupTitleProvider());
        addNodeProvider(new ModuleItemProvider());
        addFullSpanNodeProvider(new BannerPlaceholderProvider());
    }

    @Override
    public int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode baseNode = data.get(position);
        if (baseNode instanceof WorkbenchGroupNode) {
            return getNodeType((WorkbenchGroupNode) baseNode);
        } else {
            // Covers non-group nodes such as WorkbenchModule leaves.
            return 1002;
        }
    }

    /**
     * 自定义类型
     */
    public final int getNodeType(WorkbenchGroupNode workbenchGroupNode) {
        // Calling equals on the literal means a null kind falls through to 1001 instead of
        // throwing.
        if ("banner".equals(workbenchGroupNode.kind)) {
            return -1;
        } else {
            return 1001;
        }
    }
}
