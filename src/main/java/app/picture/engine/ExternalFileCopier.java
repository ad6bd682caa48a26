/*
 * Contract for copying the content at url to a file named externalFileName, reporting through a
 * key-value callback.
 */
package app.picture.engine;

import android.content.Context;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

/**
 * 拷贝文件逻辑
 **/
public interface ExternalFileCopier {
    void copyToFile(Context context, String url, String externalFileName, OnKeyValueResultCallbackListener call);
}
