/*
 * Shows the camera for face authentication and reacts to the shared FaceAuthViewModel's state. A
 * captured image goes to onFaceCaptured, and each posted state code either ends the screen or
 * offers exit and retry. The view model comes from the activity's provider, so it is the instance
 * FaceAuthActivity set the mode on. Lifecycle callbacks drive the camera: a permission grant
 * starts it, pause disables it, and destroy releases it.
 */
package com.ixroro.business.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ixroro.business.core.databinding.CoreFaceCollectActivityBinding;
import com.ixroro.business.dialog.CommonDialog;
import com.ixroro.business.dialog.DialogFragment;
import com.ixroro.facedetect.FRCaptureFaceListener;

import app.core.Logger;

import app.util3.ToastUtils;

public class FaceAuthFragment extends FaceRequestCameraPermissionFragment implements FRCaptureFaceListener {

    public CoreFaceCollectActivityBinding binding;
    public FaceAuthViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFaceCollectActivityBinding.inflate(inflater, container, false);
        binding.faceRecognitionView.setOnSuccessListener(this);
        viewModel = new ViewModelProvider(requireActivity()).get(FaceAuthViewModel.class);
        Logger.debug("Tag", "1111  FaceAuthFragment ");
        // Observes with the activity as owner, so delivery follows the activity's lifecycle rather
        // than this fragment's.
        viewModel.getState().observe(requireActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                Logger.debug("Tag", "0000   " + integer);
                // Codes: 1 means the match passed, 2 means the match failed or its request
                // errored, 3 means the temporary upload errored, and 4 means an image was captured
                // in TYPE_OTHER mode. Code 3 falls through to the same dialog as 2.
                switch (integer) {
                    case 1:
                        ToastUtils.showToast("人脸对比通过");
                        requireActivity().finish();
                        break;
                    case 3:
                        Logger.debug("Tag", "3333   " + integer);
                        // 继续按对比未通过处理
                    case 2:
                        Logger.debug("Tag", "3333   人脸对比未通过" + integer);
                        // The dialog consumes the back key, so the user has to pick a button. Exit
                        // cancels the flow and closes the screen; retry re-enables the camera for
                        // another capture.
                        new CommonDialog.CommonDialogBuilder().setTitle2("提示").setMessage("人脸对比未通过").setLeftButtonView("退出", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                viewModel.exit();
                                requireActivity().finish();
                            }
                        }).setRightButtonView("重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.faceRecognitionView.resumeCamera();
                            }
                        }).setBackKeyDownAction(DialogFragment.ACTION_CONSUME).createFragment().showInActivity(requireActivity());

                        break;
                    case 4:
                        requireActivity().finish();
                        break;
                }
            }
        });
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        // The camera view is disabled before binding is nulled, so nothing may use binding after
        // destroy.
        super.onDestroy();
        binding.faceRecognitionView.destroyCamera();
        binding = null;
    }

    /**
     * The camera starts only once the permission base class reports a grant.
     */
    @Override
    public void onCameraPermissionGranted() {
        // 显示View
        binding.faceRecognitionView.playCamera();
    }


    /**
     * Passes on the path FaceRecognitionView sends, which is the compressed file when compression
     * worked. The view model decides by mode what happens next.
     */
    @Override
    public void captureFaceOK(String tempImgPath) {
        viewModel.onFaceCaptured(tempImgPath);
    }

    @Override
    public void captureFaceProgress(int progress) {
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.faceRecognitionView.pauseCamera();
    }
}
