/*
 * with() casts the context to Activity, so it works only with an Activity context. show() builds a
 * vertical, centred panel and adds it full-size to the activity's content view. The static shown
 * map links each tag to its panel, so a later show or the static dismiss(tag) removes it.
 */
package com.ixroro.business.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;

/**
 * A loading panel (spinner or icon, message and sub-message) in the middle of the activity's
 * content, kept under a tag until dismiss(tag).
 */
public class LoadingHelper {
    /**
     * Static and shared by all activities. It holds each panel until that panel is dismissed.
     */
    public static final HashMap<String, View> shown = new HashMap<>();
    public final Activity activity;
    public String tag = "";

    public LoadingHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Any context that is not an Activity fails this cast with a ClassCastException.
     */
    public static LoadingHelper with(Context context) {
        return new LoadingHelper((Activity) context);
    }

    public LoadingHelper tag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * icon 0 shows a spinner; blockTouch keeps touches from reaching the screen below.
     */
    public void show(String message, String subMessage, int icon, boolean blockTouch) {
        // Removes the panel already shown under the same tag, so two calls to show with one tag
        // leave a single panel.
        dismiss(tag);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        if (icon != 0) {
            ImageView image = new ImageView(activity);
            image.setImageResource(icon);
            panel.addView(image);
        } else {
            panel.addView(new ProgressBar(activity));
        }
        // The message comes first and then the subMessage, each only when it is non-empty. For
        // example, ("Loading", null) gives a single line of text.
        for (String text : new String[]{message, subMessage}) {
            if (!TextUtils.isEmpty(text)) {
                TextView textView = new TextView(activity);
                textView.setText(text);
                textView.setTextColor(Color.DKGRAY);
                panel.addView(textView);
            }
        }
        // The panel has no background. With blockTouch false, taps pass through it to the views
        // below.
        panel.setClickable(blockTouch);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(panel, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown.put(tag, panel);
    }

    public static void dismiss(String tag) {
        View view = shown.remove(tag);
        // An unknown tag does nothing. The parent check skips a panel that is already detached.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
