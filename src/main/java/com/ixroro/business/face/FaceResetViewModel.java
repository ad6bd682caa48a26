/*
 * Drives one face reset. uploadFaceImage sends the captured file, and after a successful upload
 * saveFaceInfo registers the returned URL with the server. Every outcome is posted to
 * statusLiveData as a FaceStepCode status. failCount counts failed saves: the second failure posts
 * STATUS_RETRY_LIMIT and blocks further uploads until resetFailCount clears the counter.
 */
package com.ixroro.business.face;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixroro.business.erpuploadfile.UpLoadResult;
import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.usercontrol.model.CoreUser;

import app.core.Logger;

import app.network.subscriber.ViewModelSubscriber;

import java.util.List;

public class FaceResetViewModel extends ViewModel {
    public int failCount = 0;
    public FaceMatchResult faceMatchResult;
    public UpLoadResult uploadResult;

    public final MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();
    public int faceSource;

    /** 校验失败处理 */
    public void onVerifyFailed() {
        // Synchronized so two failing callbacks each count once. postValue lets this run off the
        // main thread. Example: first failure sets 1 and posts MATCH_FAILED, second sets 2 and
        // posts RETRY_LIMIT.
        synchronized (this) {
            failCount++;
            if (failCount == 2) {
                statusLiveData.postValue(FaceStepCode.STATUS_RETRY_LIMIT);
            } else {
                statusLiveData.postValue(FaceStepCode.STATUS_MATCH_FAILED);
            }
        }
    }

    /** 点击重试按钮才能完全重置计数 */
    public void resetFailCount() {
        // Below 2 the count is kept, so one earlier failure still counts toward the limit.
        if (failCount >= 2) {
            failCount = 0;
        }
    }

    public LiveData<Integer> getStatusLiveData() {
        return statusLiveData;
    }

    public void uploadFaceImage(String path) {
        // At 2 or more the capture is dropped without posting anything.
        if (failCount <= 1) {
            FaceMatchRequests.uploadUserImage(path, new ViewModelSubscriber<List<UpLoadResult>>() {
                @Override
                public void handleError(ErrorMsg error, Throwable throwable) {
                    super.handleError(error, throwable);
                    // Upload errors post UPLOAD_FAILED but leave failCount unchanged, so they
                    // never reach the limit.
                    statusLiveData.postValue(FaceStepCode.STATUS_UPLOAD_FAILED);
                }

                @Override
                public void onDataResult(List<UpLoadResult> result) {
                    // An empty result list posts nothing and skips the save.
                    if (!result.isEmpty()) {
                        uploadResult = result.get(0);
                        saveFaceInfo();
                    }
                }
            });
        }
    }

    public void setFaceSource(int type) {
        this.faceSource = type;
    }

    /** 重置人脸图片 */
    public void saveFaceInfo() {
        // Relies on uploadResult having been set by a successful upload; its only caller here is
        // that upload callback.
        String urlPath = uploadResult.fileUrl;
        Logger.debug("uploadRequest", "上传成功：  " + urlPath);
        FaceMatchRequests.saveFaceInfo(urlPath, 0, new ViewModelSubscriber<FaceMatchResult>() {
            @Override
            public void handleError(ErrorMsg error, Throwable throwable) {
                super.handleError(error, throwable);
                onVerifyFailed();
            }

            @Override
            public void onDataResult(FaceMatchResult result) {
                if (result.isSuccess()) {
                    // Marks the user as having an uploaded image. FaceVerifyFlow checks this flag
                    // when choosing between the auth, reset and collection screens.
                    CoreUser.Companion.setUploadUserImg(true);
                    statusLiveData.postValue(FaceStepCode.STATUS_RESET_SUCCESS);
                } else {
                    onVerifyFailed();
                }
            }
        });
    }

}
