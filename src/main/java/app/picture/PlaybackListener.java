package app.picture;

/**
 * One audio player's lifecycle: prepare, seek, pause, and finally stop, which releases its
 * resources.
 */
public interface PlaybackListener {
    // 初始化音频资源
    void onPrepared();
    // 改变进度
    void seekTo(long progress);
    // 播放器暂停
    void onPause();
    // 播放器资源停止
    void onStop();
}
