// Stand-in for the AMap (Gaode) search SDK's PoiSearch (a server call): searches the stand-in's place data.
// A place matches when its name holds the keyword (any, when empty) and its type is one of the query's
// ("|"-separated; any, when empty); with a bound it must lie within the radius (and the city is not asked),
// else in the query's city when one is given. Results are paged (pages counted from 0), nearest first
// when the bound says so. No keyword and no bound is code 1901 (invalid parameters); 1000 is success.
package com.amap.api.services.poisearch;

import android.content.Context;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PoiSearch {
    private final PlaceData data;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        final String keyword, type, city;
        int pageSize = 20, pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword.trim();
            this.type = type == null ? "" : type;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean sortByDistance;

        public SearchBound(LatLonPoint center, int radius, boolean sortByDistance) {
            this.center = center;
            this.radius = radius;
            this.sortByDistance = sortByDistance;
        }
    }

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null || query == null) throw new AMapException("invalid parameters");
        this.data = PlaceData.get(context);
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<String> types = Arrays.asList(query.type.split("\\|"));
        List<PlaceData.Place> all = bound != null && bound.sortByDistance
                ? data.byDistance(bound.center.getLatitude(), bound.center.getLongitude()) : data.places;
        List<PlaceData.Place> found = new ArrayList<>();
        for (PlaceData.Place p : all) {
            if (!p.name.contains(query.keyword) || (!query.type.isEmpty() && !types.contains(p.type))) continue;
            if (bound != null ? p.distanceTo(bound.center.getLatitude(), bound.center.getLongitude()) <= bound.radius
                    : query.city.isEmpty() || p.city.contains(query.city)) found.add(p);
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = query.pageNum * query.pageSize; i >= 0 && i < found.size() && page.size() < query.pageSize; i++) {
            page.add(new PoiItem(found.get(i)));
        }
        int code = query.keyword.isEmpty() && bound == null ? 1901 : 1000;
        OnPoiSearchListener l = listener;
        PlaceData.answer(() -> {
            if (l != null) l.onPoiSearched(code == 1000 ? new PoiResult(page) : null, code);
        });
    }
}
