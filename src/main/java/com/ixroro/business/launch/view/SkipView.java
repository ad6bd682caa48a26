/*
 * A skip button that shows a seconds countdown, driven by a main-looper Handler that reposts
 * itself once a second. startCountDown seeds remainingSeconds and posts the first message at once.
 * Each message shows the current value and decrements it until it reaches zero.
 * onDetachedFromWindow clears pending messages, so the chain stops when the view leaves the
 * window.
 */
package com.ixroro.business.launch.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixroro.business.apphome.R;

import app.core.Logger;

public class SkipView extends LinearLayout {
    public static final int MSG_COUNT_DOWN = 100;
    public TextView countDownText;
    public int remainingSeconds;

    public SkipView(Context context) {
        this(context, null);
    }

    public SkipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.app_launch_skip_view, this);
        initViews();
    }

    public SkipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public final void initViews() {
        countDownText = findViewById(R.id.count_down_text);
    }

    /**
     * Shows the starting value right away, so the text is already set before the first message
     * runs.
     */
    public void startCountDown(int second) {
        remainingSeconds = second;
        countDownText.setText(remainingSeconds + "");
        // A zero delay still goes through the queue, so the first tick runs after the current
        // main-thread work finishes.
        countDownHandler.sendEmptyMessageDelayed(MSG_COUNT_DOWN, 0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending message and callback on this handler, which ends the
        // countdown chain.
        countDownHandler.removeCallbacksAndMessages(null);
    }

    /**
     * With second = 3 the text reads 3, then 2 a second later, then 1; the next message finds 0
     * and stops, so 0 is never shown and the text stays at 1.
     */
    public Handler countDownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_COUNT_DOWN) {
                // Once the count reaches zero, no further message is posted, which ends the loop;
                // a start value of zero or less never ticks.
                if (remainingSeconds <= 0) {
                    return;
                }
                // shows the current value, then counts down
                countDownText.setText(remainingSeconds-- + "");
                // Logs the value after the decrement, so it runs one below the displayed number.
                Logger.errorTrace("countDown", remainingSeconds + "");
                countDownHandler.sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000);
            }
        }
    };
}
