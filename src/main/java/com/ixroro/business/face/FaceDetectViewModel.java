/*
 * Runs the two-photo collection. The first capture is stored, confirmed and uploaded; the second
 * is uploaded at once. The two uploaded files are compared, and on success the first is saved.
 * Progress is one integer state posted with postValue, using the codes listed below. The size of
 * results (0, 1 or 2) is the step marker that onFaceCaptured, uploadPendingImage and the upload
 * callbacks branch on. It grows only through successful uploads and is cleared by reset.
 */
package com.ixroro.business.face;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.subscriber.ViewModelSubscriber;

import com.ixroro.business.erpuploadfile.UpLoadResult;
import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.usercontrol.model.CoreUser;

import app.core.Logger;

import java.util.ArrayList;
import java.util.List;

public class FaceDetectViewModel extends ViewModel {
    //9 开始拍摄  10 拍摄成功   11 首张上传失败   12 上传成功   13 上传失败  14 对比失败  15 保存失败 16保存成功
    public final MutableLiveData<Integer> stateLiveData = new MutableLiveData<>();

    /**
     * Successful uploads in order. Index 0 is the first photo and is used both for comparison and
     * for saving.
     */
    public final List<UpLoadResult> results = new ArrayList<>();

    /**
     * Local paths of the first and second captures. FaceConfirmFragment reads index 0 to show the
     * preview.
     */
    public String[] faceImagePaths = new String[2];
    public int mode;


    public void reset() {
        this.faceImagePaths = new String[2];
        results.clear();
        stateLiveData.postValue(9);
    }

    public LiveData<Integer> getState() {
        return stateLiveData;
    }

    @FaceTypeCode
    public int getMode() {
        return mode;
    }

    public void setMode(@FaceTypeCode int mode) {
        this.mode = mode;
    }

    /**
     * Uploads the image that belongs to the current step. With two results it does nothing.
     */
    public void uploadPendingImage() {
        if (results.size() == 0) {
            uploadFace(faceImagePaths[0]);
        } else if (results.size() == 1) {
            uploadFace(faceImagePaths[1]);
        }
    }


    /**
     * Appends the first returned entry. The first success posts 12, and the second starts the
     * comparison. Errors post 11 while nothing has been uploaded and 13 after that, which lets the
     * capture screen's retry resend the right image.
     */
    public void uploadFace(String face) {
        FaceMatchRequests.uploadUserImage(face, new ViewModelSubscriber<List<UpLoadResult>>() {
            @Override
            public void onDataResult(List<UpLoadResult> data) {
                results.add(data.get(0));
                if (results.size() == 1) {
                    //第一张上传成功
                    stateLiveData.postValue(12);
                } else {
                    //两张都已上传，进行对比
                    compareFaces(results.get(0), results.get(1));
                }
            }


            @Override
            public void handleError(ErrorMsg errorMsg, Throwable e) {
                super.handleError(errorMsg, e);
                //第一次失败回退拍摄
                if (results.size() == 0) {
                    stateLiveData.postValue(11);
                } else {
                    //上传失败
                    stateLiveData.postValue(13);
                }
            }
        });
    }


    /**
     * A failed request and an unsuccessful match both post 14. A success goes straight to saving
     * without posting a state of its own.
     */
    public void compareFaces(UpLoadResult faceImageUrl1, UpLoadResult faceImageUrl2) {
        FaceMatchRequests.matchUrlFace(faceImageUrl1.fileUrl, faceImageUrl2.fileUrl, new ViewModelSubscriber<FaceMatchResult>() {


            @Override
            public void handleError(ErrorMsg errorMsg, Throwable e) {
                super.handleError(errorMsg, e);
                stateLiveData.postValue(14);
            }

            @Override
            public void onDataResult(FaceMatchResult data) {
                if (data.isSuccess()) {
                    //校验成功，进行保存
                    Logger.debug("faceCompareRequest", "校验结果 " + data.status);
                    submitFaceUpload();
                } else {
                    stateLiveData.postValue(14);
                }
            }
        });
    }

    /**
     * Saves the first upload's fileUrl, so results must hold at least one entry. faceType is 0 in
     * TYPE_COLLECT mode and 1 in any other. Example: mode TYPE_AUTH gives 1.
     */
    public void submitFaceUpload() {
        final String faceImageUrl = results.get(0).fileUrl;
        Logger.debug("uploadRequest", "上传成功：  " + faceImageUrl);
        //保存到系统
        int faceType = mode != FaceTypeCode.TYPE_COLLECT ? 1 : 0;

        FaceMatchRequests.saveFaceInfo(faceImageUrl, faceType, new ViewModelSubscriber<FaceMatchResult>() {


            @Override
            public void handleError(ErrorMsg errorMsg, Throwable e) {
                super.handleError(errorMsg, e);
                stateLiveData.postValue(15);
            }

            @Override
            public void onDataResult(FaceMatchResult data) {
                if (data.isSuccess()) {
                    CoreUser.Companion.setUploadUserImg(true);
                    //保存成功
                    stateLiveData.postValue(16);
                } else {
                    stateLiveData.postValue(15);
                }
            }
        });
    }

    /**
     * With no upload yet, the path becomes the first photo and 10 sends the user to confirmation.
     * With one upload, it becomes the second photo and is uploaded at once without confirmation.
     * With two results the capture is ignored.
     */
    public void onFaceCaptured(String photoPath) {
        if (results.size() == 0) {
            this.faceImagePaths[0] = photoPath;
            stateLiveData.postValue(10);
        } else if (results.size() == 1) {
            this.faceImagePaths[1] = photoPath;
            uploadPendingImage();
        }
    }
}
