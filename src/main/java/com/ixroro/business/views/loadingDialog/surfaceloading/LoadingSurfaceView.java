/*
 * Draws on a background thread that starts when the surface is created and stops when it is
 * destroyed. The volatile running flag is shared between the UI thread and that thread. Each frame
 * clears the surface, draws a 270-degree arc, advances angle by 12 degrees and sleeps 40 ms. That
 * makes one full turn every 30 frames, about 1.2 seconds.
 */
package com.ixroro.business.views.loadingDialog.surfaceloading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The loading dialog's spinner: an arc turning on its own surface while the surface exists.
 */
public class LoadingSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile boolean running;
    private Thread drawThread;
    private int angle;

    public LoadingSurfaceView(Context context) {
        this(context, null);
    }

    public LoadingSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(Color.GRAY);
        // The surface sits above the window and is translucent, so the cleared pixels show what
        // lies behind and only the arc is visible.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set before the thread starts, so the loop's first check passes.
        running = true;
        drawThread = new Thread(this, "LoadingSurfaceView");
        drawThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The order matters: the flag is cleared first, interrupt wakes the thread from its sleep,
        // and join waits so no frame is still drawing after the surface is gone.
        running = false;
        if (drawThread != null) {
            drawThread.interrupt();
            try {
                drawThread.join();
            } catch (InterruptedException e) {
                // The interrupt status is restored for the caller, because the join was cut short.
                Thread.currentThread().interrupt();
            }
            drawThread = null;
        }
    }

    @Override
    public void run() {
        while (running) {
            // lockCanvas returns null when the surface is not ready. The frame is then skipped,
            // but the angle still advances.
            Canvas canvas = getHolder().lockCanvas();
            if (canvas != null) {
                try {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    // The radius is half the smaller side minus the stroke width. For a 100×80
                    // view with a 6-pixel stroke, r is 34 and the box is centred.
                    float r = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
                    RectF box = new RectF(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
                    canvas.drawArc(box, angle, 270, false, paint);
                } finally {
                    // In a finally block so the canvas is always posted and unlocked, even if
                    // drawing throws.
                    getHolder().unlockCanvasAndPost(canvas);
                }
            }
            angle = (angle + 12) % 360;
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                // The interrupt from surfaceDestroyed ends the thread at once, without waiting for
                // the next flag check.
                return;
            }
        }
    }
}
