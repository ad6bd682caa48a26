/*
 * Shows a placeholder fragment at route "/App/AppHomeEmptyFragment" whose only content is a
 * toolbar titled from the "title" argument.
 */
package com.ixroro.business.fragment;

import com.ixroro.business.apphome.R;
import com.ixroro.business.apphome.databinding.AppHomeEmptyFragmentBinding;
import com.ixroro.business.base.mvvm.DataBindingFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/App/AppHomeEmptyFragment")
public class AppHomeEmptyFragment extends DataBindingFragment<AppHomeEmptyFragmentBinding> {
    @Override
    public void init() {
        // Stays empty when no arguments are passed or the "title" key is absent.
        String title = "";
        if (getArguments() != null) {
            title = getArguments().getString("title", "");
        }
        // Removing the navigation icon leaves the toolbar with no back button.
        mBinding.toolBar.setNavigationIcon(null);
        mBinding.toolBar.setTitle(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_home_empty_fragment;
    }
}
