/*
 * Wraps the widget_verify_layout layout, a FrameLayout root that holds one ViewStub. bind requires
 * that stub among the root's descendants and otherwise throws a NullPointerException carrying the
 * stub's resource name. The inflate overloads inflate without attaching, add the root to the
 * parent when asked, and then call bind.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.R;

public final class WidgetVerifyLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * The field keeps the stub itself. Once the stub is inflated it leaves the hierarchy, so the
     * inflated views must be reached through the view its inflate call returns.
     */
    @NonNull
    public final ViewStub verifyTextStub;

    private WidgetVerifyLayoutBinding(@NonNull FrameLayout rootView,
                                      @NonNull ViewStub verifyTextStub) {
        this.rootView = rootView;
        this.verifyTextStub = verifyTextStub;
    }

    @NonNull
    public static WidgetVerifyLayoutBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.verify_text_stub;
            // Binding has to happen while the stub is still in the tree, since a stub that has
            // already been inflated is no longer found by this lookup.
            ViewStub verifyTextStub = ViewBindings.findChildViewById(view, id);
            if (verifyTextStub != null) {
                return new WidgetVerifyLayoutBinding((FrameLayout) view, verifyTextStub);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static WidgetVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_verify_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
