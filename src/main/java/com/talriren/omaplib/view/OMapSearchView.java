/*
 * Inflates the search layout into this view and keeps its ExpandableLayout, to which collapse and
 * expand are forwarded. Every touch stops here, and only finger lifts reach the listener.
 */
package com.talriren.omaplib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import net.cachapa.expandablelayout.ExpandableLayout;
import com.talriren.omaplib.R;

import app.core.Logger;

/**
 * Touch-consuming container that reports finger lifts on the search area to a listener and can
 * collapse or expand the inner ExpandableLayout.
 */
public class OMapSearchView extends RelativeLayout {
    /**
     * Null until a listener is set, either through the setter or by assigning the field directly.
     */
    public MapSearchTouchListener touchListener;
    public ExpandableLayout layout;

    public interface MapSearchTouchListener {
        void onSearchTouch(MotionEvent event);
    }

    public OMapSearchView(Context context) {
        super(context);
        initView();
    }

    public OMapSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * init view
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.orz_view_map_search, this);
        // Stays null if the inflated layout has no view with this id, which is why collapse and
        // expand check it.
        layout = findViewById(R.id.el_layout_1);
    }

    public void collapse() {
        if (layout != null) {
            layout.collapse();
        }
    }

    public void expand() {
        if (layout != null) {
            layout.expand();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Logger.traceDetail("touch_tag", "AMapSearchView dispatchTouchEvent");
        // Down and move events are dropped, so the listener sees one call per finger lift.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (touchListener != null) {
                touchListener.onSearchTouch(ev);
            }
        }
        // The superclass dispatch is never called, so no child view, including the expandable
        // layout, receives any touch.
        return true;
    }

    public void setOnMapSearchViewTouchListener(MapSearchTouchListener listener) {
        touchListener = listener;
    }
}
