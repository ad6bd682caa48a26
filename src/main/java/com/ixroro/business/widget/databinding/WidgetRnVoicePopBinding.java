/*
 * Binds the voice pop-up layout. Its LinearLayout root is also exposed as bgLayout and holds
 * cancel and confirm controls, an arrow image, an EditText, a content container, a toast TextView
 * and a WaveLayout. bind casts the root first, then looks up the eight child ids in a fixed order
 * and throws with the resource name of the first one not found. The inflate overloads inflate the
 * layout detached, add it to the parent only on request, and return bind's result.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.views.speechrecognize.WaveLayout;
import com.ixroro.business.widget.R;

/**
 * ViewBinding for {@code R.layout.widget_rn_voice_pop}.
 */
public final class WidgetRnVoicePopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bgLayout;

    @NonNull
    public final LinearLayout cancelConfirmLl;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final ImageView downArrowView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView toastText;

    @NonNull
    public final WaveLayout wavesfv;

    private WidgetRnVoicePopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLayout,
                                    @NonNull LinearLayout cancelConfirmLl, @NonNull TextView cancelText,
                                    @NonNull TextView confirmText, @NonNull ImageView downArrowView,
                                    @NonNull EditText editText, @NonNull LinearLayout llContent,
                                    @NonNull TextView toastText, @NonNull WaveLayout wavesfv) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.cancelConfirmLl = cancelConfirmLl;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.downArrowView = downArrowView;
        this.editText = editText;
        this.llContent = llContent;
        this.toastText = toastText;
        this.wavesfv = wavesfv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetRnVoicePopBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before any child id is checked.
        LinearLayout bgLayout = (LinearLayout) rootView;

        // id holds the id just tried, so a break leaves it naming the missing view. When all
        // children are present it is never read.
        int id;
        missingId: {
            id = R.id.cancel_confirm_ll;
            // Lookups run in this order, so if several views are missing the message names the
            // earliest. For example, cancel_confirm_ll is reported before cancel_text.
            LinearLayout cancelConfirmLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cancelConfirmLl == null) {
                break missingId;
            }

            id = R.id.cancel_text;
            TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.confirm_text;
            TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.down_arrow_view;
            ImageView downArrowView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (downArrowView == null) {
                break missingId;
            }

            id = R.id.edit_text;
            // The view with this id must be an EditText, or the cast throws ClassCastException
            // even though the lookup found it.
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.toast_text;
            TextView toastText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toastText == null) {
                break missingId;
            }

            id = R.id.wavesfv;
            // The view with this id must be a WaveLayout or a subclass of it, or the cast fails.
            WaveLayout wavesfv = (WaveLayout) ViewBindings.findChildViewById(rootView, id);
            if (wavesfv == null) {
                break missingId;
            }

            // This is reached only when all eight lookups returned views. rootView and bgLayout
            // are the same object.
            return new WidgetRnVoicePopBinding((LinearLayout) rootView, bgLayout, cancelConfirmLl,
                    cancelText, confirmText, downArrowView, editText, llContent, toastText, wavesfv);
        }
        // The message names the resource of the first id in the order above that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetRnVoicePopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetRnVoicePopBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding afterwards makes bind receive the pop-up's
        // own root rather than the parent.
        View root = inflater.inflate(R.layout.widget_rn_voice_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
