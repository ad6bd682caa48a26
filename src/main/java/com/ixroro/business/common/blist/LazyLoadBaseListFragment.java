/*
 * Holds back a list's first load until the fragment is both visible to the user and past
 * onActivityCreated. Either event calls loadIfVisible, which refreshes the view model once.
 */
package com.ixroro.business.common.blist;

import android.os.Bundle;

import com.ixroro.business.base.adapter.BaseAdapter;

public abstract class LazyLoadBaseListFragment<VM extends LazyLoadListVM, ADAPT extends BaseAdapter> extends LazyLoadBaseFragment<VM, ADAPT> {
    public boolean hasLoaded;
    public boolean viewCreated;



    public LazyLoadBaseListFragment() {
    }

    @Override
    public void reload() {
        // With a null viewModel nothing loads, yet loadIfVisible still sets hasLoaded.
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    /**
     * Nothing here clears hasLoaded, so the later visibility changes never reload.
     */
    public final void loadIfVisible() {
        if (getUserVisibleHint() && viewCreated && !hasLoaded) {
            reload();
            hasLoaded = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean userVisibleHint) {
        super.setUserVisibleHint(userVisibleHint);
        loadIfVisible();
    }
}
