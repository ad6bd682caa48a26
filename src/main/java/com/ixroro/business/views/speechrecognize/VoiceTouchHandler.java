/*
 * Turns touch events on one view into a recognition session: ACTION_DOWN builds a fresh
 * VoiceRecognizer and starts it, ACTION_UP or ACTION_CANCEL stops it, and the recognizer's
 * final-result callback releases it and passes on the first candidate string. The recognizer field
 * is the state shared by the touch path and the callback. It is null before the first press and
 * again once a final result has released it. The result listener and right padding are read when
 * an event or callback runs, so a change applies from the next one.
 */
package com.ixroro.business.views.speechrecognize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import listener.SimpleRecogListener;
import recognition.RecogResult;
import recognition.VoiceRecognizer;

/**
 * Hold-to-talk on a view: pressing it starts speech recognition, releasing it stops listening;
 * the final text goes to the result listener. A press that starts in the rightmost rightPadding
 * pixels of the view is not taken.
 */
public class VoiceTouchHandler implements View.OnTouchListener {
    public interface OnResultListener {
        void onResult(String result);
    }

    private final Context context;
    private final View view;
    /**
     * The current press's recognizer, or null before any press and after a final result has
     * released it.
     */
    private VoiceRecognizer recognizer;
    private OnResultListener resultListener;
    /**
     * Width in pixels of the refused strip at the right edge; 0 until set, so no press is refused.
     */
    private float rightPadding;

    public VoiceTouchHandler(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public void setOnResultListener(OnResultListener listener) {
        this.resultListener = listener;
    }

    public void setRightPadding(float rightPadding) {
        this.rightPadding = rightPadding;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Example: on a 300 px wide view with rightPadding 48, a press at x = 260 is
                // refused because 260 > 252. Returning false leaves the event unconsumed, so the
                // view's own touch handling gets it and no recognition starts.
                if (event.getX() > view.getWidth() - rightPadding) {
                    return false;
                }
                view.setPressed(true);
                startListening();
                // Consuming DOWN is what makes the view send this gesture's later UP or CANCEL
                // here.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setPressed(false);
                // Null when a final result already released the recognizer, or when no press ever
                // started one.
                if (recognizer != null) {
                    recognizer.stop();
                }
                return true;
            default:
                // Moves are consumed without effect, so sliding off the view does not stop
                // listening; only UP or CANCEL do.
                return true;
        }
    }

    private void startListening() {
        // A new press that comes before the previous final result releases the earlier recognizer
        // before a new one is made.
        if (recognizer != null) {
            recognizer.release();
        }
        recognizer = new VoiceRecognizer(context, new SimpleRecogListener() {
            @Override
            public void onAsrFinalResult(String[] results, RecogResult recogResult) {
                // Releasing and clearing the field ends the session, so a later UP finds null and
                // skips stop().
                if (recognizer != null) {
                    recognizer.release();
                    recognizer = null;
                }
                // Only the first candidate is delivered; a null or empty results array delivers
                // nothing.
                if (resultListener != null && results != null && results.length > 0) {
                    resultListener.onResult(results[0]);
                }
            }
        });
        recognizer.start();
    }
}
