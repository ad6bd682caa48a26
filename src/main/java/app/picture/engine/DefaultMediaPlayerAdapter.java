/*
 * Drives a MediaPlayerView's MediaPlayer for the picture selector. attachListeners creates the
 * player and wires its prepare, completion and error callbacks to the shared listeners list.
 * setMediaSource then loads a path, and playback begins on its own once the player reports it is
 * prepared. stop and release both release the view.
 */
package app.picture.engine;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.MediaPlayerView;

import java.util.concurrent.CopyOnWriteArrayList;

import com.luck.picture.lib.interfaces.OnPlayerListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorProviders;

/**
 * Plays media in a MediaPlayerView and passes player events on to every registered
 * OnPlayerListener.
 */
public class DefaultMediaPlayerAdapter implements MediaPlayerAdapter<MediaPlayerView> {
    /**
     * Callbacks walk this list by index; copy-on-write means each add or remove replaces the
     * backing array.
     */
    public final CopyOnWriteArrayList<OnPlayerListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void setMediaSource(MediaPlayerView view, LocalMedia localMedia) {
        // Uses the player without a null check, unlike start and pause, so the view must already
        // hold a player, such as the one attachListeners creates.
        String path = localMedia.getAvailablePath();
        MediaPlayer mediaPlayer = view.getMediaPlayer();
        // Content paths put the surface view on top in Z order; looping follows the global
        // selector setting isLoopAutoPlay.
        view.getSurfaceView().setZOrderOnTop(PictureMimeType.isContent(path));
        mediaPlayer.setLooping(SelectorProviders.getInstance().getSelectorConfig().isLoopAutoPlay);
        view.start(path);
    }

    @Override
    public void start(MediaPlayerView view) {
        MediaPlayer mediaPlayer = view.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause(MediaPlayerView view) {
        MediaPlayer mediaPlayer = view.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void stop(MediaPlayerView view) {
        // Stop does not pause: it releases the view exactly as release does.
        view.release();
    }

    @Override
    public void release(MediaPlayerView view) {
        view.release();
    }

    @Override
    public boolean isPlaying(MediaPlayerView view) {
        MediaPlayer mediaPlayer = view.getMediaPlayer();
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void attachListeners(MediaPlayerView view) {
        // The player is created through the view here, so this call must come before
        // setMediaSource.
        MediaPlayer mediaPlayer = view.initMediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts before listeners hear onPlayerReady.
                mp.start();
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onPlayerReady();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reset returns the player to idle before onPlayerEnd is sent; the view's canvas
                // is cleared last.
                mp.reset();
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onPlayerEnd();
                }
                view.clearCanvas();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onPlayerError();
                }
                // Returning false makes MediaPlayer also invoke the completion listener, so an
                // error is followed by a reset, onPlayerEnd and a cleared canvas.
                return false;
            }
        });
    }

    @Override
    public View createView(Context context) {
        return new MediaPlayerView(context);
    }

    @Override
    public void addListener(OnPlayerListener listener) {
        // A listener already present is ignored, so each one is notified once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(OnPlayerListener listener) {
        // Passing null removes every listener.
        if (listener != null) {
            listeners.remove(listener);
        } else {
            listeners.clear();
        }
    }
}
