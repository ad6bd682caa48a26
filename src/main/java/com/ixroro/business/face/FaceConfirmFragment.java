/*
 * Shows the first captured photo for confirmation. Retake resets the shared FaceDetectViewModel
 * and returns to the capture screen; save starts the pending upload. It observes the same
 * activity-scoped state as the capture fragment but reacts only to 11, with a toast, and to 12, by
 * going back to the capture screen for the second photo.
 */
package com.ixroro.business.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreLoginFaceConfirmActivityBinding;
import com.ixroro.business.utils.glide.ImageUtil;

import app.core.Logger;

import app.util3.ToastUtils;

/**
 * 这是一个 Fragment，使用 Data Binding 实现视图。
 */
public class FaceConfirmFragment extends Fragment {

    public CoreLoginFaceConfirmActivityBinding binding;
    public FaceDetectViewModel viewModel;

    public Observer<Integer> observer;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = CoreLoginFaceConfirmActivityBinding.inflateViewAttached(inflater, container, false);
        viewModel = new ViewModelProvider(requireActivity()).get(FaceDetectViewModel.class);

        binding.reTakeButton.setOnClickListener(this::onBackHomeClick);
        binding.saveButton.setOnClickListener(this::onNextClick);
        observer = state -> onStateChanged(state);
        // The observer is owned by the activity, so removing it in onDestroy is what stops
        // delivery to this fragment.
        viewModel.getState().observe(requireActivity(), observer);
        // Index 0 holds the first capture. The capture fragment navigates here only on state 10,
        // which onFaceCaptured posts after filling that slot.
        ImageUtil.setImage(requireActivity(), binding.faceImageView, viewModel.faceImagePaths[0]);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
        viewModel.getState().removeObserver(observer);
    }

    /**
     * reset clears the paths and results and posts 9, so the capture screen starts over from the
     * first photo.
     */
    private void onBackHomeClick(View v) {
        viewModel.reset();
        Navigation.findNavController(requireView()).navigate(R.id.core_action_navigation_confirm_to_navigation_home);
    }

    private void onNextClick(View view) {
        viewModel.uploadPendingImage();
    }


    private void onStateChanged(Integer state) {
        // 12 means the first upload succeeded. Codes 13 and above are left to the capture screen.
        switch (state) {
            case 11:
                Logger.debug("Tag", "5   " + state);
                ToastUtils.showToast("保存失败");
                break;
            case 12:
                Logger.debug("Tag", "4   " + state);
                Navigation.findNavController(requireView())
                        .navigate(R.id.core_action_navigation_confirm_to_navigation_home);
                break;
            default:
                break;
        }

    }
}
