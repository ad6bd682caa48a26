package com.ixroro.business.views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixroro.business.views.errorviewlayout.ErrorViewLayout;

import java.util.HashMap;

/**
 * An empty or error view laid over the activity's content from topOffset down, kept under a tag
 * until dismiss(tag); showing another under the same tag replaces it.
 */
public class ErrorOverlay {
    public static final HashMap<String, View> shown = new HashMap<>();
    public final Activity activity;
    public int topOffset;
    public String tag = "";
    public ErrorViewLayout view;

    public ErrorOverlay(Activity activity) {
        this.activity = activity;
    }

    public static ErrorOverlay with(Activity activity) {
        return new ErrorOverlay(activity);
    }

    public ErrorOverlay topOffset(int topOffset) {
        this.topOffset = topOffset;
        return this;
    }

    public ErrorOverlay tag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Shows the text, the button (none for an empty text) and the icon (kept when 0).
     */
    public ErrorOverlay setContent(String info, String btnText, int icon, boolean touchable) {
        view = new ErrorViewLayout(activity);
        view.setErrorInfo(info);
        view.setShowBtn(btnText != null && !btnText.isEmpty());
        view.setErrorBtn(btnText);
        if (icon != 0) {
            view.setImgResId(icon);
        }
        view.setTouchable(touchable);
        dismiss(tag);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.topMargin = topOffset;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, lp);
        shown.put(tag, view);
        return this;
    }

    public ErrorOverlay setBtnOnClickListener(View.OnClickListener listener) {
        view.setBtnOnClickListener(listener);
        return this;
    }

    public static void dismiss(String tag) {
        View view = shown.remove(tag);
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
