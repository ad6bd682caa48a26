/*
 * Opens the map module's screens through Router by path string. Coordinates and an optional
 * address are passed in a Bundle under Key_Point_Lat, Key_Point_Lon and Key_Point_Address.
 */
package app.map.util;

import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.map.model.PathPoint;
import router.sdk.Router;

public class OMapNavigator {

    public static void openPointMapPage(Context context) {
        Router.navigate(context, "/OMap/OPointMapActivity");
    }

    public static void openSearchWithPoint(Context context, PathPoint point) {
        WeakReference<Context> weakReference = new WeakReference<>(context);
        // Returns without navigating when the reference yields null, as it does for a null
        // context.
        if (weakReference.get() == null) {
            return;
        }
        // A null point still opens the search screen, just with no extras.
        if (point == null) {
            Router.navigate(weakReference.get(), "/OMap/OSearchActivity");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putDouble("Key_Point_Lat", point.oLat());
        bundle.putDouble("Key_Point_Lon", point.oLon());
        bundle.putString("Key_Point_Address", point.oAddress());
        Router.navigateWithExtras(weakReference.get(), bundle, "/OMap/OSearchActivity");
    }

    public static void openSearch(Context context, double lat, double lon) {
        WeakReference<Context> weakReference = new WeakReference<>(context);
        Bundle bundle = new Bundle();
        bundle.putDouble("Key_Point_Lat", lat);
        bundle.putDouble("Key_Point_Lon", lon);
        if (weakReference.get() == null) {
            return;
        }
        Router.navigateWithExtras(weakReference.get(), bundle, "/OMap/OSearchActivity");
    }

    /**
     * Unlike the search launchers, this one makes no null check on context before calling Router.
     */
    public static void openMapPage(Context context, double lat, double lon) {
        Bundle bundle = new Bundle();
        bundle.putDouble("Key_Point_Lat", lat);
        bundle.putDouble("Key_Point_Lon", lon);
        Router.navigateWithExtras(context, bundle, "/OMap/OMapActivity");
    }
}
