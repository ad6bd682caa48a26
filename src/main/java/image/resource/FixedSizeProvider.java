/*
 * Supplies Glide's list preloader with one fixed width and height for every item.
 */
package image.resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.ListPreloader;

public class FixedSizeProvider<T> implements ListPreloader.PreloadSizeProvider<T> {

    public final int[] size;

    public FixedSizeProvider(int width, int height) {
        this.size = new int[] {width, height};
    }

    @Nullable
    @Override
    public int[] getPreloadSize(@NonNull T item, int width, int height) {
        // Returns the stored array itself, so a caller that writes into it changes the size for
        // all later calls.
        return size;
    }
}
