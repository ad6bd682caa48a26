/*
 * Shows an icon, a message and one button for a failed web page load, and routes the button to a
 * close or a reload callback. showError stores the error type and fills the views from it; the
 * click handler reads that stored type to choose the callback, so the label set in showError and
 * the action taken stay in step. Until showError runs the type is normal, so a click goes to
 * onReloadClick.
 */
package com.talriren.oreolib.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixroro.business.utils.glide.ImageUtil;
import com.talriren.oreolib.R;
import com.talriren.oreolib.we.OWebErrorEnum;

public class OreoWebErrorView extends RelativeLayout {

    public ImageView iconView;
    public TextView messageView;
    public Button reloadButton;
    public OWebErrorEnum errorType = OWebErrorEnum.normal;

    public OnWebErrorClickListener errorListener;

    public OreoWebErrorView(Context context) {
        super(context);
        init();
    }

    public OreoWebErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Returns with nothing changed if a view or the type is null, so the stored type and the
     * button label never disagree.
     */
    public void showError(OWebErrorEnum errorType, String message) {
        if (reloadButton == null || iconView == null || messageView == null || errorType == null)
            return;

        this.errorType = errorType;
        // Only url_null gets the close label, matching the onCloseClick branch in the click
        // handler; every other type gets the reload label.
        if (errorType == OWebErrorEnum.url_null) {
            reloadButton.setText("关闭界面");
        } else {
            reloadButton.setText("重新加载");
        }

        ImageUtil.setImage(getContext(), iconView, errorType.getIconRes());

        // Message precedence: the caller's text, then the enum's message, then a built-in default
        // when both are empty.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        } else {
            messageView.setText(TextUtils.isEmpty(errorType.getMsg()) ? "错误，请检查网络配置" : errorType.getMsg());
        }
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.oreo_web_error_view, this);
        iconView = (ImageView) findViewById(R.id.oreo_web_error_icon);
        messageView = (TextView) findViewById(R.id.oreo_web_error_msg);
        reloadButton = (Button) findViewById(R.id.oreo_web_error_reload_btn);


        reloadButton
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener the click is ignored.
                        if (errorListener == null)
                            return;
                        if (errorType == OWebErrorEnum.url_null) {
                            errorListener.onCloseClick();
                        } else {
                            errorListener.onReloadClick(v);
                        }
                    }
                });
    }

    public void setOnWebErrorClickL(OnWebErrorClickListener errorClickListener) {
        errorListener = errorClickListener;
    }

    public interface OnWebErrorClickListener {
        void onCloseClick();

        void onReloadClick(View view);
    }
}
