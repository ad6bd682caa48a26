/*
 * Restarts collection: resets the fragment's view model, which posts 9, then plays its camera view
 * again.
 */
package com.ixroro.business.face;

import android.view.View;

public class ResetClickListener implements View.OnClickListener {
    private final FaceCollectFragment fragment;

    public ResetClickListener(FaceCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewModel.reset();
        fragment.binding.faceRecognitionView.playCamera();
    }
}
