/*
 * Face-capture view that inflates a camera layout, registers itself as the camera's
 * FRCaptureFaceListener, and relays progress and results to an optional successListener. Progress
 * codes double as states for the two hint lines, which setTextDescribe throttles so they do not
 * flicker. On success the captured image is compressed with Tiny, and the listener receives the
 * compressed path, or the original path if compression fails. The preview methods map to the
 * camera's onResume, enableView and disableView calls and show or hide the progress ring.
 */
package com.ixroro.business.usercontrol.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.zxy.tiny.callback.FileCallback;
import app.core.Logger;

import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreLoginFaceDetectViewBinding;
import com.ixroro.facedetect.FRCaptureFaceListener;
import com.zxy.tiny.Tiny;

public class FaceRecognitionView extends RelativeLayout implements FRCaptureFaceListener {

    public Context context;
    public CoreLoginFaceDetectViewBinding binding;
    /**
     * With no listener set, progress still updates the hint text, but successful captures are
     * neither compressed nor reported.
     */
    public FRCaptureFaceListener successListener;
    // 上次更新文本的时间戳
    public long lastTextUpdateTime = 0;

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

    public void setOnSuccessListener(FRCaptureFaceListener listener) {
        successListener = listener;
    }

    private void setTextDescribe(int state) {
        String text1;
        String text2;
        // Minimum gap in milliseconds since the last text change; states 1, 2 and 3 use 1000,
        // while state 0 and unknown states use 0 and update almost at once.
        int delay = 0;
        switch (state) {
            case 1:
                text1 = "请正对摄像头";
                text2 = "没有检测到脸";
                delay = 1000; // 1秒延迟
                break;
            case 3:
                text1 = "请拿起手机眨眨眼";
                text2 = "眨眨眼";
                delay = 1000; // 1秒延迟
                break;
            case 2:
                text1 = "请正对摄像头";
                text2 = "请靠近摄像头";
                delay = 1000; // 1秒延迟
                break;
            case 0:
                text1 = "检测完成";
                text2 = "检测完成";
                break;
            default:
                text1 = "请正对摄像头";
                text2 = "没有检测到脸";
                break;
        }
        // 距上次更新超过延迟时间才更新文本
        if (System.currentTimeMillis() - lastTextUpdateTime > delay) {
            // The timestamp moves only when the text actually changes. For example, after an
            // update at 5000 ms, a state-1 call at 5800 is skipped because 800 is not above 1000,
            // and one at 6100 is shown.
            lastTextUpdateTime = System.currentTimeMillis();
            binding.describeText.setText(text1);
            binding.describeText2.setText(text2);
        }
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing true attaches the inflated layout to this view, so the binding's views are
        // already children of it.
        binding = DataBindingUtil.inflate(inflater, R.layout.core_login_face_detect_view, this, true);
        this.setVisibility(VISIBLE);
        binding.cameraView.setCameraIndex(98);
        binding.cameraView.setMaxFrameSize(720, 720);
        // Registering this view routes camera callbacks through captureFaceOK and
        // captureFaceProgress, which then forward to successListener.
        binding.cameraView.setFrCaptureListener(this);
    }

    public void startPreview() {
        Logger.traceDetail("js_fr", "firstPlay: ");
        // The first start goes through the camera's onResume, while restartPreview re-enables it
        // with enableView after a pause.
        binding.cameraView.onResume();
        binding.circleProgress.setVisibility(VISIBLE);
    }

    public void restartPreview() {
        Logger.traceDetail("js_fr", "rePlay: ");
        binding.cameraView.enableView();
        binding.circleProgress.setVisibility(VISIBLE);
    }

    public void pausePreview() {
        Logger.traceDetail("js_fr", "onPause: ");
        binding.cameraView.disableView();
        binding.circleProgress.setVisibility(GONE);
    }

    public void destroyPreview() {
        Logger.traceDetail("js_fr", "onDestroy: ");
        binding.cameraView.disableView();
    }

    @Override
    public void captureFaceOK(String imagePath) {
        Logger.traceDetail("js_fr", "captureFaceOK: " + imagePath);
        // State 0 has no delay, so the completion text replaces any throttled hint unless an
        // update happened in the same millisecond.
        setTextDescribe(0);
        binding.circleProgress.setVisibility(GONE);// 隐藏进度
        if (successListener != null) {
            // 压缩图片
            Tiny.FileCompressOptions c1 = new Tiny.FileCompressOptions();
            // Compression runs with default FileCompressOptions, and the result arrives through
            // the FileCallback.
            Tiny.getInstance().source(imagePath).asFile().withOptions(c1).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    if (isSuccess) {
                        successListener.captureFaceOK(outfile);
                    } else {
                        // When compression fails, the uncompressed capture is still reported, so
                        // the listener gets a path either way.
                        successListener.captureFaceOK(imagePath);
                    }
                }
            });
        }
    }

    @Override
    public void captureFaceProgress(int progress) {
        // The raw progress value is forwarded first and then reused as the hint state, so the
        // values 0 to 3 both report progress and select the text.
        if (successListener != null) {
            successListener.captureFaceProgress(progress);
        }
        setTextDescribe(progress);
    }
}
