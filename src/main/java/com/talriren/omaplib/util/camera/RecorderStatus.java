package com.talriren.omaplib.util.camera;

/**
 * Recorder states, declared in the order of the recorder's lifecycle.
 */
public enum RecorderStatus {
    /*初始状态*/
    INITIAL,
    /*初始化完成*/
    INITIALIZED,
    /*正在录音*/
    RECORDING,
    /*已经释放*/
    RELEASED
}
