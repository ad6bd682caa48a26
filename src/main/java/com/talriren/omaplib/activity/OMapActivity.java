/*
 * Shows one point on a map. The latitude, longitude and optional address come from intent extras.
 * The point gets a marker and the camera moves to it at zoom 16. The navigation item shows the
 * given address, or resolves one by reverse geocoding when none was passed.
 */
package com.talriren.omaplib.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.talriren.omaplib.R;
import com.talriren.omaplib.arch.lc.ShowMapLC;
import com.talriren.omaplib.base.ArchBindActivity;
import com.talriren.omaplib.databinding.OrzActivityOmapBinding;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/OMap/OMapActivity")
public class OMapActivity extends ArchBindActivity<OrzActivityOmapBinding> {

    public double latitude;
    public double longitude;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // Missing extras default to 0.0, so without them the marker sits at latitude 0, longitude
        // 0.
        latitude = getIntent().getDoubleExtra("Key_Point_Lat", 0.0D);
        longitude = getIntent().getDoubleExtra("Key_Point_Lon", 0.0D);
        String address = getIntent().getStringExtra("Key_Point_Address");

        // The map view gets the saved state before ShowMapLC is attached and before setupMap adds
        // the marker and moves the camera.
        binding.mapView.onCreate(savedInstanceState);
        addLifecycleObserver(new ShowMapLC(this, binding.mapView));

        setupMap();
        // isEmpty is true for both null and "", so a missing address triggers reverseGeocode.
        if (TextUtils.isEmpty(address)) {
            binding.navigationItem.reverseGeocode(latitude, longitude);
        } else {
            binding.navigationItem.showLocation(latitude, longitude, address);
        }
    }

    public final void setupMap() {
        // Passes null, so no location-change callback is set for this screen.
        binding.mapView.setOnOMapLocationChangeListener(null);

        LatLng latLng = new LatLng(latitude, longitude);
        binding.mapView.addMarker(latLng);
        binding.mapView.moveCamera(latitude, longitude, 16);
    }

    @Override
    public int getLayoutId() {
        return R.layout.orz_activity_omap;
    }
}
