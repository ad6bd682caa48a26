package com.ixroro.business.face;

/**
 * Values held in FaceVerifyFlow.type; the field default 0 is none of them.
 */
public @interface FaceTypeCode {
    int
            TYPE_AUTH = 1,      // face auth ：人脸认证
            TYPE_COLLECT = 2,   // face collect ：人脸采集
            TYPE_RESET = 3,     // 重置
            TYPE_OTHER = 4;     // 预留其它步骤
}
