/*
 * TextureMapView counterpart of BMapView, which TMapPathDrawView builds on: createMap inflates the
 * texture layout and hands its map to BAMapOperateView. Each host lifecycle call is forwarded to
 * the TextureMapView when it exists.
 */
package com.talriren.omaplib.view.navi.base;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.talriren.omaplib.R;

public class BTextureMapView extends BAMapOperateView {

    /**
     * Assigned in createMap while the superclass constructor runs; it must keep having no
     * initializer, or the assignment would be reset to null right afterwards.
     */
    public TextureMapView textureMapView;

    public BTextureMapView(Context context) {
        super(context);
    }

    public BTextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public AMap createMap() {
        LayoutInflater.from(getContext()).inflate(R.layout.orz_b_tmap_view, this);
        textureMapView = findViewById(R.id.orz_b_tmap);
        return textureMapView.getMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (textureMapView != null) {
            textureMapView.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        if (textureMapView != null) {
            textureMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (textureMapView != null) {
            textureMapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (textureMapView != null) {
            textureMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        if (textureMapView != null) {
            textureMapView.onDestroy();
        }
    }
}
