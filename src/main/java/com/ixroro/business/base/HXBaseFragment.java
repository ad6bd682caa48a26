package com.ixroro.business.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.base.ActivityHelper;

/**
 * Fragment twin of HXBaseActivity: mContext is the host activity and Tool() the helper, both set
 * on attach. The helper is released on destroy.
 */
public class HXBaseFragment extends Fragment {

    public Activity mContext;
    public ActivityHelper utils;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
        utils = new ActivityHelper(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (utils != null) {
            utils.release();
        }
    }

    public ActivityHelper Tool() {
        return utils;
    }
}
