/*
 * A lifecycle observer for the map activity that passes pause, resume and destroy on to the map
 * view. Unlike LocationLC, it has no event bus registration. Each call is skipped when no map view
 * was given.
 */
package com.talriren.omaplib.arch.lc;

import androidx.lifecycle.LifecycleOwner;

import com.talriren.omaplib.activity.OMapActivity;
import com.talriren.omaplib.base.vm.OBaseLC;
import com.talriren.omaplib.view.BaseOMapView;

import org.jetbrains.annotations.NotNull;

public class ShowMapLC extends OBaseLC<OMapActivity> {
    public BaseOMapView mapView;

    public ShowMapLC(OMapActivity activity, BaseOMapView mapView) {
        super(activity);
        this.mapView = mapView;
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        super.onDestroy(owner);
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onPause(@NotNull LifecycleOwner owner) {
        super.onPause(owner);
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume(@NotNull LifecycleOwner owner) {
        super.onResume(owner);
        if (mapView != null) {
            mapView.onResume();
        }
    }
}
