/*
 * Press-and-hold voice input panel. Holding voiceBtn for pressDelay ms shows the content panel and
 * starts a fresh VoiceRecognizer, and lifting the finger stops it. Results arrive through
 * asrCallback, which writes inputText (the field text captured at start) plus the current result
 * into editText, while volume readings drive waveLayout. Cancel clears the text, and confirm
 * passes it to confirmCallback before clearing. handler holds the pending press runnable,
 * delayHandler holds the deferred recognizer release, and release cancels both.
 */
package com.ixroro.business.views.speechrecognize;

import recognition.RecogResult;
import recognition.VoiceRecognizer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import listener.RecogListener;
import listener.SimpleRecogListener;

import com.ixroro.business.widget.R;

public class VoiceView extends RelativeLayout implements View.OnTouchListener {

    public TextView voiceBtn, cancelText, confirmText;
    public EditText editText;
    public LinearLayout contentLayout;
    public ImageView downArrow;
    public WaveLayout waveLayout;
    public LinearLayout cancelConfirmLayout;


    public TextView toastText;

    public interface VoiceConfirmCallback {
        void onConfirm(String voiceResult);
    }

    public VoiceRecognizer recognizer;

    public String resultText;
    /**
     * 回调
     */
    public RecogListener asrCallback;

    public VoiceConfirmCallback confirmCallback;
    /**
     * 上一次输入的文本
     */
    public String inputText = "";

    /**
     * Holds only the delayed showPanel/startListening runnable posted on ACTION_DOWN. It is
     * cleared wholesale on a move past touchSlop, when the button is released, and in release.
     */
    public Handler handler = new Handler();
    /**
     * 按压延时 避免影响scrollView滑动
     */
    public int pressDelay = 500;
    /**
     * 触控的误差大小
     */
    public int touchSlop = dp2px(getContext(), 10);

    public int downX = 0;
    public int downY = 0;

    public Handler delayHandler;

    /**
     * Set by the first partial result of a session and reset by startListening. stopListening
     * reads it to decide whether to release the recognizer on a timer.
     */
    public boolean partialReceived;

    /**
     * 将 dp 转换为 px
     *
     * @param context 上下文 可传递view.getContext()
     * @param value   dp值，对应该view上的带有dp单位的值
     * @return int 返回px值
     */
    public final int dp2px(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (value * scale + 0.5f);
    }

