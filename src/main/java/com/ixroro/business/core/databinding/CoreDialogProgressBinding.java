/*
 * Holds a core_dialog_progress view tree as a plain view binding: a RelativeLayout root, a
 * CircleProgressBar and two text views. Each inflate overload inflates without attaching,
 * optionally adds the result to the parent, then calls bind. bind looks each child up by id in a
 * fixed order and throws on the first one it cannot find. The only state is the four final view
 * references.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;
import com.ixroro.business.views.CircleProgressBar;

public final class CoreDialogProgressBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView proTextView;

    @NonNull
    public final CircleProgressBar progressBar;

    @NonNull
    public final TextView textView;

    public CoreDialogProgressBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView proTextView, @NonNull CircleProgressBar progressBar,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.proTextView = proTextView;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoreDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoreDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives the root matching layout params. It also
        // makes inflate return the root itself rather than the parent, which the RelativeLayout
        // cast in bind needs.
        View root = inflater.inflate(R.layout.core_dialog_progress, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoreDialogProgressBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id holding the id that was not found, and success
        // returns from inside the block. The code after the block therefore only runs on a miss:
        // if progress_bar is absent, id is R.id.progress_bar and the exception names it.
        missingId: {
            id = R.id.pro_text;
            TextView proTextView = ViewBindings.findChildViewById(rootView, id);
            if (proTextView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // findChildViewById searches the descendants of rootView; a view with this id but of
            // another type fails the assignment with a ClassCastException.
            CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new CoreDialogProgressBinding((RelativeLayout) rootView, proTextView,
                    progressBar, textView);
        }
        // getResourceName gives the full package:type/name form of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
