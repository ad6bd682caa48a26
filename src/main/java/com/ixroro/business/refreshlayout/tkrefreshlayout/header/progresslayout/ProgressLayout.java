/*
 * An indeterminate progress bar used as the refresh layout's header view. It ignores every pull,
 * release and reset callback, so its spin does not follow the pull distance. Its colour comes only
 * from setColorSchemeColors.
 */
package com.ixroro.business.refreshlayout.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

import refresh.RefreshFooter;
import refresh.RefreshHeaderCallback;

/**
 * Refresh header: a spinning progress circle in the first of the scheme colours.
 */
public class ProgressLayout extends ProgressBar implements RefreshFooter {

    public ProgressLayout(Context context) {
        super(context);
        // Set in the constructor so the bar spins without any progress value. No method here
        // switches it back to determinate.
        setIndeterminate(true);
    }

    /**
     * Only the first colour is used, as a single tint. A varargs call with no arguments passes an
     * empty array, and the length check then leaves the current tint in place.
     */
    public void setColorSchemeColors(int... colors) {
        if (colors.length > 0) {
            // ColorStateList.valueOf gives the same colour for every view state.
            setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullStart(float fraction, float maxBottomHeight) {
    }

    @Override
    public void onRelease(float fraction, float maxBottomHeight, float bottomHeight) {
    }

    @Override
    public void onPulling(float fraction, float maxBottomHeight, float bottomHeight) {
    }

    @Override
    public void attachHeader(RefreshHeaderCallback callback) {
    }

    @Override
    public void reset() {
    }
}
