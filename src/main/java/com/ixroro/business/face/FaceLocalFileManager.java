/*
 * Keeps track, for each user, of the saved local face image path and the server face URL, both
 * stored in MMKV under a prefix plus the current user's id number. isLocalFaceStale compares the
 * two saved values. checkLocalFaceWithCallback uses that result either to call onLocalFaceChecked
 * or to report the current path at once. Data must first be written through saveFaceUrl and
 * saveLocalFacePath; with no id number or no saved URL, nothing ever counts as stale.
 */
package com.ixroro.business.face;

import android.text.TextUtils;

import com.ixroro.business.usercontrol.model.CoreUser;
import com.tencent.mmkv.MMKV;

import java.io.File;

/** 本地人脸文件管理
 *  人脸比对时，可能需要从本地文件中取本地人脸文件，
 *  因此，需要一个管理器来管理和保存 */
public class FaceLocalFileManager {
    public static final String TAG = "FaceFileManager";

    /**
     * Key prefix for the local path in the default MMKV store; the current id number is appended
     * to it.
     */
    public static final String KEY_LOCAL_FACE_PATH = "localFacePath";
    /**
     * Used both as the id of a separate MMKV instance and as the key prefix for stored face URLs
     * inside it.
     */
    public static final String KEY_FACE_URL = "faceUrl";

    public static final String KEY_FACE_FOLDER = "faceFaceFolder";

    /**
     * Receiver for checkLocalFaceWithCallback; filePath is the stored local path at the moment the
     * result is reported.
     */
    public interface FaceCheckCallback {

        /** 检测用户人脸数据
         *
         *  @param isFaceOk     本地人脸数据是否符合要求
         *  @param errorMsg     错误信息，当isFaceOk的值为false时，该值有效
         *  @param filePath     当校验完成后，本地文件的最新路径
         *  @see FaceLocalFileManager#getLocalFacePath()
         */
        void onResult(boolean isFaceOk, String errorMsg, String filePath);
    }

    /** 检测用户人脸数据
     *
     *  @param callback     用户人脸数据检测结果返回 */
    public static void checkLocalFaceWithCallback(FaceCheckCallback callback) {
        // Stale data is handed to onLocalFaceChecked together with the callback. Otherwise any
        // non-null callback is told right away that the face data is fine, and it receives the
        // current path.
        if (isLocalFaceStale()) {
            onLocalFaceChecked(callback);
        } else if (callback != null) {
            callback.onResult(true, "无事发生", getLocalFacePath());
        }
    }

    /** 检测本地人脸文件是否存在以及是否符合条件
     *  @see #checkLocalFace() */
    public static boolean isLocalFaceStale() {
        // With an empty id number no per-user key can be built, so there is nothing to compare and
        // this reports false.
        if (TextUtils.isEmpty(CoreUser.Companion.getIdNumber())) {
            return false;
        }
        String faceUrl = getFaceUrl();
        // Without a saved server URL there is nothing to match against, so this also reports not
        // stale.
        if (TextUtils.isEmpty(faceUrl)) {
            return false;
        }

        String localFilePath = getLocalFacePath();
        // A URL exists but no local path was ever saved, so the local copy counts as stale.
        if (TextUtils.isEmpty(localFilePath)) {
            return true;
        }

        // A saved path whose file is missing, or that cannot be checked, is stale too.
        if (!fileExists(localFilePath)) {
            return true;
        }

        /* 比较路径末尾标识，如果相同，说明本地人脸文件符合条件，不相同，说明本地人脸不符合条件 */
        String faceLocalFileEndTag = localFilePath.substring(localFilePath.lastIndexOf("_") + 1);
        // The local tag is everything after the last "_". If the path has no "_", lastIndexOf
        // returns -1 and the whole path becomes the tag. The URL tag is everything after the last
        // "/".
        String faceUrlEndTag = faceUrl.substring(faceUrl.lastIndexOf("/") + 1);

        // Dashes are stripped from both tags before comparing, so "ab-12.jpg" and "ab12.jpg" count
        // as the same.
        faceLocalFileEndTag = faceLocalFileEndTag.replace("-", "");
        String faceUrlEndTag2 = faceUrlEndTag.replace("-", "");
        new StringBuilder().append("localFilePath: ").append(localFilePath);
        new StringBuilder().append("faceLocalFileEndTag: ").append(faceLocalFileEndTag);
        new StringBuilder().append("userInfoFaceUrl: ").append(faceUrl);
        new StringBuilder().append("faceUrlEndTag: ").append(faceUrlEndTag2);

        // Example: path "files/face_ab-12.jpg" and URL "files/face/ab-12.jpg" both reduce to
        // "ab12.jpg", so the result is false (up to date). Any other ending gives true.
        return !faceLocalFileEndTag.equals(faceUrlEndTag2);
    }


