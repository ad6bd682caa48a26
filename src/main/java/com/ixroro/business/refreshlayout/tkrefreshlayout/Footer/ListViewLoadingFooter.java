/*
 * Load-more footer with a frame-animation image and a text label, inflated from a layout. A pull
 * start plays the image's animation and makes the image visible, and a release makes it visible
 * again. When the content is a ListView, the image is hidden when the content is set and when a
 * load starts. hideFooter, which the refresh layout calls when there is no next page, also turns
 * off footer dividers.
 */
package com.ixroro.business.refreshlayout.tkrefreshlayout.Footer;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixroro.business.widget.R;

import refresh.RefreshHeader;

public class ListViewLoadingFooter extends RelativeLayout implements RefreshHeader {
    public ImageView loadingImage;
    public TextView loadingText;
    public View targetView;

    public ListViewLoadingFooter(Context context) {
        this(context, null);
    }

    public ListViewLoadingFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListViewLoadingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must contain views with ids img and text, or the lookups below return null.
        inflate(context, R.layout.widget_refreshlayout_loadmore_footer_view, this);
        this.loadingImage = (ImageView) findViewById(R.id.img);
        this.loadingText = (TextView) findViewById(R.id.text);
    }

    @Override
    public void onPullStart(float maxHeadHeight, float cale) {
        ((AnimationDrawable) this.loadingImage.getDrawable()).start();
        if (!this.loadingImage.isShown()) {
            this.loadingImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPulling(float maxHeadHeight, float headHeight, float cale) {
    }

    @Override
    public void onRelease(float maxHeadHeight, float headHeight, float cale) {
        if (!this.loadingImage.isShown()) {
            this.loadingImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefreshStart() {
        View view = this.targetView;
        // Only a ListView target hides the image here; for other content the image stays as it is.
        if (view instanceof ListView) {
            this.loadingImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setChildView(View childView) {
        // Keeps the content view so the ListView checks in onRefreshStart and hideFooter can use
        // it.
        this.targetView = childView;
        View view = this.targetView;
        if (view instanceof ListView) {
            this.loadingImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public void onFinish() {
        // INVISIBLE keeps the image's space in the layout, unlike the GONE used by hideFooter.
        this.loadingImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public View getView() {
        return this;
    }

    public void hideFooter() {
        // Changes nothing unless the content is a ListView.
        if (this.targetView instanceof ListView) {
            ((ListView) this.targetView).setFooterDividersEnabled(false);
            this.loadingImage.setVisibility(View.GONE);
        }
    }
}
