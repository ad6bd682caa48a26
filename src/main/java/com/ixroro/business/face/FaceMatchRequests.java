/*
 * Sends face requests to the face-matching service and uploads face images. Three methods each
 * switch on the caller's ApiRequest loading text and switch off auto retry. They then fill a
 * RequestParams with a control path, the service application name and the current employee code,
 * and run it through a new HttpRequester. Two more methods upload a local image through
 * FileUploader under different upload categories, and the caller receives a list of UpLoadResult.
 */
package com.ixroro.business.face;

import com.ixroro.business.erpuploadfile.UpLoadResult;
import com.ixroro.business.network.params.RequestParams;
import com.ixroro.business.usercontrol.model.CoreUser;

import app.request.ApiRequest;

import java.util.List;

import http.HttpRequester;

import upload.FileUploader;

public class FaceMatchRequests {

    /**
     * Compares an uploaded image URL with the face stored for the employee named by CoreUser's
     * personal code.
     */
    public static void matchEmployeeFace(String faceUrl, ApiRequest request) {
        request.setLoadingEnabled(true);
        request.setLoadingText("正在校验,请稍后..");
        // With retry off, each failure reaches the caller's error handling once.
        request.setAutoRetry(false);

        RequestParams params = new RequestParams();
        params.setControl("/face/outer/matchForEmpNoBySign");
        params.setEureka_application("cn-app-face-match");
        params.put("empNo", CoreUser.Companion.getPsnCode());
        params.put("faceUrl", faceUrl);

        HttpRequester requester = new HttpRequester();
        requester.execute(params, request);
    }

    /** @param targetUrl 原始图片url
     *  @param faceUrl   新上传的图片路径 */
    public static void matchUrlFace(String targetUrl, String faceUrl, ApiRequest request) {
        request.setLoadingEnabled(true);
        request.setLoadingText("正在校验,请稍后..");
        request.setAutoRetry(false);

        RequestParams params = new RequestParams();
        params.setControl("/face/outer/matchForUrlBySign");
        params.setEureka_application("cn-app-face-match");
        params.put("aid", "YOUR_AID");
        params.put("targetUrl", targetUrl);
        params.put("faceUrl", faceUrl);
        params.put("empNo", CoreUser.Companion.getPsnCode());
        HttpRequester requester = new HttpRequester();
        requester.execute(params, request);
    }

    /**
     * Registers faceUrl as the employee's face image. FaceResetViewModel calls this with isForce 0
     * after an upload and reads the reply as a FaceMatchResult.
     */
    public static void saveFaceInfo(String faceUrl, int isForce, ApiRequest request) {
        request.setLoadingEnabled(true);
        request.setLoadingText("正在上传,请稍后..");
        request.setAutoRetry(false);

        RequestParams params = new RequestParams();

        params.setControl("/face/outer/saveFaceInfoBySign");
        params.setEureka_application("cn-app-face-match");
        params.put("target", faceUrl);
        params.put("isForce", isForce);
        params.put("empNo", CoreUser.Companion.getPsnCode());
        HttpRequester requester = new HttpRequester();
        requester.execute(params, request);
    }

    /** 上传用户人脸图片：outer_user_img */
    public static void uploadUserImage(String path, ApiRequest<List<UpLoadResult>> request) {
        // FaceResetViewModel takes the fileUrl of the first returned result and passes it on to
        // saveFaceInfo.
        FileUploader.upload("outer_user_img", path, "100200", request);
    }

    /** 上传临时人脸图片：outer_temp_face */
    public static void uploadTempFace(String path, ApiRequest<List<UpLoadResult>> request) {
        // Same upload call as uploadUserImage, but filed under the temporary face category.
        FileUploader.upload("outer_temp_face", path, "100200", request);
    }
}
