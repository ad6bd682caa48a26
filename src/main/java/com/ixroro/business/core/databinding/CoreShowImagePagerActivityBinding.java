/*
 * Gives typed access to core_show_image_pager_activity. inflate inflates the layout, optionally
 * adds it to a parent and calls bind. bind looks up the bottom view group, indicator, pager, save
 * and title views in that order and takes the root RelativeLayout itself as containerLayout. It
 * returns the binding only when every lookup succeeds; the first missing view ends the search and
 * is reported through a NullPointerException with its resource name.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;
import com.ixroro.business.views.photoview.HackyViewPager;

public final class CoreShowImagePagerActivityBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomViewGroup;

    @NonNull
    public final TextView indicatorText;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final HackyViewPager pager;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView titleText;

    /**
     * Takes views already resolved by bind; through bind, rootView and containerLayout are the
     * same object.
     */
    public CoreShowImagePagerActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomViewGroup, @NonNull TextView indicatorText,
            @NonNull RelativeLayout containerLayout, @NonNull HackyViewPager pager,
            @NonNull TextView saveText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bottomViewGroup = bottomViewGroup;
        this.indicatorText = indicatorText;
        this.containerLayout = containerLayout;
        this.pager = pager;
        this.saveText = saveText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoreShowImagePagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoreShowImagePagerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned root is the layout itself; attachToParent true adds
        // it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.core_show_image_pager_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoreShowImagePagerActivityBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id set to the view not found; views after it are not
        // searched.
        missingId: {
            id = R.id.bottomViewGroup;
            LinearLayout bottomViewGroup = ViewBindings.findChildViewById(rootView, id);
            if (bottomViewGroup == null) {
                break missingId;
            }

            id = R.id.indicator;
            TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
            if (indicatorText == null) {
                break missingId;
            }

            // Cast from the root, not looked up, so it cannot be missing, but it fails with
            // ClassCastException if the root is another type.
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            id = R.id.pager;
            HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.save;
            TextView saveText = ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new CoreShowImagePagerActivityBinding((RelativeLayout) rootView, bottomViewGroup,
                    indicatorText, containerLayout, pager, saveText, titleText);
        }
        // Converts the numeric id kept from the failed lookup into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
