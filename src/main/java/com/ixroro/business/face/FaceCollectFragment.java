/*
 * Runs the capture screen of the two-photo face collection, sharing FaceDetectViewModel with the
 * host activity and the confirm screen. Captured images go to the view model. Its state codes come
 * back through one activity-owned observer, which navigates to confirmation or shows success or
 * failure dialogs. Those dialogs' buttons retry an upload, retry the save or reset. The observer
 * is registered once, in onStart, and removed in onDestroy.
 */
package com.ixroro.business.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreFaceCollectActivityBinding;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.facedetect.FRCaptureFaceListener;

import app.core.Logger;

import router.sdk.Router;

public class FaceCollectFragment extends FaceRequestCameraPermissionFragment implements FRCaptureFaceListener {

    /**
     * Stays null until the first onStart and doubles as the registered-once flag.
     */
    public Observer<Integer> observer;
    // Set when state 10 is already held at registration, so its replay does not navigate again.
    private boolean skipStaleConfirm;

    public CoreFaceCollectActivityBinding binding;
    public FaceDetectViewModel viewModel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = requireActivity();
        viewModel = new ViewModelProvider(activity).get(FaceDetectViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFaceCollectActivityBinding.inflate(inflater, container, false);
        binding.faceRecognitionView.setOnSuccessListener(this);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.faceRecognitionView.destroyCamera();
        binding = null;
        viewModel.getState().removeObserver(observer);
    }

    @Override
    public void onCameraPermissionGranted() {
        // 显示View
        binding.faceRecognitionView.playCamera();
    }

    /**
     * Retries whichever upload is pending: the first photo while no upload has succeeded,
     * otherwise the second.
     */
    private void onNextClick(View view) {
        viewModel.uploadPendingImage();
    }

    @Override
    public void captureFaceOK(String capturedImagePath) {
        viewModel.onFaceCaptured(capturedImagePath);
    }

    /**
     * Retries only the save step, which reuses the fileUrl of the first uploaded result.
     */
    private void onSaveRetryClick(View view) {
        viewModel.submitFaceUpload();
    }

    /**
     * Reads and clears the skip flag on every delivery, so only the first state received after
     * registration can be suppressed. Example: registering while the state holds 10 sets the flag,
     * so the replayed 10 is skipped; a later 12 or 10 is handled normally.
     */
    private void onStateChanged(Integer state) {
        Logger.debug("Tag", "0000   " + state);
        boolean staleConfirm = skipStaleConfirm;
        skipStaleConfirm = false;
        switch (state) {
            case 10:
                Logger.debug("Tag", "4   " + state);
                if (staleConfirm) {
                    break;
                }
                Navigation.findNavController(requireView()).navigate(R.id.action_navigation_home_to_navigation_confirm);
                break;
            // 16 follows a successful save, and the dialog's button runs onAuthClick.
            case 16:
                CoreUser.Companion.setUploadUserImg(true);
                // 显示成功提示
                FaceDialogs.createCollectSuccessDialog(requireActivity(),this::onAuthClick)
                        .showInActivity(requireActivity());
                break;
            // 14 is a failed or errored comparison. The dialog's ResetClickListener clears both
            // photos and restarts the camera.
            case 14:
                Logger.debug("Tag", "5   " + state);
                FaceDialogs.createMatchFailedDialog(requireActivity(), new ResetClickListener(this))
                        .showInActivity(requireActivity());
                break;
            // 11 and 13 are a failed first upload and a failed second upload. Retry resends the
            // failed image through uploadPendingImage, which picks it by the number of stored
            // results.
            case 13:
            case 11:
                // 上传临时人脸失败
                FaceDialogs.createUploadFailDialog(requireActivity(), this::onNextClick)
                        .showInActivity(requireActivity());
                break;
            case 15:
                Logger.debug("Tag", "5   保存系统失败 " + state);
                FaceDialogs.createUploadFailDialog(requireActivity(), this::onSaveRetryClick)
                        .showInActivity(requireActivity());
                break;
        }

    }

    /**
     * In TYPE_AUTH mode, the screen closes and FaceAuthActivity opens only when getNeedFaceLogin
     * is true; otherwise the click leaves the screen open. Any other mode just closes the screen.
     */
    private void onAuthClick(View v) {
        if (viewModel.getMode() == FaceTypeCode.TYPE_AUTH) {
            if(CoreUser.Companion.getNeedFaceLogin()) {
                requireActivity().finish();
                Router.open(CoreApplicationContext.context, "/Core/FaceAuthActivity");
            }
        } else {
            requireActivity().finish();
        }
    }

    @Override
    public void captureFaceProgress(int progress) {

    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.debug("Tag", "0000  FaceCollectFragment ");
        // Observes with the activity as owner, once per fragment. onDestroy removes it again.
        if (observer == null) {
            // The value is read before observe because LiveData replays the held value to a new
            // active observer, and the flag must already be set for that replay.
            Integer current = viewModel.getState().getValue();
            skipStaleConfirm = current != null && current == 10;
            observer = state -> onStateChanged(state);
            viewModel.getState().observe(requireActivity(), observer);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.faceRecognitionView.pauseCamera();
    }
}
