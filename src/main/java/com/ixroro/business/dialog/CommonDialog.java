/*
 * Builds a platform Dialog without a title bar from a custom layout holding a title, a message and
 * two buttons, filled from the builder's content. buildDialog copies the content and the builder's
 * listeners into fields, then initDialog sets up the layout, binds the views and sets their text
 * and visibility. Both buttons route to onClick, which calls the builder's DialogInterface
 * listeners and the deprecated View listeners and decides on dismissal.
 */
package com.ixroro.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixroro.business.widget.R;

/**
 * Dialog with title, message and cancel/ok buttons; a button without text is hidden
 */
public class CommonDialog extends DialogFragment implements View.OnClickListener {
    public int backgroundResource, leftButtonVisibility;
    /**
     * content的title 内容
     */
    public String title, cancelText, okText;
    public CharSequence message;
    public Dialog commonDialog;
    public DialogFragmentBuilder commonBuilder;
    public TextView titleView, contentView;
    public Button cancelButton, okButton;
    public View.OnClickListener okClickListener = null;
    public View.OnClickListener cancelClickListener = null;

    public static CommonDialog newInstance(CommonDialogBuilder builder) {
        CommonDialog dialog = new CommonDialog();
        dialog.setBuilder(builder);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog buildDialog(Activity activity, final ContentBuilder contentBuilder, final DialogFragmentBuilder builder) {
        this.commonBuilder = builder;
        this.title = contentBuilder.title;
        this.message = contentBuilder.message;
        this.okText = contentBuilder.rightBtn;
        this.cancelText = contentBuilder.leftBtn;
        backgroundResource = contentBuilder.resource;
        // An empty or null left text means no cancel button.
        leftButtonVisibility = TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE;
        this.cancelClickListener = builder.leftClickListener;
        this.okClickListener = builder.rightClickListener;
        return initDialog(activity);
    }

    public Dialog initDialog(Activity activity) {
        commonDialog = new Dialog(activity, R.style.widget_alert_dialog);
        commonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        commonDialog.setContentView(R.layout.widget_common_dialog_fragment);
        // bindListener later replaces this with the content's touchCancel, which is false unless
        // setTouchCancel was called on the builder.
        commonDialog.setCanceledOnTouchOutside(true);
        titleView = (TextView) commonDialog.findViewById(R.id.title);
        contentView = (TextView) commonDialog.findViewById(R.id.content);
        cancelButton = (Button) commonDialog.findViewById(R.id.cancel);
        okButton = (Button) commonDialog.findViewById(R.id.ok);
        LinearLayout rootView = (LinearLayout) commonDialog.findViewById(R.id.dialog);
        cancelButton.setOnClickListener(this);
        cancelButton.setVisibility(leftButtonVisibility);
        okButton.setOnClickListener(this);
        // Empty texts fall back to string resources, but the checks below still hide any button
        // whose builder text is empty.
        okButton.setText(TextUtils.isEmpty(okText) ? getString(R.string.widget_CommonDialog_1) : okText);
        cancelButton.setText(TextUtils.isEmpty(cancelText) ? getString(R.string.widget_CommonDialog_2) : cancelText);

        if (TextUtils.isEmpty(okText))
            okButton.setVisibility(View.GONE);
        else
            okButton.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(cancelText)) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }

        // An empty title hides the title view; otherwise the layout's own visibility applies.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        }
        titleView.setText(title);
        contentView.setText(message);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());// make links in the message clickable
        // resource stays at the -1 default unless setBackgroundResource was called on the builder,
        // and -1 keeps the layout's own background.
        if (backgroundResource != -1)
            rootView.setBackgroundResource(backgroundResource);

        return commonDialog;
    }

    @Override
    public void onClick(View v) {
        // Cancel reports BUTTON_NEGATIVE to the builder's DialogInterface listener, dismisses if
        // leftClickDismiss is set, and then also calls the View listener, so one tap can reach
        // both callbacks.
        if (v.getId() == R.id.cancel) {
            if (commonBuilder.leftListener != null) {
                commonBuilder.leftListener.onClick(commonDialog, DialogInterface.BUTTON_NEGATIVE);
            }
            // leftClickDismiss and rightClickDismiss are the inherited fields, which
            // onActivityCreated copies from the content.
            if (leftClickDismiss)
                this.dismissAllowingStateLoss();
            if (cancelClickListener != null)
                cancelClickListener.onClick(v);
        } else {
            // The ok branch dismisses before it notifies anyone.
            if (v.getId() == R.id.ok) {
                if (rightClickDismiss)
                    this.dismissAllowingStateLoss();
                // The DialogInterface listener wins over the View listener. With neither set, the
                // dialog is dismissed anyway: rightClickDismiss false and no listener still closes
                // it.
                if (commonBuilder.rightListener != null) {
                    commonBuilder.rightListener.onClick(commonDialog, DialogInterface.BUTTON_POSITIVE);
                } else if (okClickListener != null)
                    okClickListener.onClick(v);
                else {
                    this.dismissAllowingStateLoss();
                }
            }
        }
    }

    public static CommonDialog createDialog(CommonDialogBuilder builder) {
        return newInstance(builder);
    }

    /**
     * Returns the message view, which stays null until onCreateDialog has built the dialog.
     */
    public TextView getContentView() {
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * createFragment passes this builder to a new CommonDialog through setBuilder.
     */
    public static class CommonDialogBuilder extends DialogFragmentBuilder {
        @Override
        public CommonDialog createFragment() {
            return CommonDialog.createDialog(this);
        }
    }
}
