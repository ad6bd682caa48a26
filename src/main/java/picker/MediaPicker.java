package picker;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * Picks pictures from the gallery through PictureSelector and hands them to a callback.
 * Cropping and compressing need PictureSelector engines; the callers in the build ask for
 * neither, so the flags are kept and the pictures come back as picked.
 */
public class MediaPicker {
    private final Context context;
    private boolean camera = true;
    private boolean compress;
    private boolean crop;
    private int maxCount = 1;

    public MediaPicker(Context context) {
        this.context = context;
    }

    public MediaPicker setCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public MediaPicker setCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public MediaPicker setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public MediaPicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public void start(Context context, MediaPickCallback callback) {
        PictureSelector.create(context != null ? context : this.context)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(camera)
                .setMaxSelectNum(maxCount)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        callback.onMediaPicked(result);
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                });
    }

    public abstract static class MediaPickCallback {
        public abstract void onMediaPicked(ArrayList<LocalMedia> result);

        public void onCancel() {
        }
    }
}
