/*
 * Supplies Glide's list preloader with the measured size of a view. A throwaway target asks Glide
 * for the view's size, and onSizeReady stores it and drops the target. getPreloadSize then returns
 * a copy, or null until the size is known.
 */
package image.resource;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.ListPreloader;

import java.util.Arrays;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public class ViewSizeProvider<T> implements ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {
    /**
     * Its callbacks are empty because the target exists only to have its view measured.
     */
    public static final class ViewTarget extends CustomViewTarget<View, Object> {
        public ViewTarget(@NonNull View view) {
            super(view);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable drawable) {}

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> glideAnimation) {}

        @Override
        public void onResourceCleared(@Nullable Drawable placeholder) {}
    }

    public ViewTarget target;
    public int[] size;

    @Nullable
    @Override
    public int[] getPreloadSize(@NonNull T item, int width, int height) {
        // A copy is returned so callers cannot alter the stored size.
        return size == null ? null : Arrays.copyOf(size, size.length);
    }

    @Override
    public void onSizeReady(int width, int height) {
        size = new int[] {width, height};
        target = null;
    }

    public ViewSizeProvider() {}

    public ViewSizeProvider(@NonNull View view) {
        target = new ViewTarget(view);
        target.getSize(this);
    }

    public void attachView(@NonNull View view) {
        // Only one measurement is started: once a size is known or a target is waiting, later
        // views are ignored.
        if (size != null || target != null) {
            return;
        }

        target = new ViewTarget(view);
        target.getSize(this);
    }
}
