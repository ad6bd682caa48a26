/*
 * Base type for the error objects of a network request: each subclass supplies a code, a user
 * message and the underlying throwable, and static helpers sort a raw Throwable into a kind by its
 * exception class. The request must be attached with set before handleShowToastError runs, because
 * the toast takes its context from that request. silenceToast and isForceHandle are public flags
 * that other code reads and writes.
 */
package com.ixroro.business.network.httperror;

import com.google.gson.JsonParseException;
import com.ixroro.business.network.httperror.throwble.BusinessThrowable;

import app.welvatra.ToastUtil;
import app.request.ApiRequest;

import java.io.FileNotFoundException;
import java.io.InterruptedIOException;
import java.io.Serializable;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 全局错误处理对象
 */
public abstract class ErrorMsg implements Serializable {
    /**
     * Assigned only through set; handleShowToastError dereferences it, so calling that method
     * before set would fail.
     */
    public ApiRequest baseApi;//BaseApi 需要从外部传递进来...

    public Throwable t;

    /**
     * These negative codes mark local failure kinds and stay apart from the positive HTTP status
     * codes that NetError reports.
     */
    public static final int ERROR_NET = -1;
    public static final int ERROR_JSONPASER = -2;
    public static final int ERROR_FILE = -3;
    public static final int ERROR_OTHERS = -4;

    //true 静默错误，不 toast 错误信息
    public boolean silenceToast = false;
    //true 强制处理错误
    public boolean isForceHandle = false;

    public void setForceHandle(boolean forceHandle) {
        isForceHandle = forceHandle;
    }

    public boolean isForceHandle() {
        return isForceHandle;
    }

    public abstract int getErrorCode();


    public abstract String getMessage();


    public abstract Throwable getThrowable();


    /**
     * 是否是文件不存在错误
     */
    public static boolean isFileNotFound(Throwable throwable) {
        return throwable instanceof FileNotFoundException;

    }

    /**
     * 是否是json 解析错误
     */
    public static boolean isJsonParserFailed(Throwable throwable) {
        return throwable instanceof JSONException || throwable instanceof JsonParseException;
    }

    /**
     * 是否是网络错误
     */
    public static boolean isNetWorkFailed(Throwable throwable) {
        // Any HttpException counts as a network failure here, whatever its status code, alongside
        // DNS, socket, timeout and SSL exceptions.
        return throwable instanceof UnknownHostException || throwable instanceof InterruptedIOException
                || throwable instanceof SocketException || throwable instanceof HttpException || throwable instanceof SSLException;
    }

    public static boolean isBusinessError(Throwable throwable) {
        return throwable instanceof BusinessThrowable;
    }

    /**
     * 如果需要处理一些错误，在这里进行实现
     */
    public void handleError() {

    }


    public void handleShowToastError() {
        ToastUtil.show(baseApi.getAttachedContext(), getMessage());
    }

    public <T> void set(ApiRequest<T> baseApi) {
        this.baseApi = baseApi;
    }
}
