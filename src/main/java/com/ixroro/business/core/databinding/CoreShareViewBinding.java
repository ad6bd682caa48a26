/*
 * Gives typed access to the views of core_share_view. inflate inflates the layout, optionally adds
 * it to a parent and passes the root to bind. bind looks up seven children by id in a fixed order
 * and uses the root LinearLayout itself as containerLayout. It builds the binding only when every
 * lookup succeeds; the first child not found stops the search and is reported through a
 * NullPointerException carrying its resource name.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;

public final class CoreShareViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView enterpriseWechatText;

    @NonNull
    public final TextView feedbackText;

    @NonNull
    public final TextView pdContactsText;

    @NonNull
    public final TextView wechatFriendsText;

    @NonNull
    public final TextView wechatMomentsText;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView cancelText;

    /**
     * Stores views already resolved by bind; when built through bind, rootView and containerLayout
     * are the same object.
     */
    public CoreShareViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView enterpriseWechatText, @NonNull TextView feedbackText,
            @NonNull TextView pdContactsText, @NonNull TextView wechatFriendsText,
            @NonNull TextView wechatMomentsText, @NonNull LinearLayout shareLayout,
            @NonNull LinearLayout containerLayout, @NonNull TextView cancelText) {
        this.rootView = rootView;
        this.enterpriseWechatText = enterpriseWechatText;
        this.feedbackText = feedbackText;
        this.pdContactsText = pdContactsText;
        this.wechatFriendsText = wechatFriendsText;
        this.wechatMomentsText = wechatMomentsText;
        this.shareLayout = shareLayout;
        this.containerLayout = containerLayout;
        this.cancelText = cancelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoreShareViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoreShareViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself rather than the parent.
        // attachToParent true then adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.core_share_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoreShareViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to that view's id. Later
        // ids are not checked, so only the first missing view is named.
        missingId: {
            id = R.id.iv_enterprise_wechat;
            TextView enterpriseWechatText = ViewBindings.findChildViewById(rootView, id);
            if (enterpriseWechatText == null) {
                break missingId;
            }

            id = R.id.iv_feedback;
            TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
            if (feedbackText == null) {
                break missingId;
            }

            id = R.id.iv_pd_contacts;
            TextView pdContactsText = ViewBindings.findChildViewById(rootView, id);
            if (pdContactsText == null) {
                break missingId;
            }

            id = R.id.iv_wechat_friends;
            TextView wechatFriendsText = ViewBindings.findChildViewById(rootView, id);
            if (wechatFriendsText == null) {
                break missingId;
            }

            id = R.id.iv_wechat_moments;
            TextView wechatMomentsText = ViewBindings.findChildViewById(rootView, id);
            if (wechatMomentsText == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            // containerLayout is the root cast to LinearLayout, not a child lookup, so a root of
            // another type fails here with ClassCastException.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            return new CoreShareViewBinding((LinearLayout) rootView, enterpriseWechatText,
                    feedbackText, pdContactsText, wechatFriendsText, wechatMomentsText, shareLayout,
                    containerLayout, cancelText);
        }
        // getResourceName turns the numeric id left by the failed lookup into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
