package app.picture.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Argument order varies: loadImageWithSize takes the ImageView before the url, while the other
 * load methods take the url first.
 */
public interface ImageLoader2 {

    /**
     * init ImageLoader.
     *
     * @param context context.
     */
    void initialize(Context context);

    /**
     * Pairs with initialize; call it with a Context when the loader is no longer needed.
     */
    void release(Context context);

    /**
     * Load grid image.
     *
     * @param context   context.
     * @param url       image url.
     * @param imageView imageView.
     */
    void loadGridImage(Context context, String url, ImageView imageView);

    /**
     * Load image with size.
     *
     * @param context   context.
     * @param imageView imageView.
     * @param url       url.
     * @param maxWidth  resize max width.
     * @param maxHeight resize max height.
     */
    void loadImageWithSize(Context context, ImageView imageView, String url, int maxWidth, int maxHeight);

    /**
     * Load single image.
     *
     * @param context   context.
     * @param url       url.
     * @param imageView imageView.
     */
    void loadImage(Context context, String url, ImageView imageView);

    /**
     * Load album image.
     *
     * @param context   context.
     * @param url       url.
     * @param imageView imageView.
     */
    void loadAlbumImage(Context context, String url, ImageView imageView);
}
