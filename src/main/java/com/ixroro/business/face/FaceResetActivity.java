/*
 * Hosts the face reset screen. It inflates activity_face_reset and creates the activity-scoped
 * FaceResetViewModel, which FaceResetFragment later fetches from the same activity. It also copies
 * in the type of the current verify flow.
 */
package com.ixroro.business.face;

import androidx.lifecycle.ViewModelProvider;

import com.ixroro.business.base.mvvm.DataBindingActivity;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.ActivityFaceResetBinding;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/Core/FaceResetActivity")
public class FaceResetActivity extends DataBindingActivity<ActivityFaceResetBinding> {

    public FaceResetViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_reset;
    }

    @Override
    public void init() {
        viewModel = new ViewModelProvider(this).get(FaceResetViewModel.class);
        // If no flow was created beforehand, getFlow builds an empty one, so the source becomes 0.
        viewModel.setFaceSource(FaceVerifyManager.getInstance().getFlow().getType());
    }
}
