/*
 * Configured through with(), setMarginTop and setTag, after which show() adds a white, full-size
 * page with a centred ProgressBar to the activity's content view. The static shown map links each
 * tag to its page. A later show under the same tag therefore first removes the old page, and the
 * static dismiss(tag) can remove it without the instance.
 */
package com.ixroro.business.views;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;

/**
 * A loading spinner on a blank page over the activity's content from marginTop down, kept under a
 * tag until dismiss(tag).
 */
public class EmptyLoadingView {
    /**
     * This map is static, so it is shared by every activity and holds each page until that page is
     * dismissed.
     */
    public static final HashMap<String, View> shown = new HashMap<>();
    public final Activity activity;
    public int marginTop;
    public String tag = "";

    public EmptyLoadingView(Activity activity) {
        this.activity = activity;
    }

    public static EmptyLoadingView with(Activity activity) {
        return new EmptyLoadingView(activity);
    }

    public EmptyLoadingView setMarginTop(int marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public EmptyLoadingView setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public void show() {
        dismiss(tag);
        FrameLayout page = new FrameLayout(activity);
        page.setBackgroundColor(Color.WHITE);
        // Clickable so that touches on the blank page stop there instead of reaching the content
        // below.
        page.setClickable(true);
        page.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The margin is in pixels. It leaves the top strip, such as a toolbar, uncovered.
        lp.topMargin = marginTop;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(page, lp);
        shown.put(tag, page);
    }

    public static void dismiss(String tag) {
        View view = shown.remove(tag);
        // An unknown tag does nothing. The parent check skips a page that is already detached.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
