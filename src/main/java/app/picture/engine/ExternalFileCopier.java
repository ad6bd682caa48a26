package app.picture.engine;

import android.content.Context;

import app.picture.listener.PathCallback;

/**
 * 拷贝文件逻辑
 **/
public interface ExternalFileCopier {
    /**
     * The outcome comes back through call; nothing is returned.
     */
    void copyToFile(Context context, String url, String externalFileName, PathCallback call);
}
