/*
 * Shows a modal progress dialog with no title, holding a message, a circular progress bar and a
 * percentage label.
 */
package com.ixroro.business.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.ixroro.business.core.R;

public class LoadingDialog extends Dialog {
    public TextView messageView;
    public CircleProgressBar progressBar;
    public TextView percentText;

    public LoadingDialog(Context context) {
        this(context, "");
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.core_dialog_progress);
        // Back presses and outside taps cannot close it, so callers must dismiss it themselves.
        setCancelable(false);
        messageView = (TextView) findViewById(R.id.text);
        progressBar = (CircleProgressBar) findViewById(R.id.progress_bar);
        percentText = (TextView) findViewById(R.id.pro_text);
        messageView.setText(message);
    }

    /**
     * input percent range from 0 to 100
     */
    public void setProgress(int percents) {
        // The value is passed unchanged to both views. For example, 42 moves the bar to 42 and
        // sets the label to "42%".
        progressBar.updateProgress(percents, null);
        percentText.setText(percents + "%");

    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
