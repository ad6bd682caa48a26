/*
 * Turns a tree of BaseNode items into the flat list that BaseQuickAdapter shows, and sends each
 * row to a BaseNodeProvider by view type. flatten builds the list depth-first. expandOrCollapse
 * edits it in place below an expandable node and sends the matching RecyclerView notifications.
 * Providers are looked up by the type getItemType returns, so every type the subclass can return
 * needs a registered provider before rows are created or bound. When the adapter is attached to a
 * grid, the span lookup reads fullSpanTypes for each position.
 */
package com.ixroro.business.widget.adapterhelper;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.widget.adapterhelper.entity.node.BaseExpandNode;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseNode;
import com.ixroro.business.widget.adapterhelper.entity.node.NodeFooterImp;
import com.ixroro.business.widget.adapterhelper.provider.BaseNodeProvider;
import com.ixroro.business.widget.adapterhelper.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Adapter over a tree of nodes shown as a flat list: each node is followed by its children (only
 * while expanded, for a BaseExpandNode) and then its footer. Each view type is drawn by the
 * provider registered for it; full-span providers fill a grid row.
 */
public abstract class BaseNodeAdapter extends BaseQuickAdapter<BaseNode, BaseViewHolder> {
    /**
     * Maps each view type to its provider; registering a second provider for the same type
     * replaces the first.
     */
    public final SparseArray<BaseNodeProvider> providers = new SparseArray<>();
    public final HashSet<Integer> fullSpanTypes = new HashSet<>();

    public BaseNodeAdapter() {
    }

    public abstract int getItemType(List<? extends BaseNode> data, int position);

    public void addNodeProvider(BaseNodeProvider provider) {
        // This back-reference lets the provider reach the adapter and, through it, the context.
        provider.adapter = this;
        providers.put(provider.getItemViewType(), provider);
    }

    public void addFullSpanNodeProvider(BaseNodeProvider provider) {
        fullSpanTypes.add(provider.getItemViewType());
        addNodeProvider(provider);
    }

    @Override
    public void setNewInstance(List<BaseNode> list) {
        // The adapter keeps the new flattened list, not the given one, so later tree changes reach
        // the screen only through another setNewInstance or through expandOrCollapse.
        super.setNewInstance(flatten(list));
    }

    public static List<BaseNode> flatten(List<? extends BaseNode> nodes) {
        List<BaseNode> out = new ArrayList<>();
        if (nodes == null) {
            return out;
        }
        for (BaseNode node : nodes) {
            out.add(node);
            // Order per node: the node, then its flattened descendants, then its footer. Example:
            // expanded A with children B and C and footer F, followed by D, gives A, B, C, F, D;
            // if A is collapsed, it gives A, F, D. Nodes that are not expandable always show their
            // children.
            if (!(node instanceof BaseExpandNode) || ((BaseExpandNode) node).isExpanded()) {
                out.addAll(flatten(node.getChildNode()));
            }
            if (node instanceof NodeFooterImp && ((NodeFooterImp) node).getFooterNode() != null) {
                out.add(((NodeFooterImp) node).getFooterNode());
            }
        }
        return out;
    }

    /**
     * Shows or hides the children of the expandable node at position; the node's row is rebound
     * with payload.
     */
    public void expandOrCollapse(int position, boolean animate, boolean notify, Object payload) {
        // position indexes the flat list; rows that are not expandable nodes are ignored.
        BaseNode node = data.get(position);
        if (!(node instanceof BaseExpandNode)) {
            return;
        }
        BaseExpandNode expandNode = (BaseExpandNode) node;
        // The slice length is the flattened size of the node's current children, following their
        // own expand states. It must equal what sits below the node in data. The node's own footer
        // is outside the slice and stays. Example: expanded A at 0 with B and C removes subList(1,
        // 3).
        List<BaseNode> children = flatten(node.getChildNode());
        boolean collapse = expandNode.isExpanded();
        if (collapse) {
            data.subList(position + 1, position + 1 + children.size()).clear();
        } else {
            data.addAll(position + 1, children);
        }
        expandNode.setExpanded(!collapse);
        // With notify false the RecyclerView is not told, so the caller must send the
        // notifications itself.
        if (notify) {
            notifyItemChanged(position, payload);
            if (collapse) {
                notifyItemRangeRemoved(position + 1, children.size());
            } else {
                notifyItemRangeInserted(position + 1, children.size());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(data, position);
    }

    @Override
    public int getLayoutId(int viewType) {
        // A type with no registered provider makes this throw a NullPointerException.
        return providers.get(viewType).getLayoutId();
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        providers.get(holder.getItemViewType()).convert(holder, item);
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item, List<?> payloads) {
        providers.get(holder.getItemViewType()).convert(holder, item, payloads);
    }

    @Override
    public void onItemClick(BaseViewHolder holder, View view, int position) {
        // The provider sees the click first, then the adapter-level item click listener.
        providers.get(holder.getItemViewType()).onClick(holder, view, data.get(position), position);
        super.onItemClick(holder, view, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with span count 3, a full-span type gets 3 and every other type
                    // gets 1, so three ordinary rows share a line.
                    return fullSpanTypes.contains(getItemViewType(position)) ? manager.getSpanCount() : 1;
                }
            });
        }
    }
}
