/*
 * Wraps the widget_top_number_view layout: a RelativeLayout root containing a content
 * LinearLayout, an icon, an AutoScaleTextView for the number and a title TextView. bind looks up
 * the four views in a fixed order, nesting each lookup inside the previous success. It builds the
 * binding only when all four are present; otherwise control falls out of the block and a
 * NullPointerException names the id that failed. The inflate overloads inflate without attaching,
 * add the root to the parent when asked, and then go through bind.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.views.AutoScaleTextView;
import com.ixroro.business.widget.R;

public final class WidgetTopNumberViewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView kanbanIcon;

    @NonNull
    public final AutoScaleTextView tvNum;

    @NonNull
    public final TextView tvTitle;

    private WidgetTopNumberViewBinding(@NonNull RelativeLayout rootView,
                                       @NonNull LinearLayout contentLayout,
                                       @NonNull ImageView kanbanIcon,
                                       @NonNull AutoScaleTextView tvNum,
                                       @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.kanbanIcon = kanbanIcon;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static WidgetTopNumberViewBinding bind(@NonNull View view) {
        // id always holds the last id tried, so after a failed lookup it names the missing view.
        // For example, if contentLayout and kanbanIcon are found but tv_num is not, the message
        // carries the resource name of tv_num and tv_title is never looked up.
        int id;
        missingId:
        {
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = R.id.kanbanIcon;
                ImageView kanbanIcon = ViewBindings.findChildViewById(view, id);
                if (kanbanIcon != null) {
                    id = R.id.tv_num;
                    AutoScaleTextView tvNum = ViewBindings.findChildViewById(view, id);
                    if (tvNum != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(view, id);
                        if (tvTitle != null) {
                            return new WidgetTopNumberViewBinding((RelativeLayout) view, contentLayout, kanbanIcon, tvNum,
                                    tvTitle);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form of the id, which is appended to
        // the fixed message text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetTopNumberViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static WidgetTopNumberViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent true requires a non-null
        // parent, because addView is called on it.
        View root = inflater.inflate(R.layout.widget_top_number_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
