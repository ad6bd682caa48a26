/*
 * A lifecycle observer for the point map activity. It forwards pause, resume and destroy to the
 * map view. It also registers the activity with the default EventBus on create and unregisters it
 * on destroy.
 */
package com.talriren.omaplib.arch.lc;

import androidx.lifecycle.LifecycleOwner;

import com.talriren.omaplib.activity.OPointMapActivity;
import com.talriren.omaplib.base.vm.OBaseLC;
import com.talriren.omaplib.view.BaseOMapView;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class LocationLC extends OBaseLC<OPointMapActivity> {
    public BaseOMapView mapView;

    public LocationLC(OPointMapActivity activity, BaseOMapView mapView) {
        super(activity);
        this.mapView = mapView;
    }

    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
        super.onCreate(owner);
        // The isRegistered check is needed because EventBus throws if the same subscriber is
        // registered twice, which can happen if onCreate runs again for the same activity.
        if (activity != null && !EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().register(activity);
        }
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        super.onDestroy(owner);
        if (activity != null) {
            EventBus.getDefault().unregister(activity);
        }
        // The map view is destroyed after the activity has been unregistered, so events are no
        // longer delivered to the activity while the map is being torn down.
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
