/*
 * Installs itself as the ImageView's touch listener and passes every event to the scale detector
 * and then to the gesture detector. Zoom is applied through the view's scaleX and scaleY, so the
 * image matrix that getDisplayRect reads is not changed by zooming. setZoomable(false) and
 * update() both return the view to 1x.
 */
package com.ixroro.business.views.photoview;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Adds tap and zoom to an ImageView: a single tap reports whether it hit the photo (as fractions
 * of the photo's width and height); when zoomable, pinching scales the view between 1x and 3x and
 * a double tap toggles 1x/2x.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    public final ImageView imageView;
    public boolean zoomable = true;
    public OnPhotoTapListener photoTapListener;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // onSingleTapConfirmed fires only once a double tap is ruled out, so a double tap does not
        // also report a tap.
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomable) {
                    // Any scale above 1x, for example a pinch to 1.5, goes back to 1x. At 1x, the
                    // double tap goes to 2x.
                    setScale(imageView.getScaleX() > 1f ? 1f : 2f);
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (zoomable) {
                    // The current scale is multiplied by this step's factor and clamped. For
                    // example, 2.8 × 1.2 = 3.36 becomes 3.
                    setScale(Math.max(1f, Math.min(3f, imageView.getScaleX() * detector.getScaleFactor())));
                }
                return true;
            }
        });
        // Replaces any touch listener already set on the view.
        imageView.setOnTouchListener(this);
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            // Turning zoom off also undoes any current zoom.
            setScale(1f);
        }
    }

    /**
     * To be called after the image's drawable changed; starts it unzoomed.
     */
    public void update() {
        setScale(1f);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public final void setScale(float scale) {
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
    }

    /**
     * The photo's bounds inside the view, as the image matrix draws it.
     */
    public final RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        imageView.getImageMatrix().mapRect(rect);
        // The matrix maps within the content area, so the padding is added to get view
        // coordinates.
        rect.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
        return rect;
    }

    public final void onTap(float x, float y) {
        if (photoTapListener == null) {
            return;
        }
        RectF rect = getDisplayRect();
        if (rect != null && rect.contains(x, y)) {
            // For a rect with left 0, top 100, width 400 and height 300, a tap at (200, 175)
            // reports (0.5, 0.25).
            photoTapListener.onPhotoTap(imageView, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        } else {
            // Also called when there is no drawable, because the rect is then null.
            photoTapListener.onOutsidePhotoTap();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true consumes every event, so the view's own onTouchEvent and click handling
        // do not run.
        return true;
    }
}
