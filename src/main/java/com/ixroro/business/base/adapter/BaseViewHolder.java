/*
 * Wraps a data binding's root as a RecyclerView row and keeps the binding, the view type and the
 * last bound position in public fields. BaseAdapter sets position on each bind and viewType on
 * creation, and reads position back for clicks. dataAdapter is filled only by the two-argument
 * constructor.
 */
package com.ixroro.business.base.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import data.DataAdapter;

public class BaseViewHolder<VB extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public VB binding;

    public VB getBinding() {
        return binding;
    }

    public DataAdapter dataAdapter;




    public int viewType;

    public BaseViewHolder(VB bind) {
        super(bind.getRoot());
        this.binding = bind;

    }


    public BaseViewHolder(@NonNull DataAdapter dataAdapter, VB bind) {
        super(bind.getRoot());
        this.binding = bind;
        this.dataAdapter = dataAdapter;


    }

    public int position;

    public int getViewType() {
        return viewType;
    }

    public int getItemPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public  void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
