/*
 * Starts the app host, opens OreoActivity on a local page, and makes the oreoMap calls through the
 * web view's _dsbridge interface the way the page's script would, then follows and drives each map
 * screen those calls start. call builds the bridge arguments with callback stub cb and idles.
 * answer extracts the data from the last script the web view evaluated. next checks the class of
 * the next started activity, builds that activity from the intent, and idles. Before each test the
 * device position is stored in the amap_location preferences and fine location is granted.
 */
package com.talriren.omaplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.ixroro.business.launch.AppHost;
import com.talriren.omaplib.activity.OMapActivity;
import com.talriren.omaplib.activity.OPointMapActivity;
import com.talriren.omaplib.activity.OSearchActivity;
import com.talriren.omaplib.model.OMapLocationModel;
import com.talriren.oreolib.activity.OreoActivity;
import com.talriren.oreolib.view.OreoWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.lang.reflect.Method;
import java.time.Duration;


/** Each map job from the page's JS call that starts it, through the map screens on the AMap stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MapScreensTest {
    /**
     * Credentials JSON fragment, spliced inside the braces of every call's data.
     */
    private static final String AUTH = "\"appID\":\"page\",\"appSecret\":\"s\"";
    /**
     * Rule that starts the app host for each test.
     */
    @Rule
    public final AppHost.Started host = new AppHost.Started();
    private Application app;
    private OreoActivity page;
    private OreoWebView web;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The device is at 文三数码大厦 (the stand-in location's setting).
        app.getSharedPreferences("amap_location", 0).edit().putString("lat", "30.2771").putString("lon", "120.1397").commit();
        // Granted up front so that map screens locate without asking; the current-location test
        // denies it again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        page = Robolectric.buildActivity(OreoActivity.class, new Intent().putExtra("url", "http://127.0.0.1/page")).setup().get();
        web = page.findViewById(com.talriren.oreolib.R.id.oreo_web_view);
    }

    private static void idle() {
        // A second: camera moves animate for 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The page calls ns.method through the bridge entry point. */
    private void call(String method, String data) throws Exception {
        // The bridge object's call(String, String) is invoked by reflection, with the method name
        // and the argument JSON the page would pass.
        Object entry = shadowOf(web.webView).getJavascriptInterface("_dsbridge");
        Method m = entry.getClass().getMethod("call", String.class, String.class);
        m.setAccessible(true);
        // Example: data {"appID":...} becomes {"data":{"appID":...},"_dscbstub":"cb"}. The name cb
        // is what answer later looks for.
        m.invoke(entry, method, "{\"data\":" + data + ",\"_dscbstub\":\"cb\"}");
        idle();
    }

    /** What the page's callback was last given. */
    private JSONObject answer() throws Exception {
        String script = shadowOf(web.webView).getLastEvaluatedJavascript();
        // The script is expected to hold window.cb(<json>.data);. The text in between is parsed,
        // and its data string is parsed again as the answer. If no script has been evaluated,
        // script is null and indexOf throws a NullPointerException.
        int start = script.indexOf("window.cb(") + "window.cb(".length();
        return new JSONObject(new JSONObject(script.substring(start, script.indexOf(".data);", start))).getString("data"));
    }

    private <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class-name check fails here, before a wrong screen is built from the intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        A a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    private static View row(RecyclerView list, int position) {
        // A fixed 320×2000 measure and layout makes the RecyclerView bind its rows. Without it,
        // findViewHolderForAdapterPosition returns null and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are equal, meta state is 0, and the event is not recycled.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void showPointMarksItAndNavigatesByAppOrWeb() throws Exception {
        call("oreoMap.showPointAtMap", "{" + AUTH + ",\"lat\":\"30.2718\",\"lon\":\"120.1639\"}");
        assertEquals(200, answer().getInt("code"));
        OMapActivity map = next(page, OMapActivity.class);

        Marker marker = map.binding.mapView.getmAMap().markers.get(0);
        assertEquals(30.2718, marker.getPosition().latitude, 1e-9);
        CameraPosition camera = map.binding.mapView.getmAMap().getCameraPosition();
        assertEquals(120.1639, camera.target.longitude, 1e-9);
        // The map must open at zoom 16 exactly.
        assertEquals(16, camera.zoom, 0);
        assertEquals("武林广场", map.binding.navigationItem.titleView.getText().toString());
        // Own location: the map's location layer reports the device position.
        assertEquals("文三数码大厦", map.binding.mapView.getoMapLocationModel().oAddressTitle());

        // No navigation app: the web route page.
        map.binding.navigationItem.naviIcon.performClick();
        // With no navigation app installed, the route is a web URL whose to parameter is longitude
        // first, then latitude.
        Intent web = shadowOf(map).getNextStartedActivity();
        assertTrue(web.getDataString(), web.getDataString().startsWith("http://uri.amap.com/navigation?to=120.1639,30.2718,"));
        // The AMap app installed: its route.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        map.binding.navigationItem.naviIcon.performClick();
        assertTrue(shadowOf(map).getNextStartedActivity().getDataString().startsWith("androidamap://route?"));
    }

    @Test
    public void pickLocationMovesTheMapAndAnswersThePageWithTheChosenPlace() throws Exception {
        call("oreoMap.selectPointFromMap", "{" + AUTH + "}");
        OPointMapActivity pick = next(page, OPointMapActivity.class);
        assertEquals("文三数码大厦", pick.adapter.getItem(0).addressTitle);

        // Drag the map 0.0242° east at zoom 16 (1128 pixels), to 西湖文化广场.
        View mapView = pick.binding.mapView.mapView;
        // Moving from x 1300 to x 172 is 1128 pixels leftward with y unchanged. Dragging the map
        // left moves its centre east only.
        touch(mapView, MotionEvent.ACTION_DOWN, 1300, 300);
        touch(mapView, MotionEvent.ACTION_MOVE, 172, 300);
        touch(mapView, MotionEvent.ACTION_UP, 172, 300);
        idle();
        // The drag must update both the view model's centre and the first row of the list.
        assertEquals("西湖文化广场", pick.locationVM.getCenterPointModel().addressTitle);
        assertEquals("西湖文化广场", pick.adapter.getItem(0).addressTitle);

        // Row 1 is tapped, and the expected title is taken from the adapter's own selection, not
        // from a hard-coded place.
        row(pick.binding.recyclerView, 1).performClick();
        OMapLocationModel chosen = pick.adapter.getSelectedItem();
        // The first toolbar menu item confirms the choice; the page must get code 200 and the
        // chosen title.
        pick.binding.toolBar.getMenuLayout(0).performClick();
        idle();
        assertTrue(pick.isFinishing());
        JSONObject back = answer();
        assertEquals(200, back.getInt("code"));
        assertEquals(chosen.addressTitle, back.getJSONObject("data").getString("addressTitle"));
    }

    @Test
    public void placeSearchReturnsTheTappedPlaceToThePickScreenAndBackCancels() throws Exception {
        call("oreoMap.selectPointFromMap", "{" + AUTH + "}");
        OPointMapActivity pick = next(page, OPointMapActivity.class);
        // An ACTION_UP touch alone on the search view opens the search screen.
        touch(pick.binding.searchView, MotionEvent.ACTION_UP, 10, 10);
        OSearchActivity search = next(pick, OSearchActivity.class);

        // Setting the text starts the search, and idle lets its results reach the adapter.
        search.searchView.getEditView().setText("火车站");
        idle();
        assertEquals("杭州火车站", search.adapter.getItem(0).addressTitle);
        row(search.recyclerView, 0).performClick();
        idle();
        assertTrue(search.isFinishing());
        // The place tapped in the search becomes both the pick screen's centre and its selected
        // row.
        assertEquals("杭州火车站", pick.locationVM.getCenterPointModel().addressTitle);
        assertEquals("杭州火车站", pick.adapter.getSelectedItem().addressTitle);

        // Back on the pick screen cancels the page's call.
        pick.onBackPressed();
        idle();
        assertEquals("选点取消", answer().getString("message"));
    }

    @Test
    public void placeSearchShowsOnlyThePlacesOfTheLastTypedWord() throws Exception {
        call("oreoMap.selectPointFromMap", "{" + AUTH + "}");
        OPointMapActivity pick = next(page, OPointMapActivity.class);
        touch(pick.binding.searchView, MotionEvent.ACTION_UP, 10, 10);
        OSearchActivity search = next(pick, OSearchActivity.class);

        // Two words are typed back to back and only the second is idled. Every row must contain
        // the second word, so results for the first word must not end up in the list.
        search.searchView.getEditView().setText("西湖");
        search.searchView.getEditView().setText("火车站");
        idle();
        // Non-empty first, so the loop below cannot pass vacuously.
        assertTrue(search.adapter.getData().size() > 0);
        for (int i = 0; i < search.adapter.getData().size(); i++) {
            assertTrue(search.adapter.getItem(i).addressTitle, search.adapter.getItem(i).addressTitle.contains("火车站"));
        }
    }

    @Test
    public void currentLocationAsksForThePermissionThenAnswersWithTheDevicePlace() throws Exception {
        // With the permission denied, the call must request it and evaluate no script until a
        // result arrives.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        call("oreoMap.gainCurrentLocation", "{" + AUTH + "}");
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        assertEquals(null, shadowOf(web.webView).getLastEvaluatedJavascript());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The test delivers a grant straight to the activity, with the permissions it recorded as
        // asked for.
        page.onRequestPermissionsResult(1111, asked, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        idle();
        JSONObject back = answer();
        assertEquals(200, back.getInt("code"));
        JSONObject data = back.getJSONObject("data");
        // The latitude in the answer equals the value stored in preferences during setup.
        assertEquals(30.2771, data.getDouble("latitude"), 1e-9);
        assertEquals("文三数码大厦", data.getString("addressTitle"));
        assertEquals("浙江省杭州市西湖区文三路199号", data.getString("address"));
    }
}