    /**
     * 判断 EditText 的内容是否可以垂直滚动
     */
    public final boolean canScroll(EditText editText) {
        int scrollY = editText.getScrollY();

        int height = editText.getHeight() - editText.getCompoundPaddingTop() -
                editText.getCompoundPaddingBottom();

        int scrollRange = editText.getLayout().getHeight();

        // Compares the height of the laid-out text with the visible area inside the compound
        // paddings; zero means the text fills it exactly.
        int scrollDifference = scrollRange - height;

        if (scrollDifference == 0) {
            return false;
        }

        // True whenever the view is scrolled down at all, or the text is taller than the visible
        // area by more than one pixel. Text shorter than the view gives a negative difference and
        // returns false at scrollY 0.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.edit_text) {
            if (canScroll(editText)) {
                // Keeps the outer scroll container from stealing the gesture while the EditText
                // scrolls, and hands interception back on ACTION_UP.
                v.getParent().requestDisallowInterceptTouchEvent(true);

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);

                }
            }
        }
        // Returning false lets the EditText still process the event itself, including scrolling
        // and cursor placement.
        return false;
    }

    public VoiceView(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public VoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.widget_voice_view, this);

        voiceBtn = (TextView) findViewById(R.id.voice_btn);
        cancelText = (TextView) findViewById(R.id.cancel_text);
        confirmText = (TextView) findViewById(R.id.confirm_text);
        editText = (EditText) findViewById(R.id.edit_text);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        downArrow = (ImageView) findViewById(R.id.down_arrow_view);
        waveLayout = (WaveLayout) findViewById(R.id.wavesfv);
        cancelConfirmLayout = (LinearLayout) findViewById(R.id.cancel_confirm_ll);
        toastText = findViewById(R.id.toast_text);

        editText.setOnTouchListener(this);

        voiceBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                /**
                 * 以下为实现按住显示，否则影响scrollView 的滑动功能
                 */
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = (int) event.getX();
                        downY = (int) event.getY();

                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }

                        // The panel and recognition start only if the finger stays down for
                        // pressDelay ms without moving past touchSlop.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showPanel();
                                startListening();
                            }
                        }, pressDelay);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        int moveX = (int) event.getX();
                        int moveY = (int) event.getY();

                        // A move beyond touchSlop on either axis is treated as a scroll, so the
                        // pending start is cancelled. Interception is handed back only while the
                        // panel is still hidden, so once the panel is showing the button keeps the
                        // gesture.
                        if (Math.abs(moveX - downX) > touchSlop || Math.abs(moveY - downY) > touchSlop) {
                            handler.removeCallbacksAndMessages(null);
                            int contentViewVisibility = contentLayout.getVisibility();
                            if (getParent() != null &&
                                    contentViewVisibility != View.VISIBLE) {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        // Cancels a start that has not fired yet. stopListening runs either way;
                        // with no recognizer it only hides toastText, shows the cancel/confirm row
                        // and stops the wave.
                        handler.removeCallbacksAndMessages(null);
                        stopListening();
                        break;
                }
                return true;
            }
        });

        cancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
                resetInput();
            }
        });

        confirmText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the click does nothing and the text stays in place.
                if (null != confirmCallback) {
                    confirmCallback.onConfirm(editText.getText().toString());
                    resetInput();
                    editText.setText("");
                }
            }
        });

        // Built once and passed to each new VoiceRecognizer created by startListening.
        asrCallback = new SimpleRecogListener() {
            @Override
            public void onAsrVolume(final int volumeDB, final int length) {
                super.onAsrVolume(volumeDB, length);
                /**
                 * 根据声音大小绘制波纹
                 */
                waveLayout.feedLevel(volumeDB);
            }

            @Override
            public void onAsrPartialResult(final String[] err_msg, final RecogResult recorderParams) {
                super.onAsrPartialResult(err_msg, recorderParams);

                new StringBuilder("onAsrPartialResult   ").append(err_msg[0]);

                partialReceived = true;

                // inputText is not changed here, so each partial replaces the previous one. With
                // inputText "Hi " and partials "wor" then "world", the field shows "Hi wor" and
                // then "Hi world".
                final String asrText = err_msg[0];
                String orgText = inputText;
                String newText = orgText + asrText;
                editText.setText(newText);
                if (newText.length() > 0) {
                    editText.setSelection(newText.length());
                }

            }

            @Override
            public void onAsrFinalResult(final String[] err_msg, final RecogResult recorderParams) {
                super.onAsrFinalResult(err_msg, recorderParams);
                Log.e("Tag", "onAsrFinalResult   " + err_msg[0]);
                // The final result is committed into inputText so the next session appends after
                // it. The recognizer is then released here, which is why stopListening skips its
                // timed release once partial results have arrived.
                inputText = inputText + err_msg[0];
                editText.setText(inputText);
                if (inputText.length() > 0) {
                    editText.setSelection(inputText.length());
                }

                if (recognizer != null) {
                    recognizer.release();
                    recognizer = null;
                }
            }

        };

    }

    /**
     * 重置文本
     */
    public void resetInput() {
        contentLayout.setVisibility(View.INVISIBLE);
        downArrow.setVisibility(View.INVISIBLE);
        editText.setText("");
        inputText = "";
    }

    /**
     * 释放资源
     */
    public void release() {

        if (recognizer != null) {
            recognizer.release();
        }
        waveLayout.reset();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setOnClickVoiceConfirm(VoiceConfirmCallback callback) {
        confirmCallback = callback;
    }

    /**
     * 显示语音控制面板
     */
    public void showPanel() {
        contentLayout.setVisibility(View.VISIBLE);
        downArrow.setVisibility(View.VISIBLE);
    }

    /**
     * 开始语音识别
     */
    public void startListening() {
        partialReceived = false;

        // Snapshots the current field text, including any user edits, as the prefix that results
        // are appended to.
        if (editText != null && editText.getText() != null) {
            inputText = editText.getText().toString();
        }
        if (null != recognizer) {
            recognizer.release();
            recognizer = null;
        }
        recognizer = new VoiceRecognizer(getContext(), asrCallback);

        toastText.setVisibility(View.VISIBLE);
        cancelConfirmLayout.setVisibility(View.GONE);
        recognizer.start();
        waveLayout.start();
    }

    public void stopListening() {
        toastText.setVisibility(View.GONE);
        cancelConfirmLayout.setVisibility(View.VISIBLE);

        if (recognizer != null) {
            recognizer.stop();
            /**
             * 尚未收到部分识别结果时，延时释放识别器
             */

            if (!partialReceived) {
                // When no partial result has arrived, the recognizer is released after 500 ms. The
                // runnable rechecks for null since onAsrFinalResult may already have released it.
                if (delayHandler == null) {
                    delayHandler = new Handler();
                }
                delayHandler.postDelayed(new Runnable() {
                    public void run() {
                        if (recognizer != null) {
                            recognizer.release();
                            recognizer = null;
                        }
                    }
                }, 500);

            }

        }
        waveLayout.stop();
    }

}
