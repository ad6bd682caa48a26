/*
 * Turns map-center movements into lists of nearby places. Reverse geocoding in setMapCenterPoint
 * only starts after onLocationSelected has marked the first location as done.
 * handleCenterPointChange accepts a result as the new center when it is the first one or has moved
 * more than moveThreshold metres. refresh and loadMore then run a nearby POI search around
 * centerPointModel. onPoiSearched builds the list and publishes it through locationsLiveData. On a
 * refresh, the list begins with an optional "no location" item and a selected center (or pending)
 * item. locationsModel carries the refresh flag and the load-more-complete state between these
 * calls.
 */
package com.talriren.omaplib.arch.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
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

public class LocationVM extends OBaseVM implements PoiSearch.OnPoiSearchListener {
    /**
     * Set only by onLocationSelected; getTargetLatLng falls back to (0, 0) while it is null.
     */
    public LatLng targetLatLng;
    /**
     * Used as the radius of the circular search bound around the center point.
     */
    public int searchRadius = 3000;
    /**
     * 当前中点model
     */
    public OMapLocationModel centerPointModel;
    /**
     * 上一次显示的中点model
     */
    public OMapLocationModel pendingSelectedModel = null;
    /**
     * 地图中心点移动到下一个位置触发搜索的阀值，默认50m
     */
    public int moveThreshold = 50;
    /**
     * 第一次定位是否完成
     */
    public boolean firstLocationComplete = false;
    /**
     * 移动地图时是否会触发地点列表刷新
     */
    public boolean refreshOnMove = true;
    /**
     * 是否显示不显示位置的选项
     */
    public boolean showNoLocationItem = false;

    /**
     * Created lazily by getLocationsModel and reused across every search, so its refresh and
     * load-more flags carry over from one call to the next.
     */
    public OLocationsModel locationsModel;
    public MutableLiveData<OLocationsModel> locationsLiveData;

