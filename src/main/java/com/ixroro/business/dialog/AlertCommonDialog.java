/*
 * Shows the builder's title, message and buttons in an AppCompat AlertDialog styled with the
 * library's material dialog theme. A caller fills an AlertCommonDialogBuilder, whose
 * createFragment goes through createDialog and newInstance to pass the builder to setBuilder. The
 * base class later calls buildDialog with the content and that builder. Each button runs its
 * listener first, then dismisses the fragment when the matching click-dismiss flag in the content
 * is set.
 */
package com.ixroro.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ixroro.business.widget.R;

/**
 * Material style alert dialog with title, message, a right button and an optional left button
 */
public class AlertCommonDialog extends DialogFragment {

    private Dialog createPlainDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    public static AlertCommonDialog newInstance(AlertCommonDialogBuilder builder) {
        AlertCommonDialog dialog = new AlertCommonDialog();
        dialog.setBuilder(builder);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog buildDialog(Activity activity, final ContentBuilder contentBuilder, final DialogFragmentBuilder builder) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity, R.style.widget_MaterialDialog);
        alertBuilder.setMessage(contentBuilder.message).setTitle(contentBuilder.title).setPositiveButton(contentBuilder.rightBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (builder.rightListener != null) {
                    builder.rightListener.onClick(dialog, which);
                }
                // The flag is read from the content passed in here, not from the fragment's
                // inherited leftClickDismiss and rightClickDismiss fields.
                if (contentBuilder.rightClickDismiss)
                    AlertCommonDialog.this.dismissAllowingStateLoss();
            }

        });
        // The negative button is added only when the left text is non-empty, so a builder without
        // setLeftButton gives a one-button dialog.
        if (!TextUtils.isEmpty(contentBuilder.leftBtn))
            alertBuilder.setNegativeButton(contentBuilder.leftBtn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (builder.leftListener != null) {
                        builder.leftListener.onClick(dialog, which);
                    }
                    if (contentBuilder.leftClickDismiss)
                        AlertCommonDialog.this.dismissAllowingStateLoss();
                }
            });

        return alertBuilder.create();
    }

    public static AlertCommonDialog createDialog(AlertCommonDialogBuilder builder) {
        return newInstance(builder);
    }

    public static class AlertCommonDialogBuilder extends DialogFragmentBuilder {

        /**
         * Alert dialogs start with the back key consumed. A later setBackKeyDownAction call on
         * this builder replaces that, because it writes the same content field.
         */
        public AlertCommonDialogBuilder() {
            setBackKeyDownAction(DialogFragment.ACTION_CONSUME);
        }

        @Override
        public AlertCommonDialog createFragment() {
            return AlertCommonDialog.createDialog(this);
        }
    }
}
