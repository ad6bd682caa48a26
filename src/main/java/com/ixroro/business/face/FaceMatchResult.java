/*
 * Holds the server's answer to a face request. Success is decided by status alone, so a request
 * that completes without error still counts as failed unless status is 1.
 */
package com.ixroro.business.face;

/** 人脸校验结果数据 */
public class FaceMatchResult {
    // 可能为空
    public String requestId;
    public float score;
    // 标记位，确定请求是否成功
    public int status = 0;
    public String facePath;
    public String remark;

    public FaceMatchResult() {
    }

    public FaceMatchResult(String facePath) {
        this.facePath = facePath;
    }

    /** 该方法中的 status 字段为业务关键字段，
     *  因为，请求成功并不等于成功！，
     *
     *  因此，成功要实现业务逻辑，必须同时满足status的值和请求成功的回调！ */
    public boolean isSuccess() {
        // status starts at 0, so a result built locally is never a success until the server sets
        // status to 1.
        return status == 1;
    }

    @Override
    public String toString() {
        return "FaceMatch{"
                + "isOk=" + status
                + ", requestID='" + requestId + '\''
                + ", score=" + score
                + ", facePath='" + facePath + '\''
                + '}';
    }
}
