/*
 * Player contract generic over the view type T. createView builds a view and the per-view methods
 * control playback on it, while addListener and removeListener manage observers held by the
 * adapter rather than by any one view.
 */
package app.picture.engine;

import android.content.Context;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.interfaces.OnPlayerListener;

public interface MediaPlayerAdapter<T> {
    View createView(Context context);

    void setMediaSource(T playerView, LocalMedia localMedia);

    void start(T playerView);

    void pause(T playerView);

    void stop(T playerView);

    void release(T playerView);

    boolean isPlaying(T playerView);

    void attachListeners(T playerView);

    void addListener(OnPlayerListener listener);

    void removeListener(OnPlayerListener listener);
}
