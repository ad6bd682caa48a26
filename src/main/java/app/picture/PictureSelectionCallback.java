/*
 * Contract for the host of a picture selection screen: queries about current state (loading,
 * recording, animating, selected count, preview enabled) plus notifications for loading, selection
 * changes, preview, playback, permissions and Intent results.
 */
package app.picture;

import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * 照片与拍照
 */
public interface PictureSelectionCallback {
    /**
     * Receives the media with its checked flag, a label string, the selection limit and two
     * running totals, and returns a boolean verdict; validateMedia below takes a similar set with
     * a second string and two size values.
     */
    boolean checkMediaValid(LocalMedia media, boolean isChecked, String enableString, int maxSelectNum, long count, long curLength);

    boolean isLoading();

    void onLoadStart();

    void onMediaListLoaded(ArrayList<LocalMedia> medias);

    void onAlbumOpened();

    void onRefresh();

    void onMediaChecked(boolean checked, LocalMedia media);

    void onMediaAdded(LocalMedia media);

    void onEmptyResult();

    void onRestoreState(Bundle savedInstanceState);

    void onShowProgress();

    void onHideProgress();

    void onDialogDismissed();

    void onLoadMore();

    /**
     * Deprecated members are still abstract, so every implementer must keep providing them.
     */
    @Deprecated
    boolean isDirectMode();

    boolean isOriginalImage();

    int getSelectedCount();

    boolean isPreviewEnabled();

    void onPageSelected(int pos);

    boolean isRecording();

    void onPlaybackChanged(boolean mp);

    void onRecordStopped();

    boolean isAnimating();

    @Deprecated
    boolean isSingleMode();

    @Deprecated
    boolean isCompressEnabled();

    @Deprecated
    void onMediaSaved(ArrayList<LocalMedia> result);

    void onSelectionChanged(ArrayList<LocalMedia> selectedMedias);

    void onMediaRemoved(LocalMedia media);

    void onMediaUpdated(LocalMedia media);

    void onMediaPreviewed(ArrayList<LocalMedia> selectedImages);

    void onFinished();

    void onLoadFinished();

    void onCancelled();

    void onReset();

    boolean validateMedia(LocalMedia media, boolean checked, String enableLableStr, String mimeTipStr, long defaultFS, long maxSFS);

    int getMediaIndex(LocalMedia media, boolean selectable);

    void onPreviewStart();

    void onPreviewEnd();

    void onPreviewClosed();

    void onItemChecked(boolean checked, LocalMedia media);

    void onMediaListChanged(ArrayList<LocalMedia> images);

    /**
     * 请求权限
     */
    void requestPermissions(String[] permissions);
    // 权限处理
    void onPermissionsGranted(String[] permissions);
    /**
     * Permission results arrive either as an all-granted flag or with the request code, each
     * alongside the permissions concerned.
     */
    void onPermissionResult(boolean allGranted, String[] permissions);
    void onPermissionRequestResult(int requestCode, String[] permissions);

    // 处理onActivityResult等生命周期回调
    void onIntentResult(Intent data);
}
