/*
 * Drives face authentication. In TYPE_AUTH mode a captured image is uploaded and then passed to
 * matchEmployeeFace; in TYPE_OTHER mode it goes straight to the flow. Results are published as
 * integer codes with postValue, so callbacks on any thread can report them. The flow held by
 * FaceVerifyManager is notified only after a successful match or a TYPE_OTHER capture.
 */
package com.ixroro.business.face;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.subscriber.ViewModelSubscriber;

import com.ixroro.business.erpuploadfile.UpLoadResult;
import com.ixroro.business.network.httperror.ErrorMsg;

import java.util.List;

public class FaceAuthViewModel extends ViewModel {
    public final MutableLiveData<Integer> stateLiveData = new MutableLiveData<>();
    public int mode = FaceTypeCode.TYPE_AUTH;
    public FaceMatchResult faceResult;

    /**
     * Chains two requests: the fileUrl of the upload's first result is passed to
     * matchEmployeeFace. A failed upload posts 3. A failed match request or an unsuccessful match
     * posts 2. A success stores the result, posts 1, then notifies the flow. An empty upload list
     * posts nothing.
     */
    public void uploadAndVerify(String capturedImagePath) {


        FaceMatchRequests.uploadTempFace(capturedImagePath, new ViewModelSubscriber<List<UpLoadResult>>() {
            @Override
            public void onDataResult(List<UpLoadResult> data) {

                if (!data.isEmpty()) {
                    String originalPhoto = data.get(0).fileUrl;
                    //人脸识别
                    FaceMatchRequests.matchEmployeeFace(originalPhoto, new ViewModelSubscriber<FaceMatchResult>() {

                        @Override
                        public void handleError(ErrorMsg errorMsg, Throwable e) {
                            super.handleError(errorMsg, e);
                            stateLiveData.postValue(2);
                        }

                        @Override
                        public void onDataResult(FaceMatchResult data) {
                            faceResult = data;
                            if (data.isSuccess()) {
                                stateLiveData.postValue(1);
                                FaceVerifyManager.getInstance().getFlow().notifyResult(faceResult);
                            } else {
                                stateLiveData.postValue(2);
                            }
                        }
                    });
                }
            }

            @Override
            public void handleError(ErrorMsg errorMsg, Throwable e) {
                super.handleError(errorMsg, e);
                stateLiveData.postValue(3);
            }
        });

    }

    public LiveData<Integer> getState() {
        return stateLiveData;
    }

    public void exit() {
        FaceVerifyManager.getInstance().getFlow().cancelRequest();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Modes other than TYPE_AUTH and TYPE_OTHER are ignored. In TYPE_OTHER the result wraps the
     * local path, and 4 is posted before the flow is notified.
     */
    public void onFaceCaptured(final String capturedImagePath) {
        switch (mode) {
            case FaceTypeCode.TYPE_AUTH:
                uploadAndVerify(capturedImagePath);
                break;
            case FaceTypeCode.TYPE_OTHER:
                faceResult = new FaceMatchResult(capturedImagePath);
                stateLiveData.postValue(4);
                FaceVerifyManager.getInstance().getFlow().notifyResult(faceResult);
                break;
        }
    }
}
