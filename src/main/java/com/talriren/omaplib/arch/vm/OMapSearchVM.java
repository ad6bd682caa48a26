/*
 * Runs keyword place searches and publishes the results through searchResultLiveData. setKeyword
 * stores the keyword and refreshes. An empty keyword publishes a null list; otherwise
 * searchKeyword clears resultList. On a refresh, searchKeyword first fetches input tips and
 * appends the ones with coordinates, then runs a POI search whose items are appended after the
 * tips. loadMore skips the tips. searchGeneration lets callbacks from superseded searches be
 * dropped. centerPointModel, which initLocation sets through reverse geocoding, limits queries to
 * its city and bounds the POI search around it.
 */
package com.talriren.omaplib.arch.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.talriren.omaplib.base.vm.OBaseVM;
import com.talriren.omaplib.model.OLocationsModel;
import com.talriren.omaplib.model.OMapLocationModel;

import app.core.Logger;
import app.map.util.ReverseGeocoder;

import java.util.ArrayList;
import java.util.List;

import config.PoiConstants;

public class OMapSearchVM extends OBaseVM implements PoiSearch.OnPoiSearchListener {
    /**
     * Used as the radius of the search bound when a center point is known; otherwise no bound is
     * set.
     */
    public int searchRadius = 800000;
    /**
     * 当前中点model
     */
    public OMapLocationModel centerPointModel;

    /**
     * A shared list that holds both tips and POIs. It is cleared at the start of each search and
     * filled by the callbacks.
     */
    public List<OMapLocationModel> resultList;


    public OLocationsModel locationsModel;
    public MutableLiveData<OLocationsModel> searchResultLiveData;
    public String keyword = "";

    /**
     * Incremented by each searchKeyword. Callbacks compare it against the value they captured and
     * give up when a newer search has started.
     */
    private int searchGeneration;

    public OMapSearchVM(@NonNull Application application) {
        super(application);
    }


    @Override
    public void loadMore() {
        getLocationsModel().setRefresh(false);
        searchKeyword();
    }

    @Override
    public void refresh() {
        getLocationsModel().setRefresh(true);
        if (TextUtils.isEmpty(keyword)) {
            //reset
            updateResult(null);
        } else {
            searchKeyword();
        }
    }

