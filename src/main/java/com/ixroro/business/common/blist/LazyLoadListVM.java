/*
 * List view model whose binding step only attaches itself and builds the filter; it makes no
 * requestPage call itself.
 */
package com.ixroro.business.common.blist;

import com.ixroro.business.core.databinding.CoreBaseListFragmentBinding;

public abstract class LazyLoadListVM<MM> extends CoreBaseFragmentListVM<MM> {

    @Override
    public void onBindView(CoreBaseListFragmentBinding dataBinding) {
        dataBinding.setVm(this);
        initFilter();
    }

}