    public LocationVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 设置地图中点
     *
     * @param lat
     * @param lng
     */
    public void setMapCenterPoint(final double lat, final double lng) {
        Logger.errorTrace("oreo_map", "setMapCenterPoint; " + lat + "  lon: " + lng);
        Logger.errorTrace("oreo_map", "setMapCenterPoint isFirstLocationComplete; " + firstLocationComplete);
        // Center changes that arrive before the first location is reported are dropped entirely,
        // not queued.
        if (!firstLocationComplete) {
            return;
        }
        //地址逆编码
        try {
            Logger.traceDetail("clock_location", "regeocodeSearch");
            ReverseGeocoder.create(getApplication())
                    .setLatitude(lat)
                    .setLongitude(lng)
                    .setRadius(50.0F)
                    .setListener(new ReverseGeocoder.ReverseGeocodeListener() {
                        @Override
                        public void onReGeocodeBack(int reGeocodeCode, OMapLocationModel model, String address, boolean isSuccess) {
                            if (isSuccess) {
                                // Failed reverse geocodes are ignored, so the previous center and
                                // list stay in place.
                                handleCenterPointChange(model);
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


    @Override
    public void loadMore() {
        // With refresh false, onPoiSearched skips the header items and lists only the POIs of the
        // requested page.
        getLocationsModel().setRefresh(false);
        searchNearbyPois();
    }

    @Override
    public void refresh() {
        getLocationsModel().setRefresh(true);
        searchNearbyPois();
    }

    public final void handleCenterPointChange(OMapLocationModel s) {
        if (s == null) {
            return;
        }
        Logger.traceDetail("clock_location", "centerPointChangeOperate clockInMapModel: " + s.toString());
        // The first center always triggers a refresh, whatever refreshOnMove says.
        if (centerPointModel == null) {
            centerPointModel = s;
            //中心点变化，做刷新操作
            refresh();
        } else {
            double lat_next = s.oLat();
            double lon_next = s.oLon();
            double lat_pre = centerPointModel.oLat();
            double lon_pre = centerPointModel.oLon();
            LatLng latLng_pre = new LatLng(lat_pre, lon_pre);
            // Example with moveThreshold 50: a point 30 m from the current center changes nothing,
            // and later moves are still measured from the old center. A point 80 m away becomes
            // the new center, and the list refreshes only if refreshOnMove is true.
            LatLng latLng_next = new LatLng(lat_next, lon_next);
            //大于阀值
            if (AMapUtils.calculateLineDistance(latLng_pre, latLng_next) > moveThreshold) {
                //设置当前中点是下一个
                centerPointModel = s;
                //这个标志决定是否发送刷新事件
                if (isRefreshOnMove()) {
                    refresh();
                }
            }
        }

    }

    public MutableLiveData<OLocationsModel> getLocationsLiveData() {
        if (locationsLiveData == null) {
            locationsLiveData = new MutableLiveData<>();
        }
        return locationsLiveData;
    }


    public final OLocationsModel getLocationsModel() {
        if (locationsModel == null) {
            locationsModel = new OLocationsModel();
        }
        return locationsModel;
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        Logger.traceLog("clock_location", "错误码" + resultCode + "  onPoiSearched =============================111= ");
        // A failed search, or a null result, posts nothing and only shows a message through the
        // callback, if one is set.
        if (resultCode == PoiConstants.SUCCESS_CODE && poiResult != null) {
            ArrayList<PoiItem> poiS = poiResult.getPois();
            Logger.traceLog("clock_location", "poiS size " + poiS.size());

            List<OMapLocationModel> selectModels = new ArrayList<>();
            //添加中心点到list,可能是地图点，可能是搜索出来的当前点
            if (centerPointModel != null && getLocationsModel().isRefresh()) {
                // Header items are added only on a refresh with a known center; load-more pages
                // carry POIs alone.
                if (showNoLocationItem) {
                    //不显示位置
                    OMapLocationModel showNoT = new OMapLocationModel();
                    showNoT.addressTitle = "不显示位置";
                    // The "no" tag marks this entry apart from real places, which have no tag set
                    // here.
                    showNoT.itemTag = "no";
                    selectModels.add(showNoT);
                }
                //显示位置
                OMapLocationModel signPointT = new OMapLocationModel();
                // A pending model replaces the center's details for one refresh only: it is
                // cleared here, and later refreshes fall back to the center again.
                if (pendingSelectedModel != null) {
                    //优先显示待选中的地址，用过一次即清除
                    signPointT.addressTitle = pendingSelectedModel.oAddressTitle();
                    signPointT.address = pendingSelectedModel.oAddress();
                    signPointT.latitude = pendingSelectedModel.oLat();
                    signPointT.longitude = pendingSelectedModel.oLon();
                    pendingSelectedModel = null;
                } else {
                    signPointT.addressTitle = centerPointModel.oAddressTitle();
                    signPointT.address = centerPointModel.oAddress();
                    signPointT.latitude = centerPointModel.oLat();
                    signPointT.longitude = centerPointModel.oLon();
                }

                // This header item is the only model flagged as selected in the built list; POI
                // items keep their default flag.
                signPointT.isSelected = true;
                selectModels.add(signPointT);
            }
            //添加搜索的附近点
            for (PoiItem item : poiS) {
                Logger.traceNotice("clock_location", "PoiItem " + " title = : " + item.getTitle() +
                        " -snippet- " + item.getSnippet()
                        + " -hashcode- " + item.hashCode());
                LatLonPoint latLonPoint = item.getLatLonPoint();
                OMapLocationModel mapLocationModel = new OMapLocationModel();
                mapLocationModel.addressTitle = item.getTitle();
                mapLocationModel.address = item.getSnippet();
                mapLocationModel.latitude = latLonPoint.getLatitude();
                mapLocationModel.longitude = latLonPoint.getLongitude();
                selectModels.add(mapLocationModel);
            }

            OLocationsModel locationsModel = getLocationsModel();
            locationsModel.setLocationSelectModels(selectModels);
            // Example: with a page size of 20, a reply with 12 POIs marks loading as complete.
            // This code never sets the flag back to false.
            if (poiS.size() < getPageSize()) {
                locationsModel.setLoadMoreComplete(true);
            }
            // postLocations uses LiveData.setValue, which must be called on the main thread.
            postLocations(locationsModel);

        } else {
            if (callback != null) {
                callback.showMessage("搜索附近位置失败...");
            }
        }
        Logger.traceLog("clock_location", "onPoiSearched =============================222=");
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    public LatLng getTargetLatLng() {
        if (targetLatLng == null) {
            // A new (0, 0) value is returned on each call while no location has been selected; it
            // is not stored.
            return new LatLng(0, 0);
        }
        return targetLatLng;
    }

    public OMapLocationModel getCenterPointModel() {
        // The empty fallback model is not stored, so centerPointModel stays null and searches are
        // still skipped.
        return centerPointModel == null ? new OMapLocationModel() : centerPointModel;
    }

    public void onLocationSelected(OMapLocationModel clockInMapModel) {
        if (clockInMapModel != null) {
            Logger.errorTrace("oreo_map", "locationOperate; " + clockInMapModel.toString());
            // Marking the first location as done here is what lets setMapCenterPoint start reverse
            // geocoding.
            setFirstLocationComplete(true);
            targetLatLng = new LatLng(clockInMapModel.oLat(), clockInMapModel.oLon());
        }

    }

    public final void searchNearbyPois() {
        // Without a center, no search runs and no result or failure is reported.
        if (centerPointModel == null) {
            return;
        }
        Logger.traceNotice("clock_location", "onPoiSearched ==============RefreshByMove===============222=  ");
        //keyWord表示搜索字符串，第二个参数表示POI搜索类型，
        //第三个参数表示POI搜索区域
        PoiSearch.Query query = new PoiSearch.Query("", PoiConstants.POI_TYPE, centerPointModel.city);
        // The query has an empty keyword and a fixed POI type, is limited to the center's city,
        // and uses the page size and index from the base view model.
        query.setPageSize(getPageSize());// 设置每页最多返回多少条poiitem
        query.setPageNum(getPageIndex());//设置查询页码
        try {
            PoiSearch poiSearch = new PoiSearch(getApplication(), query);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(centerPointModel.oLat(), centerPointModel.oLon()), searchRadius, true));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
            // Passing a null result routes a construction failure into the same failure branch as
            // a failed search.
            onPoiSearched(null, -1);
        }


    }

    public final void postLocations(OLocationsModel model) {
        MutableLiveData<OLocationsModel> liveData = getLocationsLiveData();
        if (liveData != null) {
            liveData.setValue(model);
        }
    }

    /**
     * The stored model is used by the next refresh that has a known center, and then cleared.
     */
    public void setPendingSelectedModel(OMapLocationModel pendingSelectedModel) {
        this.pendingSelectedModel = pendingSelectedModel;
    }

    public OMapLocationModel getPendingSelectedModel() {
        return pendingSelectedModel;
    }

    public boolean isRefreshOnMove() {
        return refreshOnMove;
    }

    public boolean isFirstLocationComplete() {
        return firstLocationComplete;
    }

    public void setShowNoLocationItem(boolean showNoLocationItem) {
        this.showNoLocationItem = showNoLocationItem;
    }

    public void setRefreshOnMove(boolean refreshOnMove) {
        this.refreshOnMove = refreshOnMove;
    }

    public void setFirstLocationComplete(boolean firstLocationComplete) {
        this.firstLocationComplete = firstLocationComplete;
    }
}