    /**
     * tipList must not be null; the caller checks this before calling. Tips without a point are
     * skipped. The address is the district followed directly by the address, with no separator.
     */
    public final void appendTips(List<Tip> tipList) {
        Logger.errorTrace("amap_search", "Tip : " + tipList.size() );
        for (Tip tip : tipList) {
            Logger.errorTrace("amap_search", "Tip : " + tip.toString());
            LatLonPoint latLonPoint = tip.getPoint();
            if (latLonPoint != null) {
                OMapLocationModel mapLocationModel = new OMapLocationModel();
                mapLocationModel.latitude = latLonPoint.getLatitude();
                mapLocationModel.longitude = latLonPoint.getLongitude();
                mapLocationModel.address = tip.getDistrict() + tip.getAddress();
                mapLocationModel.addressTitle = tip.getName();
                getResultList().add(mapLocationModel);
            }
        }
        Logger.errorTrace("amap_search", "Tip : end");
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // On success, the POIs are appended after any tips already in resultList and the whole
        // list is posted.
        if (resultCode == PoiConstants.SUCCESS_CODE && poiResult != null) {
            List<PoiItem> poiItems = poiResult.getPois();
            //poi返回的结果
            for (PoiItem poiItem : poiItems) {
                Logger.traceDetail("amap_search", "PoiItem : " + poiItem.toString());
                LatLonPoint latLonPoint = poiItem.getLatLonPoint();

                OMapLocationModel mapLocationModel = new OMapLocationModel();
                mapLocationModel.latitude = latLonPoint.getLatitude();
                mapLocationModel.longitude = latLonPoint.getLongitude();
                mapLocationModel.address = poiItem.getSnippet();
                mapLocationModel.addressTitle = poiItem.getTitle();
                getResultList().add(mapLocationModel);
            }
            updateResult(getResultList());
        } else {
            // On a failed refresh a null list is posted, so stale results disappear. On a failed
            // load-more nothing is posted and the shown list stays.
            if (getLocationsModel().isRefresh()) {
                //reset
                updateResult(null);
            }

        }
    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    public final void updateResult(List<OMapLocationModel> locationSelectModels) {
        Logger.traceDetail("amap_search", "dataRefresh : 111");
        OLocationsModel locationsModel = getLocationsModel();
        // Example: with a page size of 20, a list of 7 marks loading as complete. A null list
        // leaves the flag unchanged.
        if (locationSelectModels != null && locationSelectModels.size() < getPageSize()) {
            locationsModel.setLoadMoreComplete(true);
        }
        locationsModel.setLocationSelectModels(locationSelectModels);
        Logger.traceDetail("amap_search", "dataRefresh : 222");
        postLocations(locationsModel);
    }

    public final void setCenterPointModel(OMapLocationModel s) {
        if (s == null) {
            return;
        }
        // The model is stored as given; only a null model is ignored.
        Logger.traceDetail("clock_location", "centerPointChangeOperate clockInMapModel: " + s.toString());
        centerPointModel = s;
    }

    public final void searchKeyword() {
        final boolean flag = getLocationsModel().isRefresh();
        // Example: typing "a" and then "ab" gives generations 1 and 2. When the tips for "a"
        // arrive, searchGeneration is already 2, so they are dropped.
        final int generation = ++searchGeneration;
        getResultList().clear();

        if (flag) {
            requestInputTips(new Inputtips.InputtipsListener() {
                @Override
                public void onGetInputtips(List<Tip> tipList, int rCode) {
                    if (generation != searchGeneration) {
                        return;
                    }
                    if (rCode == PoiConstants.SUCCESS_CODE && tipList != null) {
                        appendTips(tipList);
                    }
                    // The POI search runs even when the tip request failed, so POI results can
                    // still appear.
                    searchPoi();
                }
            });
        } else {
            searchPoi();
        }
    }

    public void initLocation(double lat, double lon) {
        Logger.traceDetail("amap_search", "firstInitLocation lat: " + lat + " lon: " + lon);
        // A coordinate with either part equal to 0 counts as no location, and no reverse geocode
        // is made.
        if (lat != 0 && lon != 0) {
            try {
                Logger.traceDetail("clock_location", "regeocodeSearch");
                ReverseGeocoder.create(getApplication())
                        .setLatitude(lat)
                        .setLongitude(lon)
                        .setRadius(50.0F)
                        .setListener(new ReverseGeocoder.ReverseGeocodeListener() {
                            @Override
                            public void onReGeocodeBack(int reGeocodeCode, OMapLocationModel model, String address, boolean isSuccess) {
                                if (isSuccess) {
                                    // Only a successful reverse geocode sets the center; a failure
                                    // leaves the queries without a city or bound.
                                    setCenterPointModel(model);
                                }
                            }

                            @Override
                            public void onGeocodeBack(int GeocodeCode, GeocodeResult geocodeResult) {

                            }

                        })
                        .requestAddress();
            } catch (Exception e) {
                Logger.errorTrace("clock_location", "regeocodeSearch " + e.getMessage());
            }
        }

    }

    public MutableLiveData<OLocationsModel> getSearchResultLiveData() {
        if (searchResultLiveData == null) {
            searchResultLiveData = new MutableLiveData<>();
        }
        return searchResultLiveData;
    }


    public final OLocationsModel getLocationsModel() {
        if (locationsModel == null) {
            locationsModel = new OLocationsModel();
        }
        return locationsModel;
    }

    public List<OMapLocationModel> getResultList() {
        if (resultList == null) {
            resultList = new ArrayList<>();
        }
        return resultList;
    }

    /**
     * Every keyword change refreshes at once, starting a new generation of searches.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    public final void searchPoi() {
        //keyWord表示搜索字符串，第二个参数表示POI搜索类型，
        //第三个参数表示POI搜索区域
        try {
            PoiSearch.Query query;
            // With a center, the query is limited to its city and bounded around it. Without one,
            // the query has an empty city and no bound.
            if (centerPointModel != null) {
                query = new PoiSearch.Query(keyword, "", centerPointModel.city);
                query.setPageSize(getPageSize());// 设置每页最多返回多少条poiitem
                query.setPageNum(getPageIndex());//设置查询页码
                PoiSearch poiSearch = new PoiSearch(getApplication(), query);
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(centerPointModel.oLat(), centerPointModel.oLon()), searchRadius, true));
                poiSearch.setOnPoiSearchListener(currentSearchListener());
                poiSearch.searchPOIAsyn();

            } else {
                query = new PoiSearch.Query(keyword, "", "");
                query.setPageSize(getPageSize());// 设置每页最多返回多少条poiitem
                query.setPageNum(getPageIndex());//设置查询页码
                PoiSearch poiSearch = new PoiSearch(getApplication(), query);
                poiSearch.setOnPoiSearchListener(currentSearchListener());
                poiSearch.searchPOIAsyn();

            }

        } catch (AMapException e) {
            e.printStackTrace();
            // This error path calls onPoiSearched directly, so it skips the generation check.
            onPoiSearched(null, -1);
        }


    }

    /**
     * The generation is captured when searchPoi builds the listener. Called from a live tip
     * callback, it matches the value set by searchKeyword, so the result is accepted unless
     * another search starts first.
     */
    private PoiSearch.OnPoiSearchListener currentSearchListener() {
        final int generation = searchGeneration;
        return new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {
                if (generation == searchGeneration) {
                    OMapSearchVM.this.onPoiSearched(poiResult, resultCode);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        };
    }

    public final void postLocations(OLocationsModel model) {
        Logger.traceDetail("amap_search", "dataRefresh : 333");
        MutableLiveData<OLocationsModel> liveData = getSearchResultLiveData();
        // A null model is not posted. setValue must be called on the main thread.
        if (model != null) {
            liveData.setValue(model);
        }
    }

    public final void requestInputTips(Inputtips.InputtipsListener listener) {
        Inputtips inputTips;
        if (centerPointModel != null) {
            // Tips are limited to the center's city when one is known, and use an empty city
            // otherwise.
            InputtipsQuery inputtipsQuery = new InputtipsQuery(keyword, centerPointModel.city);
            inputTips = new Inputtips(getApplication(), inputtipsQuery);
            inputTips.setInputtipsListener(listener);
            inputTips.requestInputtipsAsyn();
        } else {
            InputtipsQuery inputtipsQuery = new InputtipsQuery(keyword, "");
            inputTips = new Inputtips(getApplication(), inputtipsQuery);
            inputTips.setInputtipsListener(listener);
            inputTips.requestInputtipsAsyn();
        }
    }
}
