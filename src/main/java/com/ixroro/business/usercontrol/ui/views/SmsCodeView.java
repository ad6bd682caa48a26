/*
 * Phone-number input plus a tappable label that doubles as a 60-second resend countdown.
 * startCountDown records startTime and posts the first message to a main-looper handler. Each
 * message reschedules the next tick, recomputes the remaining time from the wall clock, and
 * restores the label once it drops below zero. setSmsCodeClick wraps the caller's listener with a
 * tap debounce, and onDetachedFromWindow cancels pending ticks.
 */
package com.ixroro.business.usercontrol.ui.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreLoginSmsCodeViewBinding;
import com.ixroro.business.widget.HxFormEditText;

public class SmsCodeView extends RelativeLayout {
    public static final long TICK_INTERVAL_MS = 1000;// 每秒的间隔
    public static final long COUNT_DOWN_MILLIS = 60 * TICK_INTERVAL_MS;  // 所有计时

    public Context context;
    public CoreLoginSmsCodeViewBinding binding;
    public Handler countDownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // The next tick is queued before any check, so the reset branch must remove it with
            // removeCallbacksAndMessages to stop the loop.
            countDownHandler.sendEmptyMessageDelayed(1, TICK_INTERVAL_MS);
            // The remaining time comes from elapsed wall-clock time rather than a tick count, so
            // late messages do not stretch the countdown. For example, at 59,500 ms elapsed, 500
            // remains and the label reads 0 seconds; the next tick at about 60,500 gives -500 and
            // resets.
            remainingMillis = COUNT_DOWN_MILLIS - (System.currentTimeMillis() - startTime);
            binding.timeCount.setText(remainingMillis / 1000 + "秒后重发");
            binding.timeCount.setTextColor(0xFF333333);
            binding.timeCount.setEnabled(false);
            // The label has already been set to the countdown text above; this branch then
            // overwrites it, re-enables it and clears the queued tick.
            if (remainingMillis < 0) {
                countDownHandler.removeCallbacksAndMessages(null);
                binding.timeCount.setText("获取验证码");
                binding.timeCount.setTextColor(context.getResources().getColor(R.color.widget_font_blue));
                binding.timeCount.setEnabled(true);
            } else {
                Log.e("timeCount", remainingMillis + "");
            }
        }
    };
    public long remainingMillis;
    public long startTime;
    public long lastClickTime = 0;

    public SmsCodeView(Context context) {
        this(context, null);
    }

    public SmsCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmsCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.core_login_sms_code_view, this, true);
        binding.editSmsPhone.getEditView().setInputType(InputType.TYPE_CLASS_PHONE);
        binding.editSmsPhone.setErrorText("请输入有效的手机号");
    }

    public void startCountDown() {
        binding.timeCount.setEnabled(false);
        startTime = System.currentTimeMillis();
        // A zero delay makes the first tick run on the next main-looper pass, so the label
        // switches to the countdown text right away.
        countDownHandler.sendEmptyMessageDelayed(1, 0);
    }

    public HxFormEditText getHxEditText() {
        // The verify flag is recomputed on each call from the right text's length, so a
        // 10-character entry marks the field invalid and only exactly 11 characters pass.
        binding.editSmsPhone.setVerify(binding.editSmsPhone.getRightText().length() == 11);
        return binding.editSmsPhone;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing every pending message stops ticks from touching the binding after the view
        // leaves the window.
        countDownHandler.removeCallbacksAndMessages(null);
    }

    public void setSmsCodeClick(View.OnClickListener clickListener) {
        // A tap within 800 ms of the last accepted one is ignored.
        if (clickListener == null) {
            // A null listener clears any earlier wrapper, leaving the label with no click action.
            binding.timeCount.setOnClickListener(null);
            return;
        }
        binding.timeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime < 800) {
                    return;
                }
                // Only accepted taps move lastClickTime, and it starts at 0, so the first tap
                // always goes through.
                lastClickTime = System.currentTimeMillis();
                clickListener.onClick(v);
            }
        });
    }

    public TextView getTimeCountView() {
        return binding.timeCount;
    }
}
