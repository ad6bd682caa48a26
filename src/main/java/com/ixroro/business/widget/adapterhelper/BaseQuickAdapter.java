/*
 * Holds the row list in data and binds it to a RecyclerView. onCreateViewHolder inflates
 * getLayoutId(viewType) and wires the row click. onBindViewHolder wires the child clicks and calls
 * convert, while payload binds go to the three-argument convert instead. context is taken from the
 * parent when a holder is created, so getContext returns null before the first row exists. The
 * optional slide-in animation runs at most once per position, as rows first attach.
 */
package com.ixroro.business.widget.adapterhelper;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.widget.adapterhelper.listener.OnItemChildClickListener;
import com.ixroro.business.widget.adapterhelper.listener.OnItemClickListener;
import com.ixroro.business.widget.adapterhelper.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * RecyclerView adapter over a list: each row is inflated from the layout and bound by convert.
 * Row clicks go to the item click listener; clicks on the views named by addChildClickViewIds go
 * to the item child click listener.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * One layout for all types unless getLayoutId is overridden; it stays 0 with the no-argument
     * constructor, so such subclasses must override getLayoutId.
     */
    public int layoutResId;
    /**
     * Public and mutable; direct changes need a matching notify call.
     */
    public List<T> data = new ArrayList<>();
    public Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemChildClickListener onItemChildClickListener;
    /**
     * Insertion-ordered with no duplicates; an id not found in a row is skipped at bind time.
     */
    public final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public BaseQuickAdapter() {
    }

    public abstract void convert(VH holder, T item);

    public void convert(VH holder, T item, List<?> payloads) {
    }

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setNewInstance(List<T> list) {
        // Keeps the caller's list itself, so later edits to that list change the adapter's rows;
        // null becomes a new empty list.
        data = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setNewData(List<T> list) {
        setNewInstance(list);
    }

    public void addData(Collection<? extends T> newData) {
        // The start index is taken before adding: 5 rows plus 3 new ones give an inserted range of
        // 5 to 7.
        int start = data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    public int getLayoutId(int viewType) {
        return layoutResId;
    }

    public void onItemClick(VH holder, View view, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, view, position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
        // Holders are always plain BaseViewHolder instances cast to VH, so VH must be
        // BaseViewHolder itself.
        final VH holder = (VH) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            // The position is read at click time, so a row that has moved since binding reports
            // its current index; NO_POSITION drops the click.
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(holder, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            // The listener is read at bind time, so rows bound before setOnItemChildClickListener
            // get no child handler until they are bound again; the inner check covers the listener
            // later becoming null.
            if (child != null && onItemChildClickListener != null) {
                child.setOnClickListener(v -> {
                    int p = holder.getBindingAdapterPosition();
                    if (p != RecyclerView.NO_POSITION && onItemChildClickListener != null) {
                        onItemChildClickListener.onItemChildClick(this, v, p);
                    }
                });
            }
        }
        convert(holder, getItem(position));
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // Without payloads this is a full bind, including the child click wiring. With payloads
        // only the partial convert runs, and it does nothing unless overridden.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            convert(holder, getItem(position), payloads);
        }
    }

    /** The way rows come in when they are first shown. */
    public enum AnimationType {
        SlideInLeft
    }

    public AnimationType animationType;
    /**
     * Highest position animated so far; it starts at -1 so position 0 animates first.
     */
    public int lastAnimatedPosition = -1;

    public void setAnimationWithDefault(AnimationType animationType) {
        this.animationType = animationType;
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // Only rows past every position animated so far slide in. Example: after rows 0 to 9, row
        // 5 attaching again stays still and row 10 slides in.
        if (animationType == AnimationType.SlideInLeft && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            View view = holder.itemView;
            // Starts one root-view width to the left and slides to 0 over 300 ms.
            ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0f)
                    .setDuration(300).start();
        }
    }
}
