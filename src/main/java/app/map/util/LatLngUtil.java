/*
 * Maps PathPoint values into the map's LatLng and bounds types and the navigator's NaviLatLng and
 * MapPathNaviModel types. The list helpers keep the input order and call the single-point
 * converters for each element.
 */
package app.map.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.model.NaviLatLng;
import com.talriren.omaplib.model.MapPathNaviModel;
import com.talriren.omaplib.model.OMapLocationModel;
import com.talriren.omaplib.util.NaviPathMarkerType;

import java.util.ArrayList;
import java.util.List;

import app.map.model.PathPoint;

/**
 * Conversions between path points and the map's and navigator's coordinate types.
 */
public class LatLngUtil {

    /**
     * Builds the smallest bounds that include every point in the list.
     */
    public static LatLngBounds getBounds(List<LatLng> points) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        return builder.build();
    }

    /**
     * A null list throws here; unlike toNaviLatLngs, there is no null check.
     */
    public static <T extends PathPoint> List<LatLng> toLatLngList(List<T> points) {
        List<LatLng> list = new ArrayList<>();
        for (T point : points) {
            list.add(new LatLng(point.oLat(), point.oLon()));
        }
        return list;
    }

    /**
     * A new model: the point's coordinates and address (all address parts when it is a geocoded
     * point), tagged with the given marker type.
     */
    public static MapPathNaviModel toPathNaviModel(PathPoint point, NaviPathMarkerType type) {
        if (point == null) {
            // A null point gives a null model, so toPathNaviModels places null in its list for a
            // null entry.
            return null;
        }
        MapPathNaviModel model = new MapPathNaviModel();
        model.latitude = point.oLat();
        model.longitude = point.oLon();
        model.address = point.oAddress();
        model.addressTitle = point.oAddressTitle();
        // Only OMapLocationModel points carry province through streetNumber; for other points
        // these fields keep the model's defaults.
        if (point instanceof OMapLocationModel) {
            OMapLocationModel from = (OMapLocationModel) point;
            model.province = from.province;
            model.city = from.city;
            model.district = from.district;
            model.road = from.road;
            model.streetNumber = from.streetNumber;
        }
        model.setMarkerTypeTag(type);
        return model;
    }

    public static <T extends PathPoint> List<MapPathNaviModel> toPathNaviModels(List<T> points) {
        List<MapPathNaviModel> list = new ArrayList<>();
        for (T point : points) {
            // Every point is tagged as a way marker; no start or end type is assigned here.
            list.add(toPathNaviModel(point, NaviPathMarkerType.Way_Marker));
        }
        return list;
    }

    public static <T extends PathPoint> NaviLatLng toNaviLatLng(T point) {
        // Takes only latitude and longitude; the address parts are dropped.
        return new NaviLatLng(point.oLat(), point.oLon());
    }

    /**
     * A null list gives an empty one.
     */
    public static <T extends PathPoint> List<NaviLatLng> toNaviLatLngs(List<T> points) {
        // Built before the null check, so a null input gives an empty list.
        List<NaviLatLng> list = new ArrayList<>();
        if (points != null) {
            for (T point : points) {
                list.add(toNaviLatLng(point));
            }
        }
        return list;
    }
}
