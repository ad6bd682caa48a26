package com.talriren.omaplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.talriren.omaplib.arch.vm.LocationVM;
import com.talriren.omaplib.arch.vm.OMapSearchVM;
import com.talriren.omaplib.model.OMapLocationModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.location.LocationController;

/** The map jobs that run without their screens: one-shot location, picking a place near the centre, place search. */
@RunWith(RobolectricTestRunner.class)
public class MapPlacesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("amap_location", 0).edit().putString("lat", "30.2771").putString("lon", "120.1397").commit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void oneShotLocationGivesTheFixWithItsAddressOnceGranted() {
        AMapLocation[] got = new AMapLocation[1];
        int[] fails = new int[1];
        LocationController.LocationCallback cb = new LocationController.LocationCallback() {
            public void onLocationChange(AMapLocation location) { got[0] = location; }
            public void onLocationFail(AMapLocation location) { fails[0]++; }
        };
        // Not granted, and no activity to ask from: the caller is told at once.
        new LocationController().initForSignIn(app, cb).startLocation();
        idle();
        assertNull(got[0]);
        assertEquals(1, fails[0]);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        new LocationController().initForSignIn(app, cb).startLocation();
        idle();
        assertNotNull(got[0]);
        assertEquals(30.2771, got[0].getLatitude(), 1e-9);
        assertEquals("杭州市", got[0].getCity());
        assertEquals("浙江省杭州市西湖区文三路199号", got[0].getAddress());
    }

    @Test
    public void pickLocationListsTheCentreThenNearbyPlaces() {
        LocationVM vm = new LocationVM(app);
        OMapLocationModel first = new OMapLocationModel();
        first.latitude = 30.2771;
        first.longitude = 120.1397;
        vm.onLocationSelected(first);
        vm.setMapCenterPoint(30.2771, 120.1397);
        idle();
        List<OMapLocationModel> list = vm.getLocationsLiveData().getValue().getLocationSelectModels();
        assertTrue(list.get(0).isSelected);
        assertEquals("文三数码大厦", list.get(0).addressTitle);
        assertEquals("浙江省杭州市西湖区文三路199号", list.get(0).address);
        assertEquals("文三数码大厦", list.get(1).addressTitle);
        assertEquals("黄龙体育中心", list.get(2).addressTitle);
        for (OMapLocationModel m : list) assertTrue(m.addressTitle, !m.addressTitle.equals("西溪湿地"));

        // A move within 50 m keeps the centre; a longer one takes the new centre and lists from there.
        OMapLocationModel centre = vm.getCenterPointModel();
        vm.setMapCenterPoint(30.2772, 120.1398);
        idle();
        assertSame(centre, vm.getCenterPointModel());
        vm.setMapCenterPoint(30.2718, 120.1639);
        idle();
        assertEquals("武林广场", vm.getCenterPointModel().addressTitle);
        assertEquals("武林广场", vm.getLocationsLiveData().getValue().getLocationSelectModels().get(0).addressTitle);
    }

    @Test
    public void placeSearchGivesTipsThenPlacesAndNothingForNoMatch() {
        OMapSearchVM vm = new OMapSearchVM(app);
        vm.initLocation(30.2771, 120.1397);
        idle();
        assertEquals("杭州市", vm.centerPointModel.city);

        vm.setKeyword("火车站");
        idle();
        List<OMapLocationModel> list = vm.getSearchResultLiveData().getValue().getLocationSelectModels();
        assertEquals(4, list.size());
        assertEquals("杭州火车站", list.get(0).addressTitle);
        assertEquals("浙江省杭州市上城区环城东路1号", list.get(0).address);
        assertEquals("上海虹桥火车站", list.get(3).addressTitle);

        vm.setKeyword("不存在的地方");
        idle();
        assertTrue(vm.getSearchResultLiveData().getValue().getLocationSelectModels().isEmpty());
        assertTrue(vm.getSearchResultLiveData().getValue().isLoadMoreComplete());
    }
}
