/*
 * Loads an image into an ImageView through a per-view Glide request whose settings are gathered
 * before the view is laid out. setImage creates a loader, and the chained setters (error,
 * placeholder, scaleType, reSize, listener, options) record choices in fields and in the shared
 * RequestOptions. The global layout listener added in the constructor then calls load once. load
 * fills in placeholder and error defaults, applies scale-type sizing from the measured view width,
 * and starts the request. A static application context, captured from the first loader's view,
 * backs requests whose context is null or whose Activity is finishing.
 */
package com.ixroro.business.utils.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.ixroro.business.widget.R;

import java.lang.ref.WeakReference;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

/**
 * RequestOptions made with new are changed in place, so the return values of its builder calls in
 * this class can be ignored.
 */
@SuppressLint("CheckResult")
public class ImageLoader {

    /**
     * Values accepted by scaleType; setScaleType maps each to a Glide transformation, and any
     * other value, including the default 0, adds none.
     */
    public final static int FIT_XY = 1;
    public final static int FIT_CENTER = 2;
    public final static int CENTER_DROP = 3;
    public final static int CENTER_INSIDE = 4;
    public final static int SQUARE = 5;//正方形，宽高正好1:1
    public final static int FIT_16_9 = 6;//宽高比16:9
    /**
     * Shared by all loaders and set once from the first loader's view; checkContext uses it when
     * no context is given, and getDefaultManager falls back to it.
     */
    private static Context appContext;
    private final ImageView imageView;
    private final Context context;
    private final Object url;
    /**
     * Default placeholder and error image; both size variants start as the same resource.
     */
    private static int empty_image_s = R.drawable.widget_empty_data;
    private static int empty_image_l = empty_image_s;
    private RequestBuilder<Drawable> build;
    private int scaleType;   //比例
    /**
     * -1 means no placeholder was chosen; setPlaceHolderImage then substitutes empty_image_s.
     */
    private int defImage = -1;
    /**
     * Either a drawable resource id (Integer) or a Drawable; other types are ignored when the
     * options are built.
     */
    private Object errImage;//错误显示的图片；
    private com.ixroro.business.utils.glide.ImageLoadListener<Drawable> listener;
    /**
     * Changed by reSize, by callers of options() and by the load-time steps, then applied to every
     * request this loader builds.
     */
    private RequestOptions options;

