package picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.pickerconfig.ChooseConfig;

/**
 * Picks pictures through PictureSelector (the gallery, or the camera alone) and hands them to a
 * callback. Compression is on unless turned off: each picked picture gets a compressed copy
 * (Tiny), read through LocalMedia.getCompressPath(); getOriginalPath() is the picked file itself.
 * Cropping needs a crop engine, which the app does not have, so that flag is kept only.
 */
public class MediaPicker {
    private final Context context;
    private boolean camera = true;
    private boolean compress = true;
    private boolean crop;
    private boolean preview = true;
    private int maxCount = 1;
    private boolean cameraOnly;
    private boolean saveToGallery = true;
    private boolean singleMode;
    private ChooseConfig config = ChooseConfig.getDefault();
    private float ratio;
    private boolean extra, showCover;
    private int coverLayout;

    public MediaPicker(Context context) {
        this.context = context;
    }

    public MediaPicker showCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public MediaPicker setCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public MediaPicker enableCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public MediaPicker setMaxSelectNum(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * Without the album only the camera is offered.
     */
    public MediaPicker hideAlbum(boolean hide) {
        cameraOnly |= hide;
        return this;
    }

    public MediaPicker setCameraOnly(boolean cameraOnly) {
        this.cameraOnly = cameraOnly;
        return this;
    }

    public MediaPicker openCamera() {
        cameraOnly = true;
        return this;
    }

    /**
     * false keeps camera shots in the app's own pictures folder instead of the phone's gallery.
     */
    public MediaPicker setSaveToGallery(boolean saveToGallery) {
        this.saveToGallery = saveToGallery;
        return this;
    }

    /**
     * Single mode returns the first tapped item at once.
     */
    public MediaPicker setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
        return this;
    }

    /**
     * false: tapping a picture in the album ticks it instead of opening the selector's preview.
     */
    public MediaPicker setPreview(boolean preview) {
        this.preview = preview;
        return this;
    }

    public MediaPicker setConfig(ChooseConfig config) {
        this.config = config;
        return this;
    }

    /**
     * Pictures come back cut around their centre to width:height (the cover shots' 16:10).
     */
    public MediaPicker setSize(float width, float height) {
        ratio = width / height;
        return this;
    }

    /**
     * The avatar's 1:1: the same cut as setSize.
     */
    public MediaPicker aspectRatio(float x, float y) {
        return setSize(x, y);
    }

    /**
     * The cover is a layout drawn over a camera preview. The selector's camera-only mode hands
     * the shot to the phone's camera app (its own camera module is not had here), which shows
     * no layout of the app's, so these settings are kept only.
     */
    public MediaPicker setShowCover(boolean showCover) {
        this.showCover = showCover;
        return this;
    }

    public MediaPicker setCoverLayout(int coverLayout) {
        this.coverLayout = coverLayout;
        return this;
    }

    public MediaPicker enableExtra() {
        extra = true;
        return this;
    }

    private void cut(Context ctx, LocalMedia media) {
        String path = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) return;
        int w = src.getWidth(), h = src.getHeight();
        int cw = Math.min(w, Math.round(h * ratio)), ch = Math.min(h, Math.round(w / ratio));
        File out = new File(ctx.getCacheDir(), "cut_" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch).compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            return;
        }
        media.setCut(true);
        media.setCutPath(out.getPath());
        media.setCropImageWidth(cw);
        media.setCropImageHeight(ch);
        if (media.isCompressed()) media.setCompressPath(out.getPath());
    }

    public void start(Context context, MediaPickCallback callback) {
        Context ctx = context != null ? context : this.context;
        OnResultCallbackListener<LocalMedia> listener = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                for (LocalMedia media : result) {
                    if (media.getOriginalPath() == null) media.setOriginalPath(media.getRealPath());
                    if (ratio > 0) cut(ctx, media);
                }
                callback.onMediaPicked(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        };
        File own = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String cameraDir = saveToGallery || own == null ? null : own.getAbsolutePath();
        if (cameraOnly) {
            PictureSelectionCameraModel model = PictureSelector.create(ctx).openCamera(config.chooseMode)
                    .setCompressEngine(compress ? COMPRESS : null);
            model.setOutputCameraDir(cameraDir);
            model.forResultActivity(listener);
            return;
        }
        PictureSelectionModel model = PictureSelector.create(ctx)
                .openGallery(config.chooseMode)
                .setImageEngine(GLIDE)
                .setCompressEngine(compress ? COMPRESS : null)
                .setOutputCameraDir(cameraDir)
                .isDisplayCamera(camera)
                .isPreviewImage(preview)
                .setMaxSelectNum(maxCount);
        if (singleMode) {
            model.setSelectionMode(SelectModeConfig.SINGLE);
        }
        model.forResult(listener);
    }

    /**
     * Compresses each picture with Tiny and reports its copy under the source path the selector
     * keys it by (the path, or the content URI); a picture that cannot be read keeps no copy.
     */
    static final CompressFileEngine COMPRESS = new CompressFileEngine() {
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            for (Uri uri : source) {
                String key = PictureMimeType.isContent(uri.toString()) ? uri.toString() : uri.getPath();
                Bitmap bitmap = null;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                }
                if (bitmap == null) {
                    call.onCallback(key, null);
                    continue;
                }
                Tiny.getInstance().source(bitmap).asFile().compress((isSuccess, outfile, t) ->
                        call.onCallback(key, isSuccess ? outfile : null));
            }
        }
    };

    static final ImageEngine GLIDE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            loadGridImage(context, url, imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    };

    public abstract static class MediaPickCallback {
        public abstract void onMediaPicked(ArrayList<LocalMedia> result);

        public void onCancel() {
        }
    }
}
