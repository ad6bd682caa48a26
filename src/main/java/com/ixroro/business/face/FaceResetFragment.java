/*
 * Runs the face reset screen. Once the camera permission is held it starts the capture view and
 * sends each captured image to the activity-shared FaceResetViewModel. It then reacts to the
 * status codes the view model posts: a failure resumes the camera for another capture, reaching
 * the limit opens a retry dialog, and success shows a toast and finishes the activity.
 */
package com.ixroro.business.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.core.databinding.CoreFaceCollectActivityBinding;
import com.ixroro.facedetect.FRCaptureFaceListener;

import app.core.Logger;

import app.util3.ToastUtils;

import router.sdk.Router;

public class FaceResetFragment extends FaceRequestCameraPermissionFragment implements FRCaptureFaceListener {
    public CoreFaceCollectActivityBinding binding;
    public FaceResetViewModel viewModel;

    public Observer<Integer> statusObserver;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = CoreFaceCollectActivityBinding.inflate(inflater, container, false);
        // The capture view reports captured images to captureFaceOK on this fragment.
        binding.faceRecognitionView.setOnSuccessListener(this);

        viewModel = new ViewModelProvider(requireActivity()).get(FaceResetViewModel.class);
        Logger.debug("Tag", "1111  FaceAuthFragment ");
        statusObserver = this::onStatusChanged;
        // The observer is registered with the activity as owner, so it is not removed with this
        // fragment automatically; onDestroy removes it by hand.
        viewModel.getStatusLiveData().observe(requireActivity(), statusObserver);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The camera is released while binding still exists, before binding is cleared on the next
        // line.
        binding.faceRecognitionView.destroyCamera();
        binding = null;
        // Removal needs the same instance that was registered, which is why the method reference
        // is kept in statusObserver.
        viewModel.getStatusLiveData().removeObserver(statusObserver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is paused here; on resume, the base class runs the permission check again,
        // which calls playCamera.
        binding.faceRecognitionView.pauseCamera();
    }

    private void onStatusChanged(Integer integer) {
        Logger.debug("Tag", "0000   " + integer);
        // Values are FaceStepCode status codes; any code not listed is ignored.
        switch (integer) {
            case FaceStepCode.STATUS_MATCH_FAILED:
                Logger.debug("Tag", "3333   " + integer);
                ToastUtils.show("人脸对比未通过");
                // Below the limit the camera is resumed so the user can capture again.
                binding.faceRecognitionView.resumeCamera();
                break;
            case FaceStepCode.STATUS_UPLOAD_FAILED:
                // The network layer has said why; capture again for another try.
                binding.faceRecognitionView.resumeCamera();
                break;
            case FaceStepCode.STATUS_RESET_SUCCESS:
                ToastUtils.show("人脸信息重置成功");
                requireActivity().finish();
                break;
            case FaceStepCode.STATUS_RETRY_LIMIT:
                // At the limit the camera is not resumed here; which dialog button the user picks
                // decides what happens next.
                FaceDialogs.createRetryDialog(
                        requireActivity(),
                        this::onRetryClick,
                        this::onCloseClick
                ).showInActivity(requireActivity());
                break;
            default:
                break;
        }
    }

    /** 对话框错误时、点击重试按钮 */
    private void onRetryClick(View v) {
        // resetFailCount clears the counter only at 2 or more, which lets uploadFaceImage accept
        // captures again.
        binding.faceRecognitionView.resumeCamera();
        viewModel.resetFailCount();
    }

    /** 点击重新采集按钮 */
    private void onCloseClick(View v) {
        // Opens the collection screen and closes this one, leaving the reset flow.
        Router.navigate(CoreApplicationContext.context, "/Core/FaceCollectActivity");
        requireActivity().finish();
    }

    @Override
    public void onCameraPermissionGranted() {
        // Starts the camera preview; this can run again after each resume.
        binding.faceRecognitionView.playCamera();
    }


    /** 人脸数据采集后回调 */
    @Override
    public void captureFaceOK(String path) {
        // The view model ignores this capture once failCount has reached 2.
        viewModel.uploadFaceImage(path);
    }

    @Override
    public void captureFaceProgress(int progress) {

    }
}
