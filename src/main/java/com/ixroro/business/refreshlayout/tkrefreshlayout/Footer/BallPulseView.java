/*
 * Draws three dots in a row that pulse in size as a refresh indicator. startAnimation creates
 * three staggered scale animators on first use; each frame writes one dot's scale into the shared
 * scales array and triggers a redraw, and onDraw reads those scales. Stopping removes the frame
 * listeners and ends the animators. The paint swaps between the animating and normal colors. A
 * pull start starts the pulse, and pulling, release, reset and finish stop it.
 */
package com.ixroro.business.refreshlayout.tkrefreshlayout.Footer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

import app.scroll.DensityUtils;

import refresh.RefreshHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BallPulseView extends View implements RefreshHeader {
    public static final int DEFAULT_SIZE = 50;
    /**
     * Null until the first startAnimation, so other code checks it before use.
     */
    public ArrayList<ValueAnimator> animators;
    public Paint paint;
    /**
     * Current scale of each dot by index, read by onDraw.
     */
    public float[] scales = {1.0f, 1.0f, 1.0f};
    /**
     * Frame listeners are kept here and attached only in startAnimation, because stopAnimation
     * removes all listeners from the animators.
     */
    public Map<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
    /**
     * Packed ARGB color ints: normalColor when idle and animatingColor while pulsing.
     */
    public int normalColor = -1118482;
    public int animatingColor = -1615546;
    public float spacing;

    public BallPulseView(Context context) {
        this(context, null);
    }

    public BallPulseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallPulseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = DensityUtils.dpToPx(context, 50.0f);
        // A 50dp square centered in its parent.
        setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        // Gap between adjacent dots, also kept free at both outer edges in onDraw.
        this.spacing = DensityUtils.dpToPx(context, 4.0f);
        this.paint = new Paint();
        // White is used until a start or stop call sets the indicator color.
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    public final void createAnimators() {
        this.animators = new ArrayList<>();
        // Start delays in milliseconds stagger the dots so they pulse one after another.
        int[] delays = {120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            // Each dot shrinks to 0.3 scale and grows back within 750 ms.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1.0f, 0.3f, 1.0f);
            scaleAnim.setDuration(750L);
            // Each animator repeats until ended or cancelled.
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);
            this.updateListeners.put(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // index is a final copy of the loop counter, so each listener writes only its
                    // own dot's slot.
                    BallPulseView.this.scales[index] = ((Float) animation.getAnimatedValue()).floatValue();
                    BallPulseView.this.postInvalidate();
                }
            });
            this.animators.add(scaleAnim);
        }
    }

    /**
     * Only the first animator is checked; an empty list counts as not animating.
     */
    public final boolean isAnimating() {
        Iterator<ValueAnimator> it = this.animators.iterator();
        if (!it.hasNext()) {
            return false;
        }
        ValueAnimator animator = it.next();
        return animator.isStarted();
    }

    public void startAnimation() {
        if (this.animators == null) {
            createAnimators();
        }
        // Skips a restart while running, so listeners are not attached twice.
        if (this.animators == null || isAnimating()) {
            return;
        }
        for (int i = 0; i < this.animators.size(); i++) {
            ValueAnimator animator = this.animators.get(i);
            ValueAnimator.AnimatorUpdateListener updateListener = this.updateListeners.get(animator);
            if (updateListener != null) {
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
        setIndicatorColor(this.animatingColor);
    }

    public void stopAnimation() {
        ArrayList<ValueAnimator> arrayList = this.animators;
        if (arrayList != null) {
            Iterator<ValueAnimator> it = arrayList.iterator();
            while (it.hasNext()) {
                ValueAnimator animator = it.next();
                if (animator != null && animator.isStarted()) {
                    // Listeners are removed before end(), so the final jump does not change scales
                    // and the dots keep their last sizes.
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
        setIndicatorColor(this.normalColor);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.animators != null) {
            for (int i = 0; i < this.animators.size(); i++) {
                // Cancels the infinite animators when the view leaves the window.
                this.animators.get(i).cancel();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // This value is a dot diameter; the circle below is drawn with half of it. Example: 150 by
        // 150 pixels with spacing 12 gives (150 - 24) / 6 * 2 = 42.
        float radius = ((Math.min(getWidth(), getHeight()) - (this.spacing * 2.0f)) / 6.0f) * 2.0f;
        // Continuing the example, startX = 75 - (12 + 42) = 21, which puts the dot centers at 21,
        // 75 and 129, evenly placed around the middle.
        float startX = (getWidth() / 2) - (this.spacing + radius);
        float y = getHeight() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate(startX + (i * radius) + (i * this.spacing), y);
            float[] fArr = this.scales;
            // Scaling after the translate shrinks each dot around its own center.
            canvas.scale(fArr[i], fArr[i]);
            canvas.drawCircle(0.0f, 0.0f, radius / 2.0f, this.paint);
            canvas.restore();
        }
    }

    @Override
    public void setChildView(View childView) {
    }

    @Override
    public void reset() {
        stopAnimation();
    }

    @Override
    public void onPullStart(float maxHeadHeight, float cale) {
        startAnimation();
    }

    @Override
    public void onPulling(float maxHeadHeight, float headHeight, float cale) {
        stopAnimation();
    }

    @Override
    public void onRelease(float maxHeadHeight, float headHeight, float cale) {
        stopAnimation();
    }

    @Override
    public void onRefreshStart() {
    }

    @Override
    public void onFinish() {
        stopAnimation();
    }

    @Override
    public View getView() {
        return this;
    }

    public void setIndicatorColor(int color) {
        this.paint.setColor(color);
    }

    public void setAnimatingColor(@ColorInt int color) {
        this.animatingColor = color;
    }

    public void setNormalColor(@ColorInt int normalColor) {
        this.normalColor = normalColor;
    }
}
