// Stand-in for OpenCV's camera view (org.opencv.android.JavaCameraView; OpenCV is native). The device
// camera is an image file that the run names: the system property "camera.frame", else
// <files dir>/camera/frame.png. While enabled, the view reads that file as a frame every 100 ms on the
// main thread (so a file rewritten between frames is what the camera sees next), scales it down to the
// maximum frame size and hands it to onCameraFrame. No file, no frame. There is one camera: the index
// picks nothing.
package org.opencv.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class JavaCameraView extends View {
    private static final long FRAME_INTERVAL_MS = 100;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextFrame = this::deliverFrame;
    private int maxWidth = Integer.MAX_VALUE, maxHeight = Integer.MAX_VALUE;
    private boolean enabled;

    public JavaCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraIndex(int cameraIndex) {
    }

    public void setMaxFrameSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public void enableView() {
        if (!enabled) {
            enabled = true;
            handler.post(nextFrame);
        }
    }

    public void disableView() {
        enabled = false;
        handler.removeCallbacks(nextFrame);
    }

    /** Called on the main thread with each frame while the view is enabled. */
    protected void onCameraFrame(Bitmap frame) {
    }

    private void deliverFrame() {
        Bitmap frame = readFrame();
        if (frame != null) onCameraFrame(frame);
        if (enabled) handler.postDelayed(nextFrame, FRAME_INTERVAL_MS);
    }

    private Bitmap readFrame() {
        String path = System.getProperty("camera.frame",
                new File(getContext().getFilesDir(), "camera/frame.png").getPath());
        Bitmap image = BitmapFactory.decodeFile(path);
        if (image == null) return null;
        float scale = Math.min(1f, Math.min(maxWidth / (float) image.getWidth(), maxHeight / (float) image.getHeight()));
        if (scale >= 1f) return image;
        return Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * scale)),
                Math.max(1, Math.round(image.getHeight() * scale)), true);
    }
}
