/*
 * Base list adapter for items that can be checked: it holds a checkable switch, an optional
 * item-check listener and the owning Activity, and leaves row binding and check handling to
 * subclasses.
 */
package com.ixroro.business.common.selectlist;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;

import com.ixroro.business.base.adapter.BaseAdapter;

import select.SelectBaseSet;

public abstract class SelectBaseAdapter<T extends SelectBaseSet, VB extends ViewDataBinding> extends BaseAdapter<T, VB> {
    public boolean checkable = true;
    public OnItemCheckListener itemCheckListener;
    public Activity activity;

    public SelectBaseAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Calls notifyDataSetChanged so rows already on screen pick up the new checkable state.
     */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        notifyDataSetChanged();
    }

    public void setOnItemCheckListener(OnItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    public interface OnItemCheckListener<T extends SelectBaseSet> {
        void onItemChecked(T target, boolean check);
    }


}
