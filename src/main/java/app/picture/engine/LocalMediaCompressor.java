/*
 * Deprecated contract that receives the selected LocalMedia list and returns a processed list
 * asynchronously through OnCallbackListener.
 */
package app.picture.engine;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnCallbackListener;

/**
 * 图片、视频、音频压缩引擎 已过时
 */
@Deprecated
public interface LocalMediaCompressor {
    void compressMedia(Context context, ArrayList<LocalMedia> result, OnCallbackListener<ArrayList<LocalMedia>> call);
}
