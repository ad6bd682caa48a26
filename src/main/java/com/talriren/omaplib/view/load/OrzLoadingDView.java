/*
 * Image view that shows an animated loading drawable built from a renderer chosen by a styled
 * attribute. The animation starts when the view is attached or becomes visible and stops when it
 * is detached or hidden. Start and stop do nothing while no drawable exists, which with the
 * one-argument constructor lasts until setLoadingRenderer is called.
 */
package com.talriren.omaplib.view.load;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.talriren.omaplib.R;

import loading.LoadingDrawable;
import loading.LoadingRenderer;

import renderer.CircleBroodLoadingRenderer;

public class OrzLoadingDView extends AppCompatImageView {

    public LoadingDrawable loadingDrawable ;

    public OrzLoadingDView(Context context) {
        super(context);
    }

    public OrzLoadingDView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        try{
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrzLoadingDView) ;
            // The attribute defaults to 0, which matches no factory entry, so the factory falls
            // back to its circle-brood renderer.
            LoadingRenderer loadingRenderer = LoadingRendererFactory.createLoadingRenderer(
                    context, typedArray.getInt(R.styleable.OrzLoadingDView_orz_loading_renderer, 0));
            setLoadingRenderer(loadingRenderer) ;
            typedArray.recycle();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void startLoading(){
        if(loadingDrawable != null)
            loadingDrawable.start();
    }

    public final void stopLoading(){
        if(loadingDrawable != null)
            loadingDrawable.stop();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoading();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoading();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Both the visibility of the view that changed and this view's own visibility must be
        // VISIBLE. For example, a parent becoming hidden stops the animation even though this view
        // itself stays visible.
        if (visibility == VISIBLE && getVisibility() == VISIBLE) {
            startLoading();
        } else {
            stopLoading();
        }
    }

    public void setLoadingRenderer(LoadingRenderer loadingRenderer) {
        // A null renderer, which the factory returns when reflection fails, is replaced by the
        // circle-brood default, so a drawable is always set.
        if (loadingRenderer == null) {
            loadingRenderer = new CircleBroodLoadingRenderer(getContext());
        }
        loadingDrawable = new LoadingDrawable(loadingRenderer);
        setImageDrawable(loadingDrawable);
    }

    public void setLoadingRenderer(LoadingRendererFactory factory) {
        setLoadingRenderer(LoadingRendererFactory.createLoadingRenderer(getContext(), factory));
    }

}
