/*
 * Hosts the face collection screens. It creates the activity-scoped FaceDetectViewModel that the
 * capture and confirm fragments share and sets its mode from the current flow's type.
 */
package com.ixroro.business.face;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.ixroro.business.base.mvvm.DataBindingActivity;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.ActivityFaceDetectBinding;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/Core/FaceCollectActivity")
public class FaceDetectActivity extends DataBindingActivity<ActivityFaceDetectBinding> {

    public FaceDetectViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_detect;
    }


    @Override
    public void init() {
        viewModel = new ViewModelProvider(this).get(FaceDetectViewModel.class);
        viewModel.setMode(FaceVerifyManager.getInstance().getFlow().getType());
    }

    /**
     * Back asks for confirmation first. Only the dialog's confirm action cancels the flow and
     * finishes, and super.onBackPressed is not called here.
     */
    @Override
    public void onBackPressed() {
        FaceDialogs.createExitConfirmDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaceVerifyManager.getInstance().getFlow().cancelRequest();
                finish();
            }
        }).showInActivity(this);

    }
}
