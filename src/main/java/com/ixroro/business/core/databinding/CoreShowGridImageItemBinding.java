/*
 * Gives typed access to core_show_grid_image_item. inflate inflates the layout, optionally adds it
 * to a parent and calls bind, which requires a ShowGridImageView with id image under the root and
 * throws NullPointerException naming that id when it is absent.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;
import com.ixroro.business.views.photoview.showgrid.ShowGridImageView;

public final class CoreShowGridImageItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShowGridImageView imageView;

    public CoreShowGridImageItemBinding(@NonNull LinearLayout rootView,
            @NonNull ShowGridImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoreShowGridImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoreShowGridImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind receives the layout root; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.core_show_grid_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoreShowGridImageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ShowGridImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; another root type fails with ClassCastException.
            return new CoreShowGridImageItemBinding((LinearLayout) rootView, imageView);
        }
        // Reached only when the lookup broke out, with id still holding R.id.image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