    /** 本地人脸数据需要更新时调用 */
    public static void onLocalFaceChecked(FaceCheckCallback callback) {
    }

    /**
     * Reports false both when the file is absent and when building or checking the File throws,
     * for example new File(null) throwing NullPointerException.
     */
    public static boolean fileExists(String path) {
        try {
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /** 不带回调地检测本地人脸数据 */
    public static void checkLocalFaceSilently() {
        // Same check with a null callback, so only the stale branch has any effect.
        checkLocalFaceWithCallback(null);
    }

    /**
     * Skips the staleness test and calls onLocalFaceChecked straight away with no callback.
     */
    public static void checkLocalFace() {
        onLocalFaceChecked(null);
    }

    /** 根据用户认证码获取用户人脸图片url */
    public static String getFaceUrl() {
        // Reads from the separate URL store using the current user's id; returns "" when nothing
        // is stored.
        MMKV faceInfo = MMKV.mmkvWithID(KEY_FACE_URL);
        String iCode = CoreUser.Companion.getIdNumber();
        return faceInfo.getString(KEY_FACE_URL + iCode, "");
    }

    /** 保存用户人脸图片url */
    public static void saveFaceUrl(String idNumber, String faceUrl) {
        // The key uses the idNumber passed in, not the current user's, so a URL can be stored for
        // any id. getFaceUrl reads it back only for the current user.
        MMKV faceInfo = MMKV.mmkvWithID(KEY_FACE_URL);
        // 可以使用 SharedPreferences 的任意接口
        faceInfo.putString(KEY_FACE_URL + idNumber, faceUrl);
    }

    /** 获取本地人脸文件路径 */
    public static String getLocalFacePath() {
        CoreUser.Companion c = CoreUser.Companion;
        // Without an id number there is no key, so "" is returned, which isLocalFaceStale treats
        // as a missing path.
        if (TextUtils.isEmpty(c.getIdNumber())) {
            return "";
        }
        String key = KEY_LOCAL_FACE_PATH + c.getIdNumber();
        MMKV defaultMMKV = MMKV.defaultMMKV();
        return defaultMMKV.getString(key, "");
    }

    /** 保存本地人脸文件路径 */
    public static boolean saveLocalFacePath(String path) {
        // Rejects an empty path or a missing id; the boolean tells the caller whether anything was
        // written.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        CoreUser.Companion c = CoreUser.Companion;
        if (TextUtils.isEmpty(c.getIdNumber())) {
            return false;
        }

        String key = KEY_LOCAL_FACE_PATH + c.getIdNumber();
        MMKV defaultMMKV = MMKV.defaultMMKV();
        defaultMMKV.putString(key, path);
        return true;
    }
    
    /** 删除指定文件 */
    public static boolean deleteFile(String filePath) {
        // Returns File.delete's result, so false also covers a file that did not exist. Empty
        // paths are rejected before the file system is touched.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File f = new File(filePath);
                return f.delete();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }
}
