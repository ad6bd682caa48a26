/*
 * Runs a place search around a point passed in the intent and returns the chosen place over
 * EventBus. initContent finds the views and pre-fills any keyword before it sets up the view
 * model, the input listener and the list, in that order. initLoadMore needs searchVM, so the view
 * model must exist before the list is built. Text typed in the box goes to OMapSearchVM as a
 * trimmed keyword, and its results LiveData either replaces the list, shows the no-data text or
 * appends a page. Picking a row posts Event_Search_Finish with that place, and cancel, back and
 * background taps post Event_Search_Cancel with null.
 */
package com.talriren.omaplib.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.ixroro.business.model.EventModel;
import com.ixroro.business.widget.HxListSearchView;
import com.ixroro.business.widget.adapterhelper.BaseQuickAdapter;
import com.ixroro.business.widget.adapterhelper.listener.OnItemClickListener;
import com.ixroro.business.widget.edittext.OnTextChangedListener;
import com.talriren.omaplib.R;
import com.talriren.omaplib.adapter.OMapSearchAdapter;
import com.talriren.omaplib.arch.vm.OMapSearchVM;
import com.talriren.omaplib.base.ArchActivity;
import com.talriren.omaplib.model.OLocationsModel;
import com.talriren.omaplib.model.OMapLocationModel;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.core.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import callback.PostDataCallback;

/**
 * 位置搜索
 * tip:使用的是viewModel，自己处理数据
 */
@Route(path = "/OMap/OSearchActivity")
public class OSearchActivity extends ArchActivity implements PostDataCallback<OMapLocationModel> {
    public OMapSearchVM searchVM;
    public OMapSearchAdapter adapter;

    public HxListSearchView searchView;
    public TextView noDataText;
    public EasyRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.orz_activity_osearch);
        //取消
        findViewById(R.id.orz_map_search_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postDataAndBack("Event_Search_Cancel", null);
            }
        });
        //监听背景的点击
        findViewById(R.id.orz_map_search_bg_back_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postDataAndBack("Event_Search_Cancel", null);
            }
        });
        //搜索框
        searchView = (HxListSearchView) findViewById(R.id.orz_map_search_search);
        //无数据提示
        noDataText = (TextView) findViewById(R.id.orz_map_search_no_data_tv);
        refreshLayout = (EasyRefreshLayout) findViewById(R.id.orz_map_search_list_easy_layout);
        recyclerView = (RecyclerView) findViewById(R.id.orz_map_search_list);

        // Set before initSearchInput attaches the text listener, so this pre-fill is not sent to
        // the view model through that listener.
        String keyword = getIntent().getStringExtra("Key_Point_Address");
        if (!TextUtils.isEmpty(keyword)) {
            searchView.getEditView().setText(keyword);
        }

        //初始化viewModel
        initViewModel();
        //设置搜索框监听
        initSearchInput();
        initRecyclerView();
    }

    public final void initViewModel() {
        // Both default to 0 when the caller sends no point, and that origin is still passed to
        // initLocation.
        double latitude = getIntent().getDoubleExtra("Key_Point_Lat", 0);
        double longitude = getIntent().getDoubleExtra("Key_Point_Lon", 0);

        searchVM = createViewModel(this, OMapSearchVM.class);
        searchVM.initLocation(latitude, longitude);
        //观察变化
        observeResults();
    }

    //加载更多
    public final void initLoadMore() {
        int pageCount;
        if (searchVM != null) {
            // Half the view model's page size, for example 10 for a page of 20, is passed with
            // ADVANCE_MODEL to the load-more layout.
            pageCount = searchVM.getPageSize() / 2;
        } else {
            pageCount = 10;
        }
        refreshLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, pageCount);
        //禁用下拉刷新
        refreshLayout.setEnablePullToRefresh(false);
        //注册easy event
        refreshLayout.addEasyEvent(searchVM);
    }

    public final void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OMapSearchAdapter();
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rows are read as OMapLocationModel, and a null row is ignored instead of closing
                // the screen.
                OMapLocationModel model = (OMapLocationModel) adapter.getItem(position);
                if (model != null) {
                    postDataAndBack("Event_Search_Finish", model);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        //初始化加载更多，如果需要下拉刷新，请在这里自己实现
        initLoadMore();
    }

    /**
     * 发送数据
     */
    @Override
    public void postDataAndBack(String what, OMapLocationModel model) {
        // The activity finishes in every case; an empty tag only skips the event.
        finish();
        if (!TextUtils.isEmpty(what)) {
            EventBus.getDefault().post(new EventModel(model, what));
        }
    }

    //初始化搜索框监听
    public final void initSearchInput() {
        if (searchView == null) return;
        searchView.setOnTextChangedListener(new OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Every edit is trimmed and sent, including an empty string when the box is
                // cleared; the view model decides what to do with it.
                String keyword = s.toString().trim();
                //通知ViewModel
                if (searchVM != null) {
                    searchVM.setKeyword(keyword);
                }
            }

            //输入过程中不处理
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        //获取焦点，会自动打开键盘
        searchView.getEditView().requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard for the field focused above.
        if (imm != null)
            imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    public final void observeResults() {
        if (searchVM == null) return;
        searchVM.getSearchResultLiveData().observe(this, new Observer<OLocationsModel>() {
            @Override
            public void onChanged(@Nullable OLocationsModel clockLocationsModel) {
                Logger.traceDetail("amap_search", "onChanged : 1111");
                if (clockLocationsModel == null) return;
                Logger.traceLog("location_poi", "subscriptUI clockLocationsModel: " + clockLocationsModel.toString());
                // Results that arrive before initRecyclerView has created the adapter are dropped.
                if (adapter == null) return;
                Logger.traceDetail("amap_search", "onChanged : 2222");
                updateResults(clockLocationsModel);
            }
        });
    }

    public final void updateResults(@Nullable OLocationsModel clockLocationsModel) {
        if (clockLocationsModel == null) return;
        List<OMapLocationModel> models = clockLocationsModel.getLocationSelectModels();
        if (clockLocationsModel.isRefresh()) {
            Logger.traceDetail("amap_search", "onChanged : 3333");
            //当前没有数据，显示空字段
            if (models == null || models.isEmpty()) {
                refreshLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                return;
            } else {
                //当前有搜索到数据
                refreshLayout.setVisibility(View.VISIBLE);
                noDataText.setVisibility(View.GONE);
            }
            // The adapter gets its own copy, so later changes it makes don't touch the view
            // model's list.
            List<OMapLocationModel> shouldShowModes = new ArrayList<OMapLocationModel>(models);
            adapter.setNewData(shouldShowModes);
            refreshLayout.refreshComplete();

            if (models != null && models.size() > 0) {
                recyclerView.smoothScrollToPosition(0);
            }
        } else {
            Logger.traceDetail("amap_search", "onChanged : 4444");
            // A non-refresh update is treated as the next page and appended to the current rows.
            adapter.addData(models);
            refreshLayout.loadMoreComplete();
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super; the screen closes through postDataAndBack with a cancel event.
        postDataAndBack("Event_Search_Cancel", null);
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, including those from postDataAndBack, uses the fade animations.
        overridePendingTransition(R.anim.orz_fade_in, R.anim.orz_fade_out);
    }
}
