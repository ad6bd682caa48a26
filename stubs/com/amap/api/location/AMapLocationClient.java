// Stand-in for the AMap (Gaode) location SDK's AMapLocationClient (GPS/network positioning is native):
// the position comes from a setting, the shared preferences file "amap_location" (keys "lat" and "lon",
// as text). Fixes are delivered on the main thread, once or every interval, as the option says. Without
// the privacy agreement, the location permission or a position set, the fix carries an error code.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.PlaceData;

public class AMapLocationClient {
    static boolean privacyAgreed;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final Runnable tick = this::deliver;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean shown, boolean contained) {
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    /** The position the setting gives, or null when none is set. */
    public static double[] settingPosition(Context context) {
        SharedPreferences sp = context.getSharedPreferences("amap_location", Context.MODE_PRIVATE);
        try {
            return new double[]{Double.parseDouble(sp.getString("lat", "")), Double.parseDouble(sp.getString("lon", ""))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stopLocation() {
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        AMapLocation loc = new AMapLocation("lbs");
        double[] pos = settingPosition(context);
        if (!privacyAgreed) {
            loc.errorCode = 555;
            loc.errorInfo = "privacy not agreed";
        } else if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            loc.errorCode = 12;
            loc.errorInfo = "missing location permission";
        } else if (pos == null) {
            loc.errorCode = 13;
            loc.errorInfo = "no position available";
        } else {
            loc.setLatitude(pos[0]);
            loc.setLongitude(pos[1]);
            loc.setAccuracy(10);
            loc.locationType = 1;
            PlaceData.Place p = option.needAddress ? PlaceData.get(context).nearest(pos[0], pos[1]) : null;
            if (p != null) {
                loc.province = p.province;
                loc.city = p.city;
                loc.district = p.district;
                loc.street = p.road;
                loc.address = p.formatAddress();
            }
        }
        if (listener != null) listener.onLocationChanged(loc);
        if (!option.onceLocation) handler.postDelayed(tick, option.interval);
    }
}
