/*
 * Error for a missing file. It reports ERROR_FILE (-3) and a fixed file-not-found message whatever
 * the throwable says, but keeps the throwable for getThrowable.
 */
package com.ixroro.business.network.httperror.type;

import com.ixroro.business.network.httperror.ErrorMsg;

import java.io.Serializable;

/**
 * @Description 文件没找到
 */
public class FileError extends ErrorMsg implements Serializable {

    public FileError(Throwable throwable) {
        this.t = throwable;
    }

    @Override
    public int getErrorCode() {
        return ERROR_FILE;
    }

    @Override
    public String getMessage() {
        return "文件不存在..";
    }

    @Override
    public Throwable getThrowable() {
        return t;
    }
}
