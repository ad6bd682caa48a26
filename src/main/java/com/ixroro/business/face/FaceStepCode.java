/*
 * Integer codes for the face flow: step numbers and status values. FaceResetViewModel posts the
 * 30–33 statuses, and FaceResetFragment switches on them.
 */
package com.ixroro.business.face;

public @interface FaceStepCode {
    int
            STEP_AUTH = 1,
            STEP_COLLECT = 2,
            STEP_RESET = 3,     // 重置
            STEP_OTHER = 4;     // 预留其它步骤

    int STATUS_CODE_9 = 9;
    int STATUS_CODE_10 = 10;
    int STATUS_CODE_11 = 11;
    int STATUS_CODE_12 = 12;
    int STATUS_CODE_13 = 13;
    int STATUS_CODE_14 = 14;
    int STATUS_CODE_15 = 15;
    int STATUS_CODE_16 = 16;

    // 人脸校验结果。30-上传失败   31-人脸匹配失败   32-重置成功   33-校验次数已达上限
    int STATUS_UPLOAD_FAILED = 30;
    int STATUS_MATCH_FAILED = 31;
    int STATUS_RESET_SUCCESS = 32;
    int STATUS_RETRY_LIMIT = 33;
}
