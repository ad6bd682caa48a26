/*
 * Builds a platform Dialog without a title bar that asks the user for a line of text, with a
 * title, an input field and two buttons. buildDialog copies the content into fields, creates the
 * dialog from its layout and calls initViews to bind and fill the views. The builder's message
 * becomes the field's starting text, and its hint becomes the field's placeholder. onClick turns
 * an ok press into an OnInputListener call carrying the current text.
 */
package com.ixroro.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixroro.business.widget.R;

/**
 * Dialog with title, an input field and cancel/ok buttons; the ok button passes the input text on
 */
public class CommonEditDialog extends DialogFragment implements View.OnClickListener {
    public int leftButtonVisibility;
    /**
     * content的title 内容
     */
    public String title, cancelText, okText, hint;
    public CharSequence message;
    public Dialog editDialog;
    public DialogFragmentBuilder editBuilder;
    public TextView titleView, cancelButton, okButton;
    public EditText editText;

    public static CommonEditDialog newInstance(CommonEditDialogBuilder builder) {
        CommonEditDialog dialog = new CommonEditDialog();
        dialog.setBuilder(builder);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog buildDialog(Activity activity, final ContentBuilder contentBuilder, final DialogFragmentBuilder builder) {
        this.editBuilder = builder;
        this.title = contentBuilder.title;
        this.message = contentBuilder.message;
        this.okText = contentBuilder.rightBtn;
        this.hint = contentBuilder.hint;
        // An empty left text is replaced by a string resource, so the cancel button gets default
        // text rather than being hidden as in CommonDialog. The visibility is computed after this
        // fallback.
        this.cancelText = TextUtils.isEmpty(contentBuilder.leftBtn) ? getString(R.string.widget_CommonEditDialog_1) : contentBuilder.leftBtn;
        leftButtonVisibility = TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE;
        editDialog = new Dialog(activity, R.style.widget_alert_dialog);
        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editDialog.setContentView(R.layout.widget_common_edit_dialog_fragment);
        // bindListener later replaces this with the content's touchCancel, false by default.
        editDialog.setCanceledOnTouchOutside(true);

        initViews(editDialog);
        return editDialog;
    }

    public final void initViews(Dialog dialog) {
        titleView = dialog.findViewById(R.id.title);
        editText = dialog.findViewById(R.id.edit);
        cancelButton = dialog.findViewById(R.id.cancel);
        okButton = dialog.findViewById(R.id.ok);
        cancelButton.setOnClickListener(this);
        cancelButton.setVisibility(leftButtonVisibility);
        okButton.setOnClickListener(this);
        okButton.setText(TextUtils.isEmpty(okText) ? getString(R.string.widget_CommonEditDialog_2) : okText);
        cancelButton.setText(TextUtils.isEmpty(cancelText) ? getString(R.string.widget_CommonEditDialog_1) : cancelText);

        if (TextUtils.isEmpty(title))
            titleView.setVisibility(View.GONE);
        titleView.setText(title);
        // After the fragment is recreated, the message comes back as a plain String, because
        // ContentBuilder parcels it with toString.
        editText.setText(message);
        editText.setHint(hint);
        editText.requestFocus();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            // Cancel reports BUTTON_NEGATIVE to the builder's left listener and then dismisses
            // when leftClickDismiss is set. This dialog reads none of the View listeners.
            if (editBuilder.leftListener != null) {
                editBuilder.leftListener.onClick(editDialog, DialogInterface.BUTTON_NEGATIVE);
            }
            if (leftClickDismiss)
                this.dismissAllowingStateLoss();
        } else {
            if (v.getId() == R.id.ok) {
                // The listener gets the field text as a String together with BUTTON_POSITIVE.
                // Without an input listener, the hosting activity (stored by the base class in
                // onActivityCreated) is finished instead. Either way the dialog is dismissed
                // afterwards when rightClickDismiss is set.
                if (editBuilder.inputListener != null)
                    editBuilder.inputListener.onInput(editDialog, editText.getText().toString(), DialogInterface.BUTTON_POSITIVE);
                else
                    activity.finish();

                if (rightClickDismiss)
                    this.dismissAllowingStateLoss();
            }
        }
    }

    public static CommonEditDialog createDialog(CommonEditDialogBuilder builder) {
        return newInstance(builder);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class CommonEditDialogBuilder extends DialogFragmentBuilder {
        @Override
        public CommonEditDialog createFragment() {
            return CommonEditDialog.createDialog(this);
        }
    }
}
