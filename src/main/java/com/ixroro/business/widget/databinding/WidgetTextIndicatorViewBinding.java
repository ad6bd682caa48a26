/*
 * Binds the widget_text_indicator_view layout: a RelativeLayout root with eleven named views.
 * These are two ImageViews, a CircleImageView, four TextViews, a plain View and three
 * RelativeLayouts, one of which is the root. The inflate overloads create the tree and pass its
 * root to bind. bind resolves ten children by ID in field order and stops at the first one that is
 * absent, throwing a NullPointerException with that ID's resource name. indicatorParent is the
 * root itself and not a child, so it equals getRoot. The holder only keeps references and sets no
 * content or listeners.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import com.ixroro.business.widget.R;

public final class WidgetTextIndicatorViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView indicatorAdd;

    /**
     * The view found under indicator_avatar is assigned as a CircleImageView from the hdodenhof
     * circleimageview library. If the view under that ID is of another type, bind throws a
     * ClassCastException.
     */
    @NonNull
    public final CircleImageView indicatorAvatar;

    @NonNull
    public final RelativeLayout indicatorAvatarGroup;

    @NonNull
    public final TextView indicatorAvatarTv;

    @NonNull
    public final View indicatorButtonLine;

    /**
     * This is the same object as rootView, so anything set on it applies to the whole widget.
     */
    @NonNull
    public final RelativeLayout indicatorParent;

    @NonNull
    public final ImageView indicatorRightIcon;

    @NonNull
    public final TextView indicatorSubtitle;

    @NonNull
    public final TextView indicatorTitle;

    @NonNull
    public final TextView indicatorViceTitle;

    @NonNull
    public final RelativeLayout layoutContent;

    /**
     * The constructor is private, so instances come only from bind, which passes only views it has
     * found or cast from the root.
     */
    private WidgetTextIndicatorViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView indicatorAdd, @NonNull CircleImageView indicatorAvatar,
            @NonNull RelativeLayout indicatorAvatarGroup, @NonNull TextView indicatorAvatarTv,
            @NonNull View indicatorButtonLine, @NonNull RelativeLayout indicatorParent,
            @NonNull ImageView indicatorRightIcon, @NonNull TextView indicatorSubtitle,
            @NonNull TextView indicatorTitle, @NonNull TextView indicatorViceTitle,
            @NonNull RelativeLayout layoutContent) {
        this.rootView = rootView;
        this.indicatorAdd = indicatorAdd;
        this.indicatorAvatar = indicatorAvatar;
        this.indicatorAvatarGroup = indicatorAvatarGroup;
        this.indicatorAvatarTv = indicatorAvatarTv;
        this.indicatorButtonLine = indicatorButtonLine;
        this.indicatorParent = indicatorParent;
        this.indicatorRightIcon = indicatorRightIcon;
        this.indicatorSubtitle = indicatorSubtitle;
        this.indicatorTitle = indicatorTitle;
        this.indicatorViceTitle = indicatorViceTitle;
        this.layoutContent = layoutContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetTextIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetTextIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so that the root is the RelativeLayout itself, which
        // bind casts.
        View root = inflater.inflate(R.layout.widget_text_indicator_view, parent, false);
        // A null parent combined with attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetTextIndicatorViewBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first records its ID in id, and a break carries that ID to the error path.
        // The message therefore names the first missing view in this order.
        missingId: {
            id = R.id.indicator_add;
            ImageView indicatorAdd = ViewBindings.findChildViewById(rootView, id);
            if (indicatorAdd == null) {
                break missingId;
            }

            id = R.id.indicator_avatar;
            // findChildViewById returns the view typed as the target variable, so a view of
            // another type under this ID fails with a ClassCastException on this assignment.
            CircleImageView indicatorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (indicatorAvatar == null) {
                break missingId;
            }

            id = R.id.indicator_avatar_group;
            RelativeLayout indicatorAvatarGroup = ViewBindings.findChildViewById(rootView, id);
            if (indicatorAvatarGroup == null) {
                break missingId;
            }

            id = R.id.indicator_avatar_tv;
            TextView indicatorAvatarTv = ViewBindings.findChildViewById(rootView, id);
            if (indicatorAvatarTv == null) {
                break missingId;
            }

            id = R.id.indicator_button_line;
            View indicatorButtonLine = ViewBindings.findChildViewById(rootView, id);
            if (indicatorButtonLine == null) {
                break missingId;
            }

            // indicatorParent is the root, obtained by cast with no ID lookup, so this step leaves
            // id unchanged.
            RelativeLayout indicatorParent = (RelativeLayout) rootView;

            id = R.id.indicator_right_icon;
            ImageView indicatorRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (indicatorRightIcon == null) {
                break missingId;
            }

            id = R.id.indicator_subtitle;
            TextView indicatorSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (indicatorSubtitle == null) {
                break missingId;
            }

            id = R.id.indicator_title;
            TextView indicatorTitle = ViewBindings.findChildViewById(rootView, id);
            if (indicatorTitle == null) {
                break missingId;
            }

            id = R.id.indicator_vice_title;
            TextView indicatorViceTitle = ViewBindings.findChildViewById(rootView, id);
            if (indicatorViceTitle == null) {
                break missingId;
            }

            // This is the last required child. bind reaches the constructor only if this one is
            // found as well.
            id = R.id.layoutContent;
            RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            return new WidgetTextIndicatorViewBinding((RelativeLayout) rootView, indicatorAdd,
                    indicatorAvatar, indicatorAvatarGroup, indicatorAvatarTv, indicatorButtonLine,
                    indicatorParent, indicatorRightIcon, indicatorSubtitle, indicatorTitle,
                    indicatorViceTitle, layoutContent);
        }
        // For example, a layout lacking indicator_title passes seven lookups, then breaks with id
        // set to R.id.indicator_title. The message then ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
