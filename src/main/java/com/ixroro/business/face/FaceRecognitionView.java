/*
 * Wraps the camera view in a layout that captures a face, shows guidance text for detection
 * progress and hands an image path to one listener. The camera view calls back into this class.
 * captureFaceProgress forwards to the listener and updates the text; captureFaceOK compresses the
 * image with Tiny before forwarding. The four camera methods map the host's lifecycle steps to
 * starting or disabling the camera and showing or hiding the progress ring.
 */
package com.ixroro.business.face;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreLoginFaceDetectViewBinding;
import com.ixroro.facedetect.FRCaptureFaceListener;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import app.core.Logger;

public class FaceRecognitionView extends RelativeLayout implements FRCaptureFaceListener {
    /**
     * Only one listener is kept. While it is null, captures and progress are not forwarded, though
     * the guidance text still updates.
     */
    public FRCaptureFaceListener listener;
    public CoreLoginFaceDetectViewBinding binding;

    /**
     * Time of the last text update in epoch milliseconds, used to throttle guidance changes.
     */
    public long lastTextTime;


    public FaceRecognitionView(Context context) {
        super(context);
        initView(context);
    }

    public FaceRecognitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FaceRecognitionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    public void destroyCamera() {
        Logger.traceDetail("js_fr", "onDestroy: ");
        binding.cameraView.disableView();
    }

    public void pauseCamera() {
        Logger.traceDetail("js_fr", "onPause: ");
        binding.cameraView.disableView();
        binding.circleProgress.setVisibility(GONE);
    }

    /**
     * Both start variants show the progress ring again. playCamera calls the camera view's
     * onResume, while resumeCamera calls enableView.
     */
    public void playCamera() {
        Logger.traceDetail("js_fr", "firstPlay: ");
        binding.cameraView.onResume();
        binding.circleProgress.setVisibility(VISIBLE);
    }

    public void resumeCamera() {
        Logger.traceDetail("js_fr", "rePlay: ");
        binding.cameraView.enableView();
        binding.circleProgress.setVisibility(VISIBLE);
    }

    public void setOnSuccessListener(FRCaptureFaceListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates and attaches the layout to this view, then configures the camera view and registers
     * this view as its capture listener, so callbacks arrive here before reaching the outer
     * listener.
     */
    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.core_login_face_detect_view, this, true);
        setVisibility(VISIBLE);
        // 98：前置摄像头
        binding.cameraView.setCameraIndex(98);
        binding.cameraView.setMaxFrameSize(720, 720);
        binding.cameraView.setFrCaptureListener(this);

    }

    @Override
    public void captureFaceOK(String path) {
        Logger.traceDetail("js_fr", "captureFaceOK: " + path);
        setTextDescribe(0);
        binding.circleProgress.setVisibility(GONE);
        if (listener != null) {

            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outFilePath, Throwable t) {
                    if (isSuccess) {
                        listener.captureFaceOK(outFilePath);
                    } else {
                        listener.captureFaceOK(path);
                    }
                }
            });
        }
    }


    @Override
    public void captureFaceProgress(int progress) {
        if (listener != null) {
            listener.captureFaceProgress(progress);
        }
        setTextDescribe(progress);
    }

    /**
     * Picks two texts by progress code, plus a minimum gap. Codes 0 and any unlisted code use a
     * gap of 0, so they apply as soon as the clock has moved on. Codes 1 to 3 apply only when more
     * than 1000 ms have passed since the last change. Example: a 2 arriving 400 ms after the
     * previous update is dropped, while a 0 is shown at once.
     */
    private void setTextDescribe(int progress) {
        int delayMilliseconds = 0;
        String describeText = "检测完成";
        String describeText2 = "没有检测到脸";
        switch (progress) {
            case 0:
                //检测完成
                describeText2 = "检测完成";
                break;
            case 1:
                describeText = "请正对摄像头";
                delayMilliseconds = 1000;

                break;
            case 2:
                describeText2 = "请靠近摄像头";
                describeText = "请正对摄像头";
                delayMilliseconds = 1000;

                break;
            case 3:
                describeText2 = "眨眨眼";
                describeText = "请拿起手机眨眨眼";
                delayMilliseconds = 1000;

                break;
            default:
                describeText = "请正对摄像头";
                break;

        }
        // Every shown update restarts the timer, so a later 1, 2 or 3 must wait over a second
        // after it.
        if (System.currentTimeMillis() - lastTextTime > delayMilliseconds) {
            lastTextTime = System.currentTimeMillis();
            binding.describeText.setText(describeText);
            binding.describeText2.setText(describeText2);
        }
    }
}
