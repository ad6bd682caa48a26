/*
 * Checks two rules of the map module without its screens. A one-shot location request made with no
 * permission and no activity reports a failure straight away. LocationVM keeps the same centre
 * model when the map centre moves only a short way. Before each test, setUp stores a device
 * position in the amap_location preferences.
 */
package com.talriren.omaplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.talriren.omaplib.arch.vm.LocationVM;
import com.talriren.omaplib.model.OMapLocationModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.location.LocationController;

/** Rules of the map jobs beside their screens (MapScreensTest): location with nowhere to ask, the pick list's move threshold. */
@RunWith(RobolectricTestRunner.class)
public class MapPlacesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the stored position is in place before the test runs.
        app.getSharedPreferences("amap_location", 0).edit().putString("lat", "30.2771").putString("lon", "120.1397").commit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void oneShotLocationWithoutPermissionOrActivityFailsAtOnce() {
        // Single-element arrays let the anonymous callback record results that the test then
        // reads.
        AMapLocation[] got = new AMapLocation[1];
        int[] fails = new int[1];
        LocationController.LocationCallback cb = new LocationController.LocationCallback() {
            public void onLocationChange(AMapLocation location) { got[0] = location; }
            public void onLocationFail(AMapLocation location) { fails[0]++; }
        };
        // Not granted, and no activity to ask from: the caller is told at once.
        new LocationController().initForSignIn(app, cb).startLocation();
        // Running posted work first means a late success or a second failure would still be
        // counted.
        idle();
        assertNull(got[0]);
        assertEquals(1, fails[0]);
    }

    @Test
    public void pickListKeepsItsCentreForShortMoves() {
        LocationVM vm = new LocationVM(app);
        OMapLocationModel first = new OMapLocationModel();
        first.latitude = 30.2771;
        first.longitude = 120.1397;
        vm.onLocationSelected(first);
        vm.setMapCenterPoint(30.2771, 120.1397);
        idle();
        // A move within 50 m keeps the centre.
        OMapLocationModel centre = vm.getCenterPointModel();
        // A step of 0.0001° in both latitude and longitude at about 30°N is roughly 11 m north and
        // 9.6 m east, about 15 m in total.
        vm.setMapCenterPoint(30.2772, 120.1398);
        idle();
        // assertSame checks identity, so a new model object fails even if its fields are equal.
        assertSame(centre, vm.getCenterPointModel());
    }
}
