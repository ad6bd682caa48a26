/*
 * Lets the user pick a point on a map and returns it to the caller over EventBus. onInitData must
 * create locationVM first, because the map listeners, the list and the load-more setup all read
 * it. Map location fixes go to the view model, and the first fix also centres the camera. Each
 * camera move drags a centre marker; when a move finishes it records the centre and, if
 * locationVM's refresh flag is on, bounces the marker. The view model's locations LiveData fills
 * or extends the list, and the confirm button posts the selected item before finishing.
 */
package com.talriren.omaplib.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ajguan.library.LoadModel;
import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ixroro.business.model.EventModel;
import com.ixroro.business.widget.adapterhelper.BaseQuickAdapter;
import com.ixroro.business.widget.adapterhelper.listener.OnItemClickListener;
import com.talriren.omaplib.R;
import com.talriren.omaplib.adapter.OMapLocationAdapter;
import com.talriren.omaplib.arch.lc.LocationLC;
import com.talriren.omaplib.arch.vm.LocationVM;
import com.talriren.omaplib.base.ArchBindActivity;
import com.talriren.omaplib.databinding.OrzActivityOpointMapBinding;
import com.talriren.omaplib.model.OLocationsModel;
import com.talriren.omaplib.model.OMapLocationModel;
import com.talriren.omaplib.view.BaseOMapView;
import com.talriren.omaplib.view.OMapSearchView;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.core.Logger;
import app.core.JsonUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import callback.PostDataCallback;

import app.map.util.OMapNavigator;

/**
 * 地图选点
 * tip:使用的是viewModel，自己处理数据
 */
@Route(path = "/OMap/OPointMapActivity")
public class OPointMapActivity extends ArchBindActivity<OrzActivityOpointMapBinding> implements PostDataCallback<OMapLocationModel> {
    /**
     * Shared by every listener below; null until onInitData creates it, so those listeners must
     * not run earlier.
     */
    public LocationVM locationVM;
    public OMapLocationAdapter adapter;
    //外部传入的位置
    public double passedLatitude = 0f, passedLongitude = 0f;
    /**
     * Created on the first camera change by updateMarker and only repositioned after that.
     */
    public Marker marker;

    @Override
    public int getLayoutId() {
        return R.layout.orz_activity_opoint_map;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        //获取各个参数
        boolean noSelectItem = getIntent().getBooleanExtra("OMap_No_Select_Item", false);

        // Both coordinates default to 0 when the extra is absent; the location listener uses the
        // passed point only when both are non-zero, so a point with either coordinate exactly 0
        // counts as not passed.
        passedLatitude = getIntent().getDoubleExtra("OMap_Pass_Loc_lat", 0f);
        passedLongitude = getIntent().getDoubleExtra("OMap_Pass_Loc_lon", 0f);
        //初始化ViewModel
        locationVM = createViewModel(this, LocationVM.class);
        locationVM.setShowNoLocationItem(noSelectItem);
        //数据
        observeLocations(locationVM);
        //地图
        initMap(savedInstanceState);
        //绑定地图生命周期
        addLifecycleObserver(new LocationLC(this, binding.mapView));
        //toolbar
        initToolbar();
        //初始化recyclerview
        initRecyclerView();
        //初始化搜索框
        initSearchView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets initMap's mapView.onCreate(bundle) get the map state back after the activity is
        // recreated.
        binding.mapView.saveState(outState);
    }

