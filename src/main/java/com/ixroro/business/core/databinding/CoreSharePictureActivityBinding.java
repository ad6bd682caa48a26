/*
 * Gives typed access to the views of core_share_picture_activity. The inflate overloads inflate
 * the layout and pass the root to bind, which finds the photo_img child and uses the root
 * FrameLayout as both rootView and containerLayout. If that child is absent, bind throws
 * NullPointerException with the missing id's resource name.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;

public final class CoreSharePictureActivityBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final ImageView photoImage;

    public CoreSharePictureActivityBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout containerLayout, @NonNull ImageView photoImage) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.photoImage = photoImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoreSharePictureActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoreSharePictureActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout root itself is returned, then adds it by hand;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.core_share_picture_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoreSharePictureActivityBinding bind(@NonNull View rootView) {
        // The root is cast rather than looked up, so a root that is not a FrameLayout fails with
        // ClassCastException.
        FrameLayout containerLayout = (FrameLayout) rootView;

        int id;
        // Breaking out of this labelled block leaves id holding the view id that was not found,
        // for the error message below.
        missingId: {
            id = R.id.photo_img;
            ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            return new CoreSharePictureActivityBinding((FrameLayout) rootView, containerLayout,
                    photoImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
