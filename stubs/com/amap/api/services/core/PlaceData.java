// Part of the stand-in for the AMap (Gaode) search SDK, whose answers come from AMap's servers: the places
// the stand-in's searches and geocoding answer from, read from places.txt beside this file (one place a
// line, tab-separated: name, type, latitude, longitude, province, city, district, road, number).
package com.amap.api.services.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class PlaceData {
    public static final class Place {
        public final String name, type, province, city, district, road, number;
        public final double lat, lon;

        Place(String[] f) {
            name = f[0];
            type = f[1];
            lat = Double.parseDouble(f[2]);
            lon = Double.parseDouble(f[3]);
            province = f[4];
            city = f[5];
            district = f[6];
            road = f[7];
            number = f[8];
        }

        public String formatAddress() {
            return province + city + district + road + number;
        }

        public float distanceTo(double lat, double lon) {
            return AMapUtils.calculateLineDistance(new LatLng(this.lat, this.lon), new LatLng(lat, lon));
        }
    }

    private static PlaceData instance;
    public final List<Place> places = new ArrayList<>();

    private PlaceData() {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(PlaceData.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                if (!line.isEmpty() && !line.startsWith("#")) places.add(new Place(line.split("\t")));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized PlaceData get(Context context) {
        if (instance == null) instance = new PlaceData();
        return instance;
    }

    /** The places sorted by distance from the point. */
    public List<Place> byDistance(double lat, double lon) {
        List<Place> list = new ArrayList<>(places);
        list.sort(Comparator.comparingDouble(p -> p.distanceTo(lat, lon)));
        return list;
    }

    public Place nearest(double lat, double lon) {
        List<Place> list = byDistance(lat, lon);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Answers arrive on the main thread, as the SDK's do. */
    public static void answer(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
