/*
 * Holds a core_dialog_submit_dialog view tree as a plain view binding: a RelativeLayout root, a
 * ProgressBar and a text view. inflate always inflates without attaching, adds the root to the
 * parent only when asked, and then defers to bind. bind finds both children by id and throws if
 * either is absent.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;

public final class CoreDialogSubmitDialogBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView;

    public CoreDialogSubmitDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull TextView textView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoreDialogSubmitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoreDialogSubmitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. With attach false, inflate returns the
        // inflated root itself, which bind then casts.
        View root = inflater.inflate(R.layout.core_dialog_submit_dialog, parent, false);
        // The parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoreDialogSubmitDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order and break out on the first miss, leaving id set to the id that was
        // not found; the code below the block runs only then.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new CoreDialogSubmitDialogBinding((RelativeLayout) rootView, progressBar, textView);
        }
        // The full resource name of the id that was not found goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
