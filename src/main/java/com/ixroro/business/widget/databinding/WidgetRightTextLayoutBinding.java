/*
 * Binds the right-text layout, a RelativeLayout root (also exposed as textBg) holding a rightText
 * EditText and a subRightTextStub ViewStub. bind looks up rightText and then the stub, and throws
 * with the missing id's resource name at the first miss. inflate works detached, attaches on
 * request, and calls bind.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.R;

/**
 * ViewBinding for {@code R.layout.widget_right_text_layout}.
 */
public final class WidgetRightTextLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText rightText;

    /**
     * Only the stub is held. Whatever it inflates later is not referenced by this binding.
     */
    @NonNull
    public final ViewStub subRightTextStub;

    @NonNull
    public final RelativeLayout textBg;

    private WidgetRightTextLayoutBinding(@NonNull RelativeLayout rootView,
                                         @NonNull EditText rightText, @NonNull ViewStub subRightTextStub,
                                         @NonNull RelativeLayout textBg) {
        this.rootView = rootView;
        this.rightText = rightText;
        this.subRightTextStub = subRightTextStub;
        this.textBg = textBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetRightTextLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.right_text;
            EditText rightText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.sub_right_text_stub;
            // The stub must still be in the tree when bind runs. An inflated ViewStub removes
            // itself from its parent, so binding after that point breaks out here.
            ViewStub subRightTextStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (subRightTextStub == null) {
                break missingId;
            }

            // textBg needs no lookup because it is the root itself.
            RelativeLayout textBg = (RelativeLayout) rootView;

            return new WidgetRightTextLayoutBinding((RelativeLayout) rootView, rightText,
                    subRightTextStub, textBg);
        }
        // The message carries the resource name of whichever of the two ids was tried last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetRightTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetRightTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding afterwards gives bind the RelativeLayout
        // root.
        View root = inflater.inflate(R.layout.widget_right_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