    public final void initToolbar() {
        //添加按钮监听事件
        binding.toolBar.setNavigationIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // postDataAndBack calls finish again and posts the cancel event with no location.
                postDataAndBack("Event_Point_Select_Cancel", null);
            }
        });
        //确定按钮
        binding.toolBar.addMenuText("确定").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.traceLog("location_in", "setMenuText onClick");
                if (adapter == null) return;
                OMapLocationModel model = adapter.getSelectedItem();
                if (model == null) {
                    showToast("请选择位置");
                } else {
                    // Stays null when the JSON form of the model is empty, so the map event can
                    // carry null even for a real address.
                    HashMap<String, String> map = null;
                    String str = JsonUtils.toJson(model);
                    if (!TextUtils.isEmpty(str)) {
                        map = JsonUtils.parseMap(str);
                    }
                    finish();
                    // Items tagged "no" send null in both finish events, so the caller receives a
                    // selection with no location.
                    if ("no".equals(model.itemTag)) {
                        //空家位置
                        EventBus.getDefault().post(new EventModel(null, "Event_Point_Select_Finish"));
                        EventBus.getDefault().post(new EventModel(null, "Event_Point_Select_Finish_Map"));
                    } else {
                        //各个地址的位置
                        EventBus.getDefault().post(new EventModel(model, "Event_Point_Select_Finish"));

                        // Carries the same selection as a string map built by a JSON round trip of
                        // the model, for callers that don't use the model class.
                        EventBus.getDefault().post(new EventModel(map, "Event_Point_Select_Finish_Map"));
                    }
                }
            }
        });
    }

    public final void initSearchView() {
        binding.searchView.setOnMapSearchViewTouchListener(new OMapSearchView.MapSearchTouchListener() {
            @Override
            public void onSearchTouch(MotionEvent event) {
                //点击搜索框跳转到搜索界面
                startNavigation(true);
            }
        });
    }

    public final void observeLocations(LocationVM locationVM) {
        locationVM.getLocationsLiveData().observe(this, new Observer<OLocationsModel>() {
            @Override
            public void onChanged(@Nullable OLocationsModel clockLocationsModel) {
                if (clockLocationsModel == null) return;
                Logger.traceLog("location_poi", "subscriptUI clockLocationsModel: " + clockLocationsModel.toString());
                if (adapter == null) return;
                List<OMapLocationModel> models = clockLocationsModel.getLocationSelectModels();
                // A refresh replaces the whole list and scrolls back to the top when there are
                // rows; any other update is a further page, which is appended and ends the
                // load-more spinner.
                if (clockLocationsModel.isRefresh()) {
                    adapter.setNewData(models);
                    binding.refreshLayout.refreshComplete();

                    if (models != null && models.size() > 0) {
                        binding.recyclerView.smoothScrollToPosition(0);
                    }
                } else {
                    adapter.addData(models);
                    binding.refreshLayout.loadMoreComplete();
                }
            }
        });
    }

    public final void initRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OMapLocationAdapter();
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The selection is stored in the adapter first and read back from it, so a
                // position with no item leaves the camera where it is.
                OPointMapActivity.this.adapter.setSelectedPosition(position);
                OMapLocationModel model = OPointMapActivity.this.adapter.getSelectedItem();
                if (model != null) {
                    //地图上显示，但不刷新
                    moveCamera(model.oLat(), model.oLon(), false);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        //初始化加载更多，如果需要下拉刷新，请在这里自己实现
        initLoadMore();
    }

    public final void initLoadMore() {
        int pageCount;
        if (locationVM != null) {
            // With a page size of 20 this gives 10, which is passed with ADVANCE_MODEL to the
            // load-more layout.
            pageCount = locationVM.getPageSize() / 2;
        } else {
            pageCount = 10;
        }
        binding.refreshLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, pageCount);
        //禁用下拉刷新
        binding.refreshLayout.setEnablePullToRefresh(false);

        //注册easy event
        binding.refreshLayout.addEasyEvent(locationVM);
    }

    //移动地图，并设置移动后是否刷新数据
    public final void moveCamera(double lat, double lon, boolean needRefresh) {
        // The flag must be set before the camera moves, because onCameraChangeFinish reads it when
        // the move ends.
        locationVM.setRefreshOnMove(needRefresh);
        binding.mapView.moveCamera(lat, lon, 16);
    }

    public void initMap(Bundle bundle) {
        binding.mapView.onCreate(bundle);
        //设置定位的监听
        binding.mapView.setOnOMapLocationChangeListener(new BaseOMapView.LocationChangeListener() {
            @Override
            public void onLocationUpdated(OMapLocationModel model) {
                Logger.traceLog("oreo_map", "locationChange");
                // Before the first fix completes, a passed-in point takes precedence: the camera
                // moves there, that point is handed to the view model and the device fix is
                // dropped. Later fixes skip the camera move but are still handed over.
                if (!locationVM.isFirstLocationComplete()) {
                    if (passedLatitude != 0f && passedLongitude != 0f) {
                        OMapLocationModel passLocation = new OMapLocationModel();
                        passLocation.latitude = passedLatitude;
                        passLocation.longitude = passedLongitude;
                        binding.mapView.moveCamera(passLocation.oLat(), passLocation.oLon(), 16);
                        //当找到第一个位置，立刻调用lc
                        locationVM.onLocationSelected(passLocation);
                        return;
                    }

                    //首次定位 ，同时直接移动到这个位置
                    binding.mapView.moveCamera(model.oLat(), model.oLon(), 16);
                }
                //当找到第一个位置，立刻调用lc
                locationVM.onLocationSelected(model);
            }
        });
        //不单独使用默认的定位按钮，自己实现一个
        binding.mapView.addLocateButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.traceLog("location_in", "回到定位");
                // Does nothing while the view model has no target position.
                if (locationVM != null && locationVM.getTargetLatLng() != null) {
                    //回到定位的时候恢复刷新数据
                    locationVM.setRefreshOnMove(true);
                    binding.mapView.animateCamera(locationVM.getTargetLatLng(), 16);
                }
            }
        });
        //监听摄像头变化
        binding.mapView.getmAMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (cameraPosition != null) {
                    LatLng target = cameraPosition.target;
                    if (target != null) {
                        // During the move the marker only follows the centre and never bounces.
                        updateMarker(target, false);
                    }
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                Logger.traceNotice("oreo_map", "onCameraChangeFinish CameraPosition: " + cameraPosition.toString());
                LatLng target = cameraPosition.target;
                if (target != null) {
                    // The marker bounces only when the refresh flag is on, so a move caused by
                    // tapping a list item (flag false) ends quietly.
                    updateMarker(target, locationVM.isRefreshOnMove());
                    //记录中心点
                    locationVM.setMapCenterPoint(target.latitude, target.longitude);
                }
            }
        });
        //监听手势事件
        binding.mapView.getmAMap().setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                try {
                    // Any user touch turns refresh back on, which undoes the false set by a
                    // list-item tap, so dragging the map reloads the list.
                    locationVM.setRefreshOnMove(true);
                } catch (Exception e) {
                    Logger.traceNotice("location_in", "mMapView onTouch e: " + e.getMessage());
                }
            }
        });
    }

    public final void updateMarker(LatLng centerLatLng, boolean needBounce) {
        if (marker == null) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.orz_dingwei_mark));
            markerOption.draggable(false);
            markerOption.position(centerLatLng);
            marker = binding.mapView.addMarker(markerOption);
        } else {
            marker.setPosition(centerLatLng);
        }

        if (needBounce) {
            bounceMarker(marker);
        }
    }

    public final void startNavigation(boolean actionSearch) {
        // Sends the search screen the current centre recorded in the view model, which it uses as
        // its search location. actionSearch is not read here.
        OMapNavigator.openSearch(this,
                locationVM.getCenterPointModel().oLat(),
                locationVM.getCenterPointModel().oLon());
    }

    public final void bounceMarker(final Marker marker) {

        // Posts on the thread that called bounceMarker, and every later animation frame runs
        // there.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = binding.mapView.getmAMap().getProjection();
        final LatLng markerLatlng = marker.getPosition();
        // The marker's screen point is moved 60 px up and turned back into a LatLng; that point is
        // where the drop starts.
        Point startPoint = proj.toScreenLocation(markerLatlng);
        startPoint.offset(0, -60);
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 1500;

        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // With elapsed 0, t is 0 and the marker sits at the raised point; as elapsed nears
                // the 1500 ms duration, t reaches 1 and it rests at its real position, bouncing on
                // the way.
                float t = interpolator.getInterpolation((float) elapsed / duration);
                // Linear blend of the two points: t = 0.5 puts the marker halfway between the
                // raised point and its real position.
                double lng = t * markerLatlng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    // Repeats about every 16 ms until t reaches 1, then stops posting.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * 发送数据
     */
    @Override
    public void postDataAndBack(String what, OMapLocationModel loca) {
        Logger.traceLog("location_in", "postDataAndBack tag: " + what);

        if (loca != null) {
            Logger.traceLog("location_in", "postDataAndBack clockLocationSelectModel: " + loca.toString());
        }

        // The activity finishes even when the tag is empty; only the EventBus post is skipped in
        // that case.
        finish();
        if (!TextUtils.isEmpty(what)) {
            EventBus.getDefault().post(new EventModel(loca, what));
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super; closing goes through postDataAndBack, which finishes the activity
        // and posts a cancel event.
        postDataAndBack("Event_Point_Select_Cancel", null);
    }

    @Subscribe
    public void locationSearchEvent(EventModel event) {
        Logger.traceNotice("s_l", "clockLocationEvent w: " + event.what);
        // Only search results are handled; the cast sits inside the try, so a payload of another
        // type is logged and ignored.
        if ("Event_Search_Finish".equals(event.what)) {
            try {
                OMapLocationModel model = (OMapLocationModel) event.obj;
                if (model != null) {
                    Logger.errorTrace("s_l", "clockLocationEvent model: " + model.toString());

                    //设置最新的选择项
                    locationVM.setPendingSelectedModel(model);

                    //展示位置
                    moveCamera(model.oLat(), model.oLon(), true);
                }
            } catch (Exception e) {
                Logger.errorTrace("s_l", "clockLocationEvent e: " + e.getMessage());
            }
        }
    }


}
