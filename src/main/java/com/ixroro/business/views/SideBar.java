/*
 * Vertical letter index bar. onDraw spaces the letters evenly down the view's height, and
 * dispatchTouchEvent maps each touch's y position to a letter index. When the index changes to a
 * valid one, the listener gets that letter and an emptied shared buffer, the optional overlay
 * TextView shows the letter, and the index is stored. Lifting or cancelling sets the index back to
 * -1 and hides the overlay.
 */
package com.ixroro.business.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixroro.business.core.R;

public class SideBar extends View {
    // 触摸事件
    public OnTouchingLetterChangedListener letterListener;
    // # 和 26 个字母
    public String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    public TextView textView;
    public boolean lettersUpdated;
    public int currentIndex = -1;
    public Paint paint = new Paint();

    /**
     * Static, so one buffer is shared by every SideBar; it is emptied just before each listener
     * call.
     */
    public static StringBuffer buffer = new StringBuffer("");

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = currentIndex;
        final OnTouchingLetterChangedListener listener = letterListener;
        // Index is the touch's fraction of the height times the letter count, truncated: with 27
        // letters on a 540 px view, y = 130 gives (int)(6.5) = 6, letter F. A negative y truncates
        // toward zero, so a touch just above the top still gives 0; larger overshoots fall outside
        // the range and are ignored below.
        final int c = (int) (y / getHeight() * letters.length);
        switch (action) {

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                invalidate();
                if (textView != null) {
                    textView.setVisibility(INVISIBLE);
                }
                break;
            default:
                // Fires only when the index changes, so moving within one letter's band does not
                // repeat the callback.
                if (oldChoose != c) {
                    if (c >= 0 && c < letters.length) {
                        if (listener != null) {
                            buffer.setLength(0);
                            listener.onTouchingLetterChanged(letters[c], buffer);
                        }
                        if (textView != null) {
                            textView.setText(letters[c]);
                        }
                        if (textView != null) {
                            textView.setVisibility(View.VISIBLE);
                        }
                        currentIndex = c;
                        invalidate();
                    }
                }
                break;
        }
        // Always consumes the event, so the bar receives the whole gesture.
        return true;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        if (letters != null && letters.length != 0) {
            // Integer division: 540 px over 27 letters gives 20 px bands, and any remainder is
            // left blank at the bottom.
            int singleHeight = height / letters.length;
            for (int i = 0; i < letters.length; i++) {
                paint.setColor(getContext().getResources().getColor(R.color.widget_font_color_def));
                paint.setAntiAlias(true);
                paint.setTextSize(spToPx(getContext(), 14));

                // Centres the letter horizontally, then shifts it 2 px to the left.
                float xPos = width / 2 - paint.measureText(letters[i]) / 2 - 2;
                // The baseline sits one text size below the top of the letter's band.
                float yPos = singleHeight * i + paint.getTextSize();
                canvas.drawText(letters[i], xPos, yPos, paint);
                // reset clears the color, anti-aliasing and text size, which is why they are set
                // again on every pass of the loop.
                paint.reset();
            }
        }

    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.letterListener = onTouchingLetterChangedListener;
    }

    public void setLetters(String[] letters) {
        this.letters = letters;
        this.lettersUpdated = true;
        invalidate();
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }


    public static int spToPx(final Context context, final float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Truncates to whole pixels: 14 sp at a scaledDensity of 3.0 gives 42 px.
        return (int) (spValue * fontScale);
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s, StringBuffer buffer);
    }

}
