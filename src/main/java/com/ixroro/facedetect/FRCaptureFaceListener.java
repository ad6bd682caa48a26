/*
 * Callback for face enrollment: progress updates, then the captured file path.
 */
package com.ixroro.facedetect;

/**
 * 人脸识别录入进度监听
 */

public interface FRCaptureFaceListener {
    void captureFaceProgress(int block);
    void captureFaceOK(String filePth);
}
