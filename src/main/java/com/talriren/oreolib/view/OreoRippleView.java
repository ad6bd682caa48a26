/*
 * Records the touch point on press. On performClick it starts a 250 ms animation whose fraction
 * grows a circle, drawn over the children from that point, until the circle reaches the farthest
 * corner. With zooming on, the whole view scales up to zoomScale and back within the same
 * animation. When the animation ends, the ripple and scale are reset and the listener is told,
 * unless a newer click cancelled it.
 */
package com.talriren.oreolib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A layout that answers a tap with a ripple spreading from the touch point (and, when zooming, a
 * short grow of its content), then tells its listener that the ripple is complete.
 */
public class OreoRippleView extends RelativeLayout {
    /**
     * Length of one ripple in milliseconds.
     */
    private static final long DURATION = 250L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean zooming;
    /**
     * Peak scale at mid-animation; 1.03 makes the view 3 percent larger.
     */
    private float zoomScale = 1.03f;
    private float touchX;
    private float touchY;
    private float radius;
    private ValueAnimator animator;
    private OnRippleCompleteListener onRippleCompleteListener;

    public OreoRippleView(Context context) {
        this(context, null);
    }

    public OreoRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Default ripple colour is translucent black.
        paint.setColor(Color.parseColor("#33000000"));
    }

    public void setZooming(boolean zooming) {
        this.zooming = zooming;
    }

    public void setZoomScale(float zoomScale) {
        this.zoomScale = zoomScale;
    }

    public void setRippleColor(int rippleColor) {
        paint.setColor(rippleColor);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        this.onRippleCompleteListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only the press position is kept, so the ripple starts where the finger went down
            // even if it moved before the click.
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // The click listener runs first, then the ripple starts.
        boolean handled = super.performClick();
        startRipple();
        return handled;
    }

    private void startRipple() {
        // A new click cancels the running ripple; its end callback still resets the drawing but
        // skips the listener because it was cancelled.
        if (animator != null) {
            animator.cancel();
        }
        // The radius reaches the corner farthest from the touch point, so the circle ends up
        // covering the whole view. Example: a 200x100 view touched at (50, 30) gives hypot(150,
        // 70), about 165.5.
        float maxRadius = (float) Math.hypot(Math.max(touchX, getWidth() - touchX), Math.max(touchY, getHeight() - touchY));
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            radius = maxRadius * fraction;
            if (zooming) {
                // sin(pi * fraction) is 0 at the start and end and 1 halfway, so the scale peaks
                // at zoomScale at 125 ms and returns to 1. Example: zoomScale 1.03 at fraction 0.5
                // gives 1.03.
                float scale = 1f + (zoomScale - 1f) * (float) Math.sin(Math.PI * fraction);
                setScaleX(scale);
                setScaleY(scale);
            }
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // onAnimationEnd also runs after a cancel, so this reset happens either way.
                radius = 0f;
                setScaleX(1f);
                setScaleY(1f);
                invalidate();
                // Only a ripple that ran to its end reports completion.
                if (!cancelled && onRippleCompleteListener != null) {
                    onRippleCompleteListener.onRippleComplete(OreoRippleView.this);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the circle on top of them.
        super.dispatchDraw(canvas);
        if (radius > 0f) {
            canvas.drawCircle(touchX, touchY, radius, paint);
        }
    }

    public interface OnRippleCompleteListener {
        void onRippleComplete(OreoRippleView rippleView);
    }
}
