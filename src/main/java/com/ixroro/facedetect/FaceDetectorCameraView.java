package com.ixroro.facedetect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;

import org.opencv.android.JavaCameraView;
import org.opencv.objdetect.CascadeClassifier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Camera view that waits for a live face: a face near enough to the camera that blinks (eyes open,
 * closed, open again). Progress per frame: 1 no face, 2 come closer, 3 blink. The open-eyed frame
 * after the blink is saved as a JPEG, the camera stops and the listener gets the file's path.
 */
public class FaceDetectorCameraView extends JavaCameraView {
    /** A face narrower than a third of the frame is too far away. */
    private static final int MIN_FACE_SHARE = 3;
    private final CascadeClassifier faceDetector = new CascadeClassifier("haarcascade_frontalface_alt2");
    private final CascadeClassifier eyeDetector = new CascadeClassifier("haarcascade_eye_tree_eyeglasses");
    private FRCaptureFaceListener listener;
    private boolean eyesSeenOpen, eyesSeenClosed;

    public FaceDetectorCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFrCaptureListener(FRCaptureFaceListener listener) {
        this.listener = listener;
    }

    public void onResume() {
        enableView();
    }

    /** Each start waits for a new blink. */
    @Override
    public void enableView() {
        eyesSeenOpen = eyesSeenClosed = false;
        super.enableView();
    }

    @Override
    protected void onCameraFrame(Bitmap frame) {
        List<Rect> faces = new ArrayList<>();
        faceDetector.detectMultiScale(frame, faces);
        if (faces.isEmpty()) {
            eyesSeenOpen = eyesSeenClosed = false;
            progress(1);
            return;
        }
        Rect face = faces.get(0);
        if (face.width() * MIN_FACE_SHARE < frame.getWidth()) {
            progress(2);
            return;
        }
        List<Rect> eyes = new ArrayList<>();
        eyeDetector.detectMultiScale(Bitmap.createBitmap(frame, face.left, face.top, face.width(), face.height()), eyes);
        boolean open = eyes.size() >= 2;
        if (open && eyesSeenClosed) {
            capture(frame);
            return;
        }
        if (open) eyesSeenOpen = true;
        else if (eyesSeenOpen) eyesSeenClosed = true;
        progress(3);
    }

    private void progress(int step) {
        if (listener != null) listener.captureFaceProgress(step);
    }

    private void capture(Bitmap frame) {
        disableView();
        File file = new File(getContext().getCacheDir(), "face/face_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // The frame could not be kept: start over.
            enableView();
            return;
        }
        if (listener != null) listener.captureFaceOK(file.getPath());
    }
}
