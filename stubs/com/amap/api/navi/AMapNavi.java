// Stand-in for the AMap (Gaode) navigation SDK's AMapNavi (a native routing and guidance engine): one shared
// navigator that is ready at once; a drive route is the straight lines from the start through the waypoints to
// the end. Guidance reports a position every second: GPS (type 1) the position setting of the stand-in location
// client (with the location permission), emulation (type 2) each point of the route in turn; within 30 m of the
// end it reports arrival and stops. Callbacks come on the main thread.
package com.amap.api.navi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    private static AMapNavi instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final Runnable tick = this::tick;
    private AMapNaviPath path;
    private int naviType, step;

    private AMapNavi(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi(context);
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        handler.post(() -> {
            if (listeners.contains(listener)) listener.onInitNaviSuccess();
        });
    }

    /** False when a start or an end is missing; else the route comes to onCalculateRouteSuccess. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) return false;
        List<NaviLatLng> coords = new ArrayList<>();
        coords.add(from.get(0));
        if (wayPoints != null) coords.addAll(wayPoints);
        coords.add(to.get(0));
        handler.post(() -> {
            path = new AMapNaviPath(coords);
            for (AMapNaviListener l : new ArrayList<>(listeners)) l.onCalculateRouteSuccess(new AMapCalcRouteResult(0, ""));
        });
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return path;
    }

    /** False without a route. */
    public boolean startNavi(int type) {
        if (path == null) return false;
        stopNavi();
        naviType = type;
        step = 0;
        for (AMapNaviListener l : new ArrayList<>(listeners)) l.onStartNavi(type);
        handler.post(tick);
        return true;
    }

    public void stopNavi() {
        handler.removeCallbacks(tick);
    }

    public void destroy() {
        stopNavi();
        listeners.clear();
        path = null;
        synchronized (AMapNavi.class) {
            instance = null;
        }
    }

    private void tick() {
        NaviLatLng at = null;
        if (naviType == 2) {
            at = path.getCoordList().get(Math.min(step++, path.getCoordList().size() - 1));
        } else if (context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            double[] pos = AMapLocationClient.settingPosition(context);
            if (pos != null) at = new NaviLatLng(pos[0], pos[1]);
        }
        if (at != null) {
            for (AMapNaviListener l : new ArrayList<>(listeners)) l.onLocationChange(new AMapNaviLocation(at));
            NaviLatLng end = path.getCoordList().get(path.getCoordList().size() - 1);
            if (AMapUtils.calculateLineDistance(new LatLng(at.getLatitude(), at.getLongitude()), new LatLng(end.getLatitude(), end.getLongitude())) <= 30) {
                for (AMapNaviListener l : new ArrayList<>(listeners)) {
                    if (naviType == 2) l.onEndEmulatorNavi();
                    l.onArriveDestination();
                }
                return;
            }
        }
        handler.postDelayed(tick, 1000);
    }
}
