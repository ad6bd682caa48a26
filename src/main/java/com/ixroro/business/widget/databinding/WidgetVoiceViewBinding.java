/*
 * Wraps the widget_voice_view layout, a LinearLayout root with nine required views. These are a
 * cancel-confirm LinearLayout, cancel and confirm texts, a down arrow, an edit field, a content
 * container, a toast text, a voice button and a WaveLayout. bind looks them up in a fixed order,
 * each lookup nested inside the previous one's success, and creates the binding only when all nine
 * are found. The first missing view ends the search, and its id goes into a NullPointerException
 * message. The inflate overloads inflate without attaching, add the root to the parent on request,
 * and then call bind.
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

public final class WidgetVoiceViewBinding implements ViewBinding {

    /**
     * The root is private and exposed only through getRoot, typed as LinearLayout because bind
     * casts the view to that type.
     */
    @NonNull
    private final LinearLayout rootView;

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
    public final TextView voiceBtn;

    /**
     * The field is typed as WaveLayout, so a layout that puts a different view type under the
     * wavesfv id makes bind fail with a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final WaveLayout wavesfv;

    private WidgetVoiceViewBinding(@NonNull LinearLayout rootView,
                                   @NonNull LinearLayout cancelConfirmLl,
                                   @NonNull TextView cancelText,
                                   @NonNull TextView confirmText,
                                   @NonNull ImageView downArrowView,
                                   @NonNull EditText editText,
                                   @NonNull LinearLayout llContent,
                                   @NonNull TextView toastText,
                                   @NonNull TextView voiceBtn,
                                   @NonNull WaveLayout wavesfv) {
        this.rootView = rootView;
        this.cancelConfirmLl = cancelConfirmLl;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.downArrowView = downArrowView;
        this.editText = editText;
        this.llContent = llContent;
        this.toastText = toastText;
        this.voiceBtn = voiceBtn;
        this.wavesfv = wavesfv;
    }

    @NonNull
    public static WidgetVoiceViewBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so whichever lookup returns null leaves its own id
        // behind for the error message. For example, if the first four views are found but
        // edit_text is absent, the message names edit_text and the remaining four ids are never
        // tried.
        int id;
        missingId:
        {
            id = R.id.cancel_confirm_ll;
            LinearLayout cancelConfirmLl = ViewBindings.findChildViewById(view, id);
            if (cancelConfirmLl != null) {
                id = R.id.cancel_text;
                TextView cancelText = ViewBindings.findChildViewById(view, id);
                if (cancelText != null) {
                    id = R.id.confirm_text;
                    TextView confirmText = ViewBindings.findChildViewById(view, id);
                    if (confirmText != null) {
                        id = R.id.down_arrow_view;
                        ImageView downArrowView = ViewBindings.findChildViewById(view, id);
                        if (downArrowView != null) {
                            id = R.id.edit_text;
                            EditText editText = ViewBindings.findChildViewById(view, id);
                            if (editText != null) {
                                id = R.id.ll_content;
                                LinearLayout llContent = ViewBindings.findChildViewById(view, id);
                                if (llContent != null) {
                                    id = R.id.toast_text;
                                    TextView toastText = ViewBindings.findChildViewById(view, id);
                                    if (toastText != null) {
                                        id = R.id.voice_btn;
                                        TextView voiceBtn = ViewBindings.findChildViewById(view, id);
                                        if (voiceBtn != null) {
                                            id = R.id.wavesfv;
                                            WaveLayout wavesfv = ViewBindings.findChildViewById(view, id);
                                            if (wavesfv != null) {
                                                // The root is cast to LinearLayout only after all
                                                // nine views are found, so a wrong root type shows
                                                // up only for a layout that has every required view.
                                                return new WidgetVoiceViewBinding((LinearLayout) view, cancelConfirmLl,
                                                        cancelText, confirmText, downArrowView, editText, llContent,
                                                        toastText, voiceBtn, wavesfv);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetVoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static WidgetVoiceViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params; attachToParent true needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.widget_voice_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
