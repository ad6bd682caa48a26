/*
 * Image button that shows the voice icon and hands its touch gestures to a VoiceTouchHandler,
 * relaying the handler's result text to an optional confirm listener. Every constructor runs init,
 * which sets the drawable, builds the handler around this view, routes its results to
 * notifyConfirm and installs it as the touch listener.
 */
package com.ixroro.business.views.speechrecognize;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ixroro.business.widget.R;

public class VoiceButton extends AppCompatImageView {
    public VoiceButtonConfirmListener confirmListener;
    public VoiceTouchHandler voiceTouchHandler;

    public interface VoiceButtonConfirmListener {
        void onConfirm(String voiceResult);
    }

    public VoiceButton(Context context) {
        super(context);
        init(context);
    }

    public VoiceButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VoiceButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnVoiceConfirmListener(VoiceButtonConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Results are dropped when no listener has been set.
     */
    private void notifyConfirm(String voiceResult) {
        if (confirmListener != null) {
            confirmListener.onConfirm(voiceResult);
        }
    }

    public final void init(Context context) {
        setImageResource(R.drawable.widget_voice);
        voiceTouchHandler = new VoiceTouchHandler(context, this);
        voiceTouchHandler.setOnResultListener(this::notifyConfirm);
        setOnTouchListener(voiceTouchHandler);
    }

    /**
     * Works only after init has created voiceTouchHandler, which every constructor does.
     */
    public void setRightPadding(float x) {
        voiceTouchHandler.setRightPadding(x);
    }
}
