/*
 * Hosts the face-authentication screen. init creates the activity-scoped FaceAuthViewModel and
 * copies the current flow's type into it as the mode; fragments then get that same instance from
 * the activity's ViewModelProvider.
 */
package com.ixroro.business.face;

import androidx.lifecycle.ViewModelProvider;

import com.ixroro.business.base.mvvm.DataBindingActivity;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.ActivityFaceAuthBinding;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/Core/FaceAuthActivity")
public class FaceAuthActivity extends DataBindingActivity<ActivityFaceAuthBinding> {

    public FaceAuthViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_auth;
    }


    @Override
    public void init() {
        viewModel = new ViewModelProvider(this).get(FaceAuthViewModel.class);
        viewModel.setMode(FaceVerifyManager.getInstance().getFlow().getType());
    }

    /**
     * Calls cancelRequest on the shared flow before the default back handling closes the screen.
     */
    @Override
    public void onBackPressed() {
        FaceVerifyManager.getInstance().getFlow().cancelRequest();
        super.onBackPressed();
    }
}
