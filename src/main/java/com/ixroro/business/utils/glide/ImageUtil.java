/*
 * Static helpers that load images into ImageViews through Glide and compress images with Tiny.
 * Most public loading overloads build RequestOptions with createDefRequestOptions or
 * createDefGifRequestOptions. They then route through setImageBase or setGifImageBase to
 * initDefaultBuild or initDefaultGifBuild, which get a RequestManager from getDefaultManager. The
 * shared appContext is captured lazily from the first view passed to those base methods and stands
 * in when the caller's context is null or unusable. compressedImage dispatches on the input type
 * to Tiny's single-file or batch compression.
 */
package com.ixroro.business.utils.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.ixroro.business.widget.R;
import com.zxy.tiny.Tiny;

import com.zxy.tiny.callback.Callback;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class ImageUtil {

    /**
     * Stays null until setImageBase or setGifImageBase first runs.
     */
    private static Context appContext;

    /**
     * Null maps to appContext; a finishing Activity maps to its application context, so the
     * request is not bound to that Activity.
     */
    private static Context checkContext(Context context) {
        if (context == null) {
            context = appContext;
        } else if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                //避免Activity已经finish 还在显示Fragment的异常情况
                context = context.getApplicationContext();
            }
        }
        return context;
    }

    /**
     * 压缩图片
     *
     * @param image 可以是bitmap ，bitmap[],string,string[]
     */
    public static void compressedImage(Object image, Callback pathCallback) {
        // Default overload: 32-bit ARGB_8888 pixels and Tiny's default file options; the
        // four-argument overload lists the accepted input types.
        compressedImage(image, Bitmap.Config.ARGB_8888, new Tiny.FileCompressOptions(), pathCallback);
    }

    /**
     * Leaves out dontAnimate, which in Glide disables animated decoders, so GIFs keep playing. An
     * errorImage that is neither Integer nor Drawable sets no error image.
     */
    public static RequestOptions createDefGifRequestOptions(int placeholder, Object errorImage) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholder)
                .fitCenter()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        if (errorImage instanceof Integer)
            return requestOptions.error((int) errorImage);
        else if (errorImage instanceof Drawable)
            return requestOptions.error((Drawable) errorImage);
        return requestOptions;
    }

    /**
     * Default static-image options: fit within the view, no animated decoding, and disk caching of
     * both source and transformed data. errorImage is handled as in createDefGifRequestOptions.
     */
    public static RequestOptions createDefRequestOptions(int placeholder, Object errorImage) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholder)
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        if (errorImage instanceof Integer)
            return requestOptions.error((int) errorImage);
        else if (errorImage instanceof Drawable)
            return requestOptions.error((Drawable) errorImage);
        return requestOptions;
    }

    /**
     * If GlideApp.with throws for the given context, the request is bound to the application
     * context instead.
     */
    private static RequestManager getDefaultManager(Context context) {
        RequestManager manager;
        try {
            manager = GlideApp.with(checkContext(context));
        } catch (Exception e) {
            e.printStackTrace();
            //可能没有context为空
            manager = GlideApp.with(appContext);
        }
        return manager;
    }

    /**
     * Binding adapter for loadUrl and loadError; a missing loadError arrives as null, and the
     * default empty image then also serves as the error image.
     */
    @BindingAdapter(requireAll = false, value = {"loadUrl", "loadError"})
    public static <T> void loadImageBinding(ImageView view, T url, Drawable error) {
        RequestOptions options;
        if (error != null) {
            options = createDefRequestOptions(R.drawable.widget_empty_data, error);
        } else {
            options = createDefRequestOptions(R.drawable.widget_empty_data, R.drawable.widget_empty_data);
        }
        setImage(view.getContext(), view, url, options);
    }

    private static <T> void setGifImage(Context context, ImageView imageView, T url, RequestOptions options) {
        setGifImageBase(context, imageView, url, options, null);
    }

    /**
     * Captures appContext from the view on first use, then starts a GIF-only request; when a
     * listener is given, it receives Glide's success and failure callbacks.
     */
    private static <T> void setGifImageBase(Context context, ImageView imageView, T url, RequestOptions options, @Nullable com.bumptech.glide.request.RequestListener listener) {
        if (appContext == null) {
            appContext = imageView.getContext().getApplicationContext();
        }
        RequestBuilder<GifDrawable> gifDrawableRequestBuilder;
        gifDrawableRequestBuilder = initDefaultGifBuild(context, url, options);
        if (listener != null) {
            gifDrawableRequestBuilder.listener(listener);
        }
        gifDrawableRequestBuilder.into(imageView);
    }

    private static <T> void setImage(Context context, ImageView imageView, T url, RequestOptions options) {
        setImageBase(context, imageView, url, options, null);
    }

    /**
     * Same flow as setGifImageBase, but with a general Drawable request, so any decodable image
     * type is accepted.
     */
    @SuppressLint("CheckResult")
    private static <T> void setImageBase(Context context, ImageView imageView, T url, RequestOptions options, @Nullable com.bumptech.glide.request.RequestListener listener) {
        if (appContext == null) {
            appContext = imageView.getContext().getApplicationContext();
        }
        RequestBuilder<Drawable> requestBuilder;
        requestBuilder = initDefaultBuild(context, url, options);
        if (listener != null) {
            requestBuilder.listener(listener);
        }
        requestBuilder.into(imageView);
    }

    /**
     * Uses the default empty image as placeholder and error image and passes listener through to
     * Glide.
     */
    public static <T> void setImageCallBack(T url, ImageView view, com.bumptech.glide.request.RequestListener listener) {
        RequestOptions options = createDefRequestOptions(R.drawable.widget_empty_data, R.drawable.widget_empty_data);
        setImageBase(view.getContext(), view, url, options, listener);
    }

    /**
     * The same resource serves as placeholder and error image, and centerCrop fills the view,
     * cropping the overflow.
     */
    public static <T> void setImageCenterCrop(Context context, ImageView imageView, T url, int emptyData) {
        RequestOptions options = createDefRequestOptions(emptyData, emptyData).centerCrop();
        setImage(context, imageView, url, options);
    }

    /**
     * override asks Glide to decode at width x height before the center crop.
     */
    public static <T> void setImageResize(Context context, ImageView imageView, T url, int width, int height) {
        RequestOptions options = createDefRequestOptions(R.drawable.widget_empty_data, R.drawable.widget_empty_data)
                .override(width, height).centerCrop();
        setImage(context, imageView, url, options);
    }

    public static <T> void setTransforImage(Context context, ImageView imageView, T url, int emptyData, @NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        RequestOptions options = createDefRequestOptions(emptyData, emptyData).transform(transformation);
        setImage(context, imageView, url, options);
    }

    /**
     * 压缩图片
     *
     * @param image 可以是bitmap ，bitmap[],string,string[]
     */
    public static void compressedImage(Object image, Bitmap.Config pixels, Tiny.FileCompressOptions options, Callback pathCallback) {
        // The pixel config is written into the caller's options object and stays set on it.
        options.config = pixels;
        // pathCallback must be a FileCallback for a single Bitmap or path and a FileBatchCallback
        // for arrays; a mismatched callback makes the cast throw ClassCastException.
        if (image instanceof Bitmap) {
            Tiny.getInstance().source((Bitmap) image).asFile().withOptions(options).compress((FileCallback) pathCallback);
        } else if (image instanceof String) {
            Tiny.getInstance().source((String) image).asFile().withOptions(options).compress((FileCallback) pathCallback);
        } else if (image instanceof Bitmap[]) {
            Tiny.getInstance().source((Bitmap[]) image).asBatchFile().withOptions(options).batchCompress((FileBatchCallback) pathCallback);
        } else if (image instanceof String[]) {
            Tiny.getInstance().source((String[]) image).asBatchFile().withOptions(options).batchCompress((FileBatchCallback) pathCallback);
        } else {
            // Any other input, including null, gets an immediate failure with an empty result
            // through whichever callback type was passed.
            if (pathCallback instanceof FileBatchCallback) {
                ((FileBatchCallback) pathCallback).callback(false, new String[0], new Throwable("类型错误"));
            } else {
                ((FileCallback) pathCallback).callback(false, "", new Throwable("类型错误"));
            }
        }
    }

    public static <T> void setGifImage(Context context, ImageView imageView, T url, int emptyData) {
        RequestOptions options = createDefGifRequestOptions(emptyData, emptyData);
        setGifImage(context, imageView, url, options);
    }

    public static <T> void setImage(Context context, ImageView imageView, T url, int emptyData) {
        // A null model skips Glide and shows emptyData directly.
        if (url == null) {
            imageView.setImageResource(emptyData);
            return;
        }
        String urlString = url.toString();
        // GIF detection uses the model's string suffix, so "a/b.gif" takes the GIF path while
        // "a/b.Gif" does not.
        if (urlString.endsWith(".gif") || urlString.endsWith(".GIF")) {
            setGifImage(context, imageView, url, emptyData);

        } else {
            RequestOptions options = createDefRequestOptions(emptyData, emptyData);
            setImage(context, imageView, url, options);
        }
    }

    public static <T> void setGifImage(Context context, ImageView imageView, T url) {
        setGifImage(context, imageView, url, R.drawable.widget_empty_data);
    }

    public static <T> void setImageCenterCrop(Context context, ImageView imageView, T url) {
        setImageCenterCrop(context, imageView, url, R.drawable.widget_empty_data);
    }

    /**
     * Applies the transformation only to decoded resources of type clazz; the same T also types
     * the model.
     */
    public static <T> void setTransforImage(Context context, ImageView imageView, T url, int emptyData, @NonNull Class<T> clazz, @NonNull com.bumptech.glide.load.Transformation<T> transformation) {
        RequestOptions options = createDefRequestOptions(emptyData, emptyData).transform(clazz, transformation);
        setImage(context, imageView, url, options);
    }

    /**
     * Animated load with the default empty image as placeholder and error image, reporting to
     * listener.
     */
    public static <T> void setGifImage(Context context, ImageView imageView, T url, com.bumptech.glide.request.RequestListener listener) {
        RequestOptions options = createDefGifRequestOptions(R.drawable.widget_empty_data, R.drawable.widget_empty_data);
        setGifImageBase(context, imageView, url, options, listener);
    }

    /**
     * An empty or null url loads the emptyData resource through Glide with the caller's options
     * instead.
     */
    public static void setTransforImage(Context context, ImageView imageView, String url, int emptyData, @NonNull RequestOptions options) {
        if (TextUtils.isEmpty(url)) {
            initDefaultBuild(context, emptyData, options).into(imageView);
        } else {
            initDefaultBuild(context, url, options).into(imageView);
        }
    }

    public static <T> void setImage(Context context, ImageView imageView, T url) {
        setImage(context, imageView, url, R.drawable.widget_empty_data);
    }

    /**
     * Resizes the view to mWidth with a 16:9 height before loading, floored by integer division:
     * 640 gives 640 x 360. The view must already have layout params.
     */
    public static <T> void setImage(Context context, ImageView imageView, int mWidth, T url) {
        ViewGroup.LayoutParams para;
        para = imageView.getLayoutParams();
        para.width = mWidth;
        para.height = mWidth * 9 / 16;
        imageView.setLayoutParams(para);
        setImage(context, imageView, url, R.drawable.widget_empty_data);
    }

    /**
     * The override size is written into the caller's options only when url is non-empty, and it
     * stays on that object afterwards.
     */
    public static void setTransforImage(Context context, ImageView imageView, String url, int emptyData,
                                        int mWidth, int mHeight, @NonNull RequestOptions options) {
        if (TextUtils.isEmpty(url)) {
            initDefaultBuild(context, emptyData, options).into(imageView);
        } else {
            options.override(mWidth, mHeight);
            initDefaultBuild(context, url, options).into(imageView);
        }


    }

    /**
     * Loads the model as a Bitmap into a target with no view; only success reaches callback.
     */
    public static <T> void getBitmap(Context context, T url, final SimpleTargetCallback<Bitmap> callback) {
        getDefaultManager(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.onResourceReady(resource);
                    }
                });
    }

    /**
     * Common Drawable request for the static paths: loads model and applies options.
     */
    private static <T> RequestBuilder<Drawable> initDefaultBuild(Context context, T model, RequestOptions options) {
        return getDefaultManager(context).load(model).apply(options);
    }

    /**
     * asGif restricts decoding to GIF data, so non-GIF sources fail to load on this path.
     */
    private static <T> RequestBuilder<GifDrawable> initDefaultGifBuild(Context context, T model, RequestOptions options) {
        return getDefaultManager(context).asGif().load(model).apply(options);
    }
}
