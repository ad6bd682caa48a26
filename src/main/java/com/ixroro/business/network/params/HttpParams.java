/*
 * Collects the parts of one HTTP request in concurrent maps: form/query values, headers, plain
 * values and file parts. It turns them into an OkHttp multipart body, a plain map or a query
 * string. Values come in through put, putNonEncrypt and the file overloads, and requestBody,
 * requestMap, urlParamsToMultipart and toString read them back. When requestBody builds a body, it
 * zeroes the upload counters held here and hooks a FileProgressRequestCallback onto each
 * ProgressRequestBody part. Those callbacks update the counters and post a ProgressRequest to a
 * main-thread ProgressHandler, which passes it to the listener given to
 * setProgressRequestListener.
 */
package com.ixroro.business.network.params;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import progress.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.welvatra.ProgressRequestBody;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HttpParams {
    public static final String TYPE_IMAGE = "image/*";
    /**
     * Receives each non-file value added through put and putNonEncrypt, so it still holds the
     * plain values after newParamsMap has replaced urlParams.
     */
    public final ConcurrentHashMap<String, Object> basicParams = new ConcurrentHashMap<>();
    /**
     * Values sent as form fields by requestBody, joined into a query string by toString and
     * returned by requestMap.
     */
    public final ConcurrentHashMap<String, Object> urlParams = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, String> headersMap = new ConcurrentHashMap<>();
    /**
     * File parts are keyed as "name; filename=fileName", the form that requestBody splits back
     * into a field name and a file name.
     */
    public final ConcurrentHashMap<String, RequestBody> multipart = new ConcurrentHashMap<>();
    /**
     * Kept apart from urlParams; requestBody appends them after the other fields, and requestMap
     * merges them into urlParams.
     */
    public final ConcurrentHashMap<String, Object> noEncryptParams = new ConcurrentHashMap<>();
    /**
     * RequestParams reads this object back as SecretParams when it is one.
     */
    private Object fetch;
    public Object method = "";


    public String mediaType = TYPE_IMAGE;
    private ProgressListener mProgressRequestListener;
    private static final int GET_PROGRESS_REQUEST_ID = 1;
    /**
     * Running totals for all file parts of the current body; resetUploadProgress clears them and
     * FileProgressRequestCallback.transferred fills them.
     */
    private long totalProgress = 0;
    private long totalLength = 0;
    // for file progress notify
    private int fileDone = 0;
    // for file progress notify
    private long fileLength = 0;
    private Object tag;

    public HttpParams() {
    }

    /**
     * 为上传文件对应的body绑定文件进度监听
     * @param body
     */
    private void bindProgressRequestListener(RequestBody body) {
        // Only ProgressRequestBody parts report progress, so the plain RequestBody parts made by
        // upLoad are left without a listener.
        if (body instanceof ProgressRequestBody) {
            ((ProgressRequestBody) body).setListener(new FileProgressRequestCallback(this));
        }
    }

    /**
     * 新上传文件，初始化文件上传相关的映射
     */
    private void resetUploadProgress() {
        // Zeroing totalLength matters because transferred re-sums the part lengths only while it
        // is 0.
        totalProgress = 0;
        totalLength = 0;
        fileDone = 0;
        fileLength = 0;
    }

    /**
     * 添加头部
     *
     * @param map
     */
    public void addHeaders(HashMap<String, String> map) {
        // Existing keys are overwritten, and a null map adds nothing.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                headersMap.put(entry.getKey(), entry.getValue());
            }
        }

    }

    /**
     * 清空基本参数，并创建新的参数
     *
     * @param map
     */
    public HttpParams newBasicParams(Map<String, Object> map) {
        // Unlike putAll, this needs a non-null map and copies values as they are, so a File is not
        // turned into a multipart part.
        basicParams.clear();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            basicParams.put(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
        }
        return this;
    }

    /**
     * 清空参数，并重新依据传入的map进行重新创建
     *
     * @param map
     */
    public HttpParams newParamsMap(Map<String, Object> map) {
        // ParamsUtil.encryptParams calls this to swap in the encrypted map, which leaves
        // basicParams untouched.
        urlParams.clear();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            urlParams.put(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
        }
        return this;
    }

    /**
     * 给参数赋值
     *
     * @param s
     * @param s1
     */
    public HttpParams put(String s, Object s1) {
        // A File becomes a multipart part with TYPE_IMAGE and never reaches urlParams or
        // basicParams.
        if (s1 instanceof File) {
            put(s, (File) s1, TYPE_IMAGE);
        } else {
            // ConcurrentHashMap 不接受 null 值，以空字符串代替
            urlParams.put(s, s1 != null ? s1 : "");
            basicParams.put(s, s1 != null ? s1 : "");
        }
        return this;
    }

    /**
     * 存入新的map
     */
    public HttpParams putAll(Map<String, Object> map) {
        // Each entry goes through put, so File values become parts.
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /**
     * 添加不需要加密的参数
     */
    public HttpParams putNonEncrypt(String s, Object s1) {
        // These stay out of urlParams until requestMap merges them in.
        noEncryptParams.put(s, s1 != null ? s1 : "");
        basicParams.put(s, s1 != null ? s1 : "");
        return this;
    }


    /**
     * 将urlParams 转换成 body
     *
     * @return
     */
    public RequestBody requestBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (!urlParams.isEmpty()) {
            for (Map.Entry entry : urlParams.entrySet()) {
                // Values are turned into strings by concatenation, e.g. Boolean true becomes
                // "true".
                builder.addFormDataPart((String) entry.getKey(), entry.getValue() + "");
            }
        }
        // The counters are reset before any part is added, so each built body starts its progress
        // at zero.
        if (!multipart.isEmpty()) {
            // reset
            resetUploadProgress();
            for (Map.Entry<String, RequestBody> entry : multipart.entrySet()) {
                // For example, the key "avatar; filename=a.png" splits into field "avatar" and
                // file name "a.png". A key without ';' or '=' throws; the exception is printed and
                // that part is left out.
                try {
                    RequestBody body = entry.getValue();
                    // 给文件流绑定回调
                    bindProgressRequestListener(body);
                    // 键的格式为 "参数名; filename=文件名"
                    builder.addFormDataPart(entry.getKey().split(";")[0], entry.getKey().split(";")[1].split("=")[1], body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Plain values come last, after the urlParams fields and the file parts.
        if (!noEncryptParams.isEmpty()) {
            for (Map.Entry entry : noEncryptParams.entrySet()) {
                builder.addFormDataPart((String) entry.getKey(), entry.getValue() + "");
            }
        }
        return builder.build();
    }

    /**
     * 参数
     */
    public ConcurrentHashMap<String, Object> requestMap() {
        // The merge changes urlParams itself, so afterwards the plain values also show up in
        // toString.
        if (!noEncryptParams.isEmpty()) {
            urlParams.putAll(noEncryptParams);
        }
        return urlParams;
    }


    /**
     * 将urlParams 转换成 multipart
     *
     * @return
     */
    public ConcurrentHashMap<String, RequestBody> urlParamsToMultipart() {
        // Each value becomes a FORM-typed body keyed by its bare name, without the "; filename="
        // suffix.
        for (Map.Entry entry : urlParams.entrySet()) {
            RequestBody body = RequestBody.create(MultipartBody.FORM, entry.getValue() + "");
            multipart.put((String) entry.getKey(), body);
        }
        return multipart;
    }

    /**
     * 将urlParams 转换成 url
     */
    @Override
    public String toString() {
        // Gives "a=1&b=2" with no URL encoding; the order follows ConcurrentHashMap iteration, not
        // insertion order.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : urlParams.entrySet()) {
            if (sb.length() > 0) sb.append("&");
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * 批量上传文件
     *
     * @param map
     */
    public void upLoad(HashMap<String, File> map, String mediaType) {
        // The parts built here are plain RequestBody objects, so they report no progress.
        for (Map.Entry entry : map.entrySet()) {
            RequestBody body = RequestBody.create(MediaType.parse(mediaType), (File) entry.getValue());
            multipart.put(entry.getKey() + ";" + " filename=" + ((File) entry.getValue()).getName(), body);
        }
    }

    /**
     * 单个上传文件
     *
     * @param s
     * @param file
     */
    public void put(String s, File file, String mediaType) {
        ProgressRequestBody body = new ProgressRequestBody(file, mediaType);
        // The file name is part of the key, so two files under one parameter stay separate unless
        // their file names match, in which case the later one replaces the earlier.
        multipart.put(s + ";" + " filename=" + file.getName(), body);
    }

    /**
     * 单个上传文件
     *
     * @param paramName
     * @param file
     * @param fileName
     */
    public void put(String paramName, File file, String fileName, String mediaType) {
        ProgressRequestBody body = new ProgressRequestBody(file, mediaType);
        // A null or empty fileName falls back to file.getName().
        multipart.put(
                paramName + ";" + " filename=" + (TextUtils.isEmpty(fileName) ? file.getName() : fileName),
                body);
    }

    public void put(String paramName, @Nullable List<File> files, String mediaType) {
        // A null or empty list adds nothing.
        if (files != null && !files.isEmpty()) {
            for (File file : files) {
                put(paramName, file, mediaType);
            }
        }
    }

    /**
     * 上传头像或者图片
     */
    public void upLoadImage(HashMap<String, File> map) {
        upLoad(map, TYPE_IMAGE);
    }

    /**
     * Constructor - create a {@link HttpParams} with content of the given map
     */
    public HttpParams(Map<String, Object> source) {
        if (source != null) {
            for (Map.Entry<String, Object> entry : source.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    public ConcurrentHashMap<String, Object> getBasicParams() {
        return basicParams;
    }

    public Object getFetch() {
        return fetch;
    }

    public Object getMethod() {
        return method;
    }

    public ConcurrentHashMap<String, RequestBody> getMultipart() {
        return multipart;
    }

    public ConcurrentHashMap<String, Object> getNoEncryptParams() {
        return noEncryptParams;
    }

    public Object getTag() {
        return tag;
    }

    public ConcurrentHashMap<String, Object> getUrlParams() {
        return urlParams;
    }

    public Map<String, String> headers() {
        return headersMap;
    }

    public HttpParams setFetch(Object fetch) {
        this.fetch = fetch;
        return this;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public HttpParams setMethod(Object method) {
        this.method = method;
        return this;
    }

    /**
     * 设置上传文件回调
     *
     * @param mProgressRequestListener
     */
    public void setProgressRequestListener(ProgressListener mProgressRequestListener) {
        this.mProgressRequestListener = mProgressRequestListener;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * The snapshot posted to the listener on each progress callback.
     */
    public static class ProgressRequest implements Serializable {
        /**
         * 总进度
         */
        public long totalProgress;
        /**
         * 文件总长度
         */
        public long totalLength;
        /**
         * 文件进度
         */
        public long fileProgress;
        /**
         * 当前文件长度
         */
        public long fileLength;
        /**
         * 当前文件名
         */
        public String fileName = "";
        /**
         * 已完成的文件个数
         */
        public int fileDone;
        /**
         * 文件总个数
         */
        public int filesCount;
    }

    /**
     * One instance is made for each ProgressRequestBody when requestBody runs. It holds HttpParams
     * weakly so that an upload in progress does not keep it alive, and it reuses a single
     * ProgressRequest.
     */
    public static class FileProgressRequestCallback implements ProgressRequestBody.ProgressListener {
        private ProgressRequest mProgressRequest = new ProgressRequest();
        private WeakReference<HttpParams> mHttpParamsWeakReference;
        private ProgressHandler mHandler;

        public FileProgressRequestCallback(HttpParams httpParams) {
            this.mHttpParamsWeakReference = new WeakReference<>(httpParams);
            this.mHandler = new ProgressHandler(httpParams);
        }

        @Override
        public void transferred(long progressBytes, long totalBytes, String fileName) {
            // Does nothing once the HttpParams has been garbage-collected.
            if (mHttpParamsWeakReference.get() == null) {
                return;
            }
            //获取所有协助上传的文件
            final int filesCount = mHttpParamsWeakReference.get().multipart.size();
            // 只需要计算一次，保持总长度
            if (mHttpParamsWeakReference.get().totalLength == 0) {
                // Sums contentLength over every part once per body; a part whose length throws
                // IOException is left out of the total.
                for (Map.Entry<String, RequestBody> entry : mHttpParamsWeakReference.get().multipart.entrySet()) {
                    try {
                        mHttpParamsWeakReference.get().totalLength += entry.getValue().contentLength();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            mHttpParamsWeakReference.get().fileLength = totalBytes;
            // 判断文件是否完成
            if (progressBytes == totalBytes) {
                // filesCount is multipart.size(), so every entry in the map counts toward the
                // last-file test.
                mHttpParamsWeakReference.get().fileDone++;
                // 加上之前完成的文件字节数，若回调progressBytes == totalBytes,代表一个文件完成
                // 最后一个文件完成时不再累加，避免总进度超出
                if (mHttpParamsWeakReference.get().fileDone != filesCount)
                    mHttpParamsWeakReference.get().totalProgress += mHttpParamsWeakReference.get().fileLength;
            }
            mProgressRequest.fileProgress = progressBytes;
            mProgressRequest.fileLength = mHttpParamsWeakReference.get().fileLength;
            mProgressRequest.fileName = fileName;
            // Example with files of 100 and 50 bytes. At 40/100 the report is 0+40=40. At 100/100,
            // fileDone becomes 1, totalProgress grows to 100 and the report is 100+0. At 20/50 it
            // is 100+20=120. At 50/50, fileDone equals filesCount, totalProgress stays 100 and the
            // report is 100+50=150.
            mProgressRequest.totalProgress = mHttpParamsWeakReference.get().totalProgress
                    + (progressBytes == totalBytes && mHttpParamsWeakReference.get().fileDone != filesCount ? 0 : progressBytes);
            mProgressRequest.totalLength = mHttpParamsWeakReference.get().totalLength;
            mProgressRequest.fileDone = mHttpParamsWeakReference.get().fileDone;
            mProgressRequest.filesCount = filesCount;
            // Nothing is posted without a listener; the same ProgressRequest object goes out in
            // every message.
            if (mHttpParamsWeakReference.get().mProgressRequestListener != null) {
                mHandler.obtainMessage(GET_PROGRESS_REQUEST_ID, mProgressRequest).sendToTarget();
            }
        }
    }

    /**
     * Delivers progress on the main looper so that onProgress runs on the UI thread. The listener
     * is checked again at delivery because it may have been cleared since posting.
     */
    public static class ProgressHandler extends Handler {
        private WeakReference<HttpParams> mHttpParamsWeakReference;

        public ProgressHandler(HttpParams httpParams) {
            super(Looper.getMainLooper());
            this.mHttpParamsWeakReference = new WeakReference<>(httpParams);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mHttpParamsWeakReference.get() != null && mHttpParamsWeakReference.get().mProgressRequestListener != null) {
                mHttpParamsWeakReference.get().mProgressRequestListener.onProgress((ProgressRequest) msg.obj);
            }
        }
    }

}