    private <T> ImageLoader(final Context context, final ImageView imageView, final T url) {
        if (appContext == null) {
            appContext = imageView.getContext().getApplicationContext();
        }
        this.imageView = imageView;
        this.context = context;
        this.url = url;
        options = createDefRequestOptions();
        // Loading waits for the next layout pass, so setters chained after setImage are in place
        // and the view has a width for SQUARE and FIT_16_9; the listener removes itself so this
        // path loads once.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                load(context, imageView, url);
                imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    /**
     * Forwards Glide callbacks to the user listener; returning false lets Glide go on with its own
     * handling, showing the resource or the error image on the target.
     */
    private void bindListener(RequestBuilder<Drawable> build1) {
        if (listener != null) {
            build1.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    listener.onLoadFailed(e, model, target, isFirstResource);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
                    return false;
                }
            });
        }
    }

    /**
     * Decodes url as a Bitmap, independent of this loader's view and options, and passes it to
     * callback; failures produce no callback. Returns this only for chaining.
     */
    public <T> ImageLoader getBitmap(final Context context, T url, final SimpleTargetCallback<Bitmap> callback) {
        getDefaultManager(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.onResourceReady(resource);
                    }
                });
        return this;
    }

    /**
     * Null falls back to appContext, which stays null until a loader has been constructed; a
     * finishing Activity is swapped for its application context so the request is not tied to that
     * Activity.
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

    public static RequestOptions createDefRequestOptions() {
        return new RequestOptions()
                .dontAnimate()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
    }

    /**
     * Picks the empty-image variant whose minimum width is closest to the view width, preferring
     * the small one on a tie. With 100 and 300 px variants and a 200 px view, both differ by 100,
     * so empty_image_s is returned.
     */
    private int getAdjustSizeEmptyImage() {

        int defS = context.getResources().getDrawable(empty_image_s).getMinimumWidth();
        int defL = context.getResources().getDrawable(empty_image_l).getMinimumWidth();
        int vW = imageView.getWidth();
        if (Math.abs(defL - vW) >= Math.abs(defS - vW)) {
            return empty_image_s;
        } else {
            return empty_image_l;
        }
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
     * Data binding adapter for loadUrl and loadError; requireAll = false lets either attribute be
     * missing, arriving as null, and a null error falls back to the default error image at load
     * time.
     */
    @BindingAdapter(requireAll = false, value = {"loadUrl", "loadError"})
    public static <T> void loadImageBinding(ImageView view, T url, Object error) {
        setImage(view.getContext(), view, url).error(error);
    }

    /**
     * The returned loader has not loaded yet; chained setters still apply until the view's next
     * layout.
     */
    public static <T> ImageLoader setImage(Context context, ImageView imageView, T url) {
        return new ImageLoader(context, imageView, url);
    }

    /**
     * Starts the request immediately with the current settings, in addition to the load the layout
     * listener triggers.
     */
    public void load() {
        load(context, imageView, url);
    }

    /**
     * Writes the defaults back into the fields, so later loads reuse them.
     */
    private void setPlaceHolderImage(RequestOptions options) {
        defImage = defImage == -1 ? empty_image_s : defImage;
        errImage = errImage == null ? empty_image_s : errImage;
        options.placeholder(defImage);
        if (errImage instanceof Integer) {
            options.error((int) errImage);
        } else if (errImage instanceof Drawable) {
            options.error((Drawable) errImage);
        }
    }

    /**
     * Runs at load time, after any reSize call, so the override set by SQUARE or FIT_16_9 replaces
     * the reSize value.
     */
    private void setScaleType(RequestOptions options) {
        switch (scaleType) {
            case FIT_XY:
                // fitCenter decodes within the view size while keeping the aspect ratio, and the
                // view's FIT_XY scale type then stretches the result to fill both dimensions.
                options.fitCenter();
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case FIT_CENTER:
                options.fitCenter();
                break;
            case CENTER_DROP:
                options.centerCrop();
                break;
            case CENTER_INSIDE:
                options.centerInside();
                break;
            case SQUARE:
                // Uses the width, or the height when the width is 0, so a 300 px wide view decodes
                // a 300 x 300 center crop.
                int size = imageView.getWidth() != 0 ? imageView.getWidth() : imageView.getHeight();
                options.centerCrop();
                options.override(size, size);
                break;
            case FIT_16_9:
                options.centerCrop();
                int defaultWidth = imageView.getWidth();
                //16:9
                int defaultHeight = defaultWidth * 9 / 16;
                // Integer division floors the height: a width of 320 gives 180, and 100 gives 56.
                options.override(defaultWidth, defaultHeight);
                break;
        }
    }

    /**
     * Builds a new request from the shared options on every call, attaches the listener wrapper
     * and starts loading into the view.
     */
    private <T> void load(Context context, final ImageView imageView, T url) {
        setPlaceHolderImage(options);
        setScaleType(options);
        build = getDefaultManager(context)
                .load(url)
                .apply(options);
        bindListener(build);
        build.into(imageView);


    }

    /**
     * Decode size hint; SQUARE and FIT_16_9 replace it at load time.
     */
    public ImageLoader reSize(int width, int height) {
        options.override(width, height);
        return this;
    }

    public ImageLoader reSize(int size) {
        options.override(size, size);
        return this;
    }

    public ImageLoader error(Object image) {
        errImage = image;
        return this;
    }

    public ImageLoader listener(com.ixroro.business.utils.glide.ImageLoadListener<Drawable> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Exposes the live options object, so changes made before load are included in the request.
     */
    public RequestOptions options() {
        return options;
    }

    public ImageLoader placeholder(@DrawableRes int placeholder) {
        defImage = placeholder;
        return this;
    }

    public ImageLoader scaleType(int scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /**
     * When run, loads with the loader's own context, view and model; the weak reference makes this
     * a no-op once the loader has been collected.
     */
    public static class LoadRunnable implements Runnable {
        public WeakReference<ImageLoader> loader;

        public LoadRunnable(ImageLoader loader) {
            this.loader = new WeakReference<>(loader);
        }

        @Override
        public void run() {
            if (loader.get() != null) {
                loader.get().load(loader.get().context, loader.get().imageView, loader.get().url);
            }
        }
    }

    /**
     * Loads once just before the view's next draw and removes itself first, so later draws do not
     * reload; returning true lets the draw go ahead.
     */
    public static class PreDrawLoader implements ViewTreeObserver.OnPreDrawListener {
        public WeakReference<ImageLoader> loader;

        public PreDrawLoader(ImageLoader loader) {
            this.loader = new WeakReference<>(loader);
        }

        @Override
        public boolean onPreDraw() {
            if (loader.get() != null) {
                loader.get().imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                loader.get().load(loader.get().context, loader.get().imageView, loader.get().url);
            }
            return true;
        }
    }
}
