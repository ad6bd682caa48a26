/*
 * Shows one of two caller-set strings as its text, chosen by which pull stage the refresh layout
 * reports through the RefreshFooter callbacks. The start of a pull, pulling and reset all show
 * pullDownStr, and only onRelease shows releaseRefreshStr. Both strings start empty, so the view
 * shows nothing until the setters are called.
 */
package com.ixroro.business.refreshlayout.tkrefreshlayout.header;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import refresh.RefreshFooter;
import refresh.RefreshHeaderCallback;

/**
 * Refresh header as text: the pull-down text while pulling, the release text once released.
 */
public class TextRefreshView extends TextView implements RefreshFooter {
    public String pullDownStr = "", releaseRefreshStr = "";

    public TextRefreshView(Context context) {
        super(context);
    }

    /**
     * This only stores the string. The visible text changes at the next callback, so a call made
     * after reset keeps the old text on screen until then.
     */
    public void setPullDownStr(String pullDownStr) {
        this.pullDownStr = pullDownStr;
    }

    public void setReleaseRefreshStr(String releaseRefreshStr) {
        this.releaseRefreshStr = releaseRefreshStr;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullStart(float fraction, float maxBottomHeight) {
        setText(pullDownStr);
    }

    @Override
    public void onRelease(float fraction, float maxBottomHeight, float bottomHeight) {
        setText(releaseRefreshStr);
    }

    @Override
    public void onPulling(float fraction, float maxBottomHeight, float bottomHeight) {
        // This is called repeatedly during a pull. The fraction and heights are ignored, so the
        // text stays the pull-down one however far the pull goes, until onRelease.
        setText(pullDownStr);
    }

    @Override
    public void attachHeader(RefreshHeaderCallback callback) {
    }

    @Override
    public void reset() {
        setText(pullDownStr);
    }
}
