package com.ixroro.business.base;

/**
 * Main tab pages must say when they are selected and whether the tab can be used.
 */
public abstract class BusinessMainTabFragment extends HXBaseFragment {


    /**
     * Callback  if this fragment is selected
     */
    public abstract void onTabSelected();


    /**
     * 判断该Tab是否可以操作
     */
    public abstract Boolean isTabEnabled();
}
