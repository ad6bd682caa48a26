/*
 * Plays one local audio file inside a row with a play/pause button, a 0–100 seek bar, elapsed and
 * total time labels, and a side text button. No MediaPlayer exists until
 * setCanUsedMediaPlayer(true, path) creates one, attaches its listeners and prepares the file
 * synchronously. While audio plays, a main-looper handler posts itself again every second to
 * refresh the elapsed time, the bar and the button icon; start, pause, completion and errors
 * cancel or restart that chain. When the view detaches, the player is stopped and released and
 * pending messages are dropped.
 */
package com.ixroro.business.widget.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixroro.business.widget.R;

import java.io.IOException;

public class ItemAudioPlayer extends LinearLayout {
    /**
     * Null until playback is enabled, and set back to null whenever the player is released.
     */
    public MediaPlayer mPlayer = null;
    private ImageView functionBtn;
    private SeekBar seekBar;
    private TextView mNowTime;
    private TextView mTotalTime;
    private TextView subBtn;
    /**
     * Kept so toZero can restore the total-time label after a reset.
     */
    private String allTime = "00:00:00";
    /**
     * True only after setData has prepared a file without error.
     */
    private boolean isHaveDate = false;
    private boolean canUsedMediaPlayer = false;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    // Reposts before updating, so the refresh continues every second until
                    // playback stops.
                    handler.sendEmptyMessageDelayed(1, 1000);
                    int position = mPlayer.getCurrentPosition() < 0 ? 0 : mPlayer.getCurrentPosition();
                    int duration = mPlayer.getDuration();
                    mNowTime.setText(generateTime(position));
                    // For example, at 30000 ms of a 120000 ms file the bar shows 25; durations of
                    // 3 ms or less show 3.
                    int progress = duration > 3 ? (int) (position / (float) duration * 100) : 3;
                    seekBar.setProgress(progress);
                }

                // Runs even when not playing, so a final message leaves the icon in step with the
                // player.
                functionBtn.setImageResource(mPlayer.isPlaying() ? R.drawable.widget_audio_pause_icon : R.drawable.widget_audio_play_icon);
            }
        }
    };

    private OnClickBtnListener onClickBtnListener;
    private long time;

    private SeekBar.OnSeekBarChangeListener mSeekChange = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (mPlayer != null) {
                // The bar snaps back to 0 whenever audio is paused, so it can only seek during
                // playback; the nested call with 0 changes nothing and does not recurse.
                if (progress == 0 || !mPlayer.isPlaying()) {
                    seekBar.setProgress(0);
                } else {
                    if (fromUser) {
                        // Turns the percentage into milliseconds, e.g. 50 of a 200000 ms file
                        // seeks to 100000, then restarts the refresh chain.
                        mPlayer.seekTo((int) ((progress / 100f) * mPlayer.getDuration()));
                        start();
                    }
                }
            }


        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };


    @SuppressLint("DefaultLocale")
    public static String generateTime(long time) {
        // For example, 3725000 ms gives 3725 s and so "01:02:05"; hours are not wrapped at 24.
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }


    private void init(Context context, AttributeSet attrs) {

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ItemAudioPlayer);
        typedArray.getString(R.styleable.ItemAudioPlayer_widget_audio_sub_style);
        typedArray.recycle();
        // The lookups that follow rely on these ids in the inflated layout.
        View.inflate(context, R.layout.widget_item_audio_player_view_none, this);
        functionBtn = findViewById(R.id.functionBtn);
        seekBar = findViewById(R.id.seekBar);
        mNowTime = findViewById(R.id.now_time);
        mTotalTime = findViewById(R.id.total_time);
        subBtn = findViewById(R.id.subBtn);
        seekBar.setOnSeekBarChangeListener(mSeekChange);
        seekBar.setProgress(0);
        functionBtn.setOnClickListener(v -> {
            // With no player yet, the press goes to the click listener; if a player exists once it
            // returns, the same press toggles it.
            if (mPlayer == null) {
                onClickBtnListener.onClick();
            }
            if (mPlayer != null) {
                long l = System.currentTimeMillis() - time;
                // Ignores toggles within 500 ms of the last one; the stamp starts at 0, so the
                // first press always passes.
                if (l < 500) {
                    return;
                }
                time = System.currentTimeMillis();
                if (!mPlayer.isPlaying()) {
                    start();
                } else {
                    pause();
                }
            }
        });
    }

    private void listener() {
        // Playback begins once the player reports being prepared.
        mPlayer.setOnPreparedListener(mp -> start());
        mPlayer.setOnCompletionListener(mp -> {
            // On completion the display is zeroed, the player rewound and the refresh chain
            // stopped before showing the play icon.
            toZero();
            mPlayer.seekTo(0);
            handler.removeCallbacksAndMessages(null);
            pause();
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            reset();
            handler.removeCallbacksAndMessages(null);
            // Returning false lets MediaPlayer call the completion listener next, which zeroes the
            // display.
            return false;
        });

    }

    private void toZero() {
        functionBtn.setImageResource(R.drawable.widget_audio_play_icon);
        mNowTime.setText("00:00:00");
        mTotalTime.setText(allTime);
        seekBar.setProgress(0);
    }

    public ItemAudioPlayer(Context context) {
        this(context, null);
    }

    public ItemAudioPlayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ItemAudioPlayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            stop();
        } catch (Exception e) {
            // the player is released below regardless of whether stopping worked
        } finally {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
            // Clearing this lets a later setCanUsedMediaPlayer(true) build a new player.
            isHaveDate = false;
        }
        handler.removeCallbacksAndMessages(null);
    }

    public void pause() {
        if (mPlayer != null) {
            // Cancels refreshes first so a queued message cannot bring back the pause icon.
            handler.removeCallbacksAndMessages(null);
            functionBtn.setImageResource(R.drawable.widget_audio_play_icon);
            mPlayer.pause();
        }
    }

    public void reset() {
        if (mPlayer != null) {
            // Stops only if playing, then returns the player to idle; any exception is only logged
            // and the player is kept.
            try {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                mPlayer.reset();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setAllTime(String allTime) {
        this.allTime = allTime;
        mTotalTime.setText(allTime);
    }

    public void setCanUsedMediaPlayer(boolean canUsedMediaPlayer, String fileCachePath) {
        this.canUsedMediaPlayer = canUsedMediaPlayer;
        // A new player is made only when enabling with no file loaded; disabling, or enabling
        // again after a file loaded, clears the display and releases the player.
        if (canUsedMediaPlayer && !isHaveDate) {
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
                listener();
                // Listeners are attached before preparing so the prepared event starts playback.
                setData(fileCachePath);
            }
        } else {
            isHaveDate = false;
            toZero();
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        }
    }

    public void setData(String fileCachePath) {
        if (mPlayer != null) {
            try {
                mPlayer.setDataSource(fileCachePath);
                // Blocks the calling thread until the file is ready; only IOException is caught,
                // and it releases the player so later calls do nothing.
                mPlayer.prepare();
                isHaveDate = true;
            } catch (IOException e) {
                e.printStackTrace();
                mPlayer.release();
                mPlayer = null;
            }
        }
    }

    public void setOnClickBtnListener(OnClickBtnListener onClickBtnListener) {
        this.onClickBtnListener = onClickBtnListener;
    }

    public void setSubBtnEnable(boolean enable) {
        // Changes only the text color, not whether the button responds to clicks.
        if (enable) {
            subBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.widget_font_blue));
        } else {
            subBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.widget_font_gray));
        }
    }

    public void setSubBtnOnClickListener(OnClickListener onClickListener) {
        subBtn.setOnClickListener(onClickListener);
    }

    public void setSubBtnText(String subBtn) {
        this.subBtn.setText(subBtn);
    }

    public MediaPlayer getPlayer() {
        return mPlayer;
    }

    public void showSubBtnText() {
        subBtn.setVisibility(View.VISIBLE);
    }

    public void start() {
        if (mPlayer != null) {
            // Clears queued messages so only one refresh chain runs; when called on the main
            // thread, the zero-delay message is handled after this method returns, once the player
            // has started.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(1, 0);
            functionBtn.setImageResource(R.drawable.widget_audio_pause_icon);
            mPlayer.start();
        }
    }

    public void stop() {
        if (mPlayer != null) {
            // Stops only a playing player; the refresh chain ends on its own, since it reposts
            // only while playing.
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
        }
    }

    /**
     * Called when the play button is pressed and no player exists yet.
     */
    public interface OnClickBtnListener {
        void onClick();
    }
}
