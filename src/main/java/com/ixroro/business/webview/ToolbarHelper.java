/*
 * Shared helper that fills an AppCompat Toolbar with an inflated bar holding back, title and close
 * views, and keeps a handle to the title so setTitle can change it later. setupToolbar shows the
 * back and close buttons only when a listener is given, sets the title text, and either centers
 * the title or adds the bar with default layout. The title handle follows attachment: it points to
 * the bar attached to a window most recently and is cleared when that bar detaches, after which
 * setTitle does nothing.
 */
package com.ixroro.business.webview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.ixroro.business.core.R;

public class ToolbarHelper {

    /**
     * Created lazily by getInstance and shared by all callers, so the title handle below belongs
     * to whichever toolbar was attached most recently.
     */
    public static ToolbarHelper instance;
    public TextView titleView;

    public static ToolbarHelper getInstance() {
        if (instance == null) {
            instance = new ToolbarHelper();
        }
        return instance;
    }

    public Toolbar setupToolbar(
            Context context, Toolbar toolbar, String title, boolean needCenterTitle,
            View.OnClickListener backListener, View.OnClickListener closeListener) {
        // The toolbar's own title is blanked so that only the inflated bar's title shows.
        toolbar.setTitle("");
        // Inflated without a parent; layout params are supplied when the bar is added to the
        // toolbar below.
        View titleBarView = LayoutInflater.from(context).
                inflate(R.layout.core_back_close_title_toolbar, null);

        //设置左侧返回按钮
        if (backListener != null) {
            titleBarView.findViewById(R.id.toolbar_back).setVisibility(View.VISIBLE);
            titleBarView.findViewById(R.id.toolbar_back).setOnClickListener(backListener);
        } else {
            titleBarView.findViewById(R.id.toolbar_back).setVisibility(View.GONE);
        }

        //设置右侧关闭按钮
        if (closeListener != null) {
            titleBarView.findViewById(R.id.toolbar_close).setVisibility(View.VISIBLE);
            titleBarView.findViewById(R.id.toolbar_close).setOnClickListener(closeListener);
        } else {
            titleBarView.findViewById(R.id.toolbar_close).setVisibility(View.GONE);
        }

        final TextView currentTitle = (TextView) titleBarView.findViewById(R.id.toolbar_title);
        // Set right away so setTitle works even before the bar is attached.
        titleView = currentTitle;
        titleBarView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                titleView = currentTitle;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Cleared only if no other bar has taken over, so detaching an old toolbar does
                // not drop a newer one's title.
                if (titleView == currentTitle) {
                    titleView = null;
                }
            }
        });
        titleView.setText(title);
        if (needCenterTitle) {
            //重置layout_params使title居中
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The title wraps its content and is centered in its parent, and the bar spans the
            // toolbar's full width, so the title sits at the toolbar's center.
            titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            ((TextView) titleBarView.findViewById(R.id.toolbar_title)).setLayoutParams(titleParams);

            Toolbar.LayoutParams toolbarParams = new Toolbar.LayoutParams(
                    Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT);
            toolbarParams.gravity = Gravity.CENTER;
            toolbar.addView(titleBarView, toolbarParams);
        } else {
            toolbar.addView(titleBarView);
        }


        return toolbar;
    }

    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public View.OnClickListener createBackListener(
            final Activity activity, final HXWebView webView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back first walks web history; with no webView, or with no history left, the
                // activity finishes.
                if (webView == null || !webView.goBackIfPossible()) {
                    activity.finish();
                }
            }
        };
    }

    public View.OnClickListener createCloseListener(@NonNull final Activity activity) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        };
    }
}
