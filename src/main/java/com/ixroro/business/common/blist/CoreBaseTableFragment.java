/*
 * Base fragment for a searchable four-column grid. init() gets the view model and adapter from
 * subclasses, registers on the default EventBus, wires the search view and sets up the grid with
 * even spacing. Tapping a cell opens an image preview of all adapter data, starting at that cell.
 * The view model's filter is attached as an end-side drawer when present. A search goes to
 * setKeyword and the filter icon to openFilter; setButtons builds a tagged button row whose clicks
 * reach the onButtonAction hook, and onDestroy undoes the EventBus registration.
 */
package com.ixroro.business.common.blist;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.base.mvvm.DataBindingFragment;
import com.ixroro.business.common.blist.btn.BtnLayoutHelper;
import com.ixroro.business.common.blist.btn.CoreButtonModel_Detail;
import com.ixroro.business.common.blist.btn.IBtnItem;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreBaseTableFragmentBinding;
import com.ixroro.business.model.EventModel;
import com.ixroro.business.views.filter.SimpleMenuFilter;
import com.ixroro.business.widget.HxListSearchView;
import com.ixroro.business.widget.adapterhelper.BaseQuickAdapter;

import app.core.DensityUtil;
import app.core.Logger;

import photo.ImagePreviewLauncher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class CoreBaseTableFragment<VM extends CoreBaseTableVM, ADAPT extends BaseQuickAdapter> extends DataBindingFragment<CoreBaseTableFragmentBinding> implements HxListSearchView.OnSearchClickListener, HxListSearchView.OnScreenClickListener {
    public VM viewModel;
    public ADAPT adapter;
    /**
     * Taken from the view model's getFilter() in init(); when it is null, no drawer is attached.
     */
    public SimpleMenuFilter menuFilter;
    public List<IBtnItem> buttons;

    @Override
    public int getLayoutId() {
        return R.layout.core_base_table_fragment;
    }

    public final void initRecyclerView() {
        // Four columns per row.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

        // 5 dp is converted to pixels for the screen density before it is used as spacing.
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(mContext, 5.0F)));
        mBinding.recyclerView.setAdapter(adapter);

        // Needs adapter already created, as init() does before calling this.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The adapter's data must be an ArrayList for this cast; the whole list goes to the
            // preview, so every item can be browsed from there.
            ArrayList<Object> datas = (ArrayList<Object>) adapter1.getData();

            // position indexes into datas, so the preview opens on the tapped item.
            ImagePreviewLauncher.open(mContext, position, datas);
        });
    }


    public abstract VM createViewModel();

    public abstract ADAPT createAdapter();

    public abstract void initViews();

    public final void initMenuFilter() {
        if (viewModel == null) {
            return;
        }
        // Returns early when there is no view model; it reads the filter from the view model again
        // rather than from the field.
        mBinding.slideMenu.attachFragmentToHost(this, viewModel.getFilter(), Gravity.END);
    }

    public final void bindSearchView() {
        mBinding.searchView.setSearchClickListener(this);
        mBinding.searchView.setScreenClickListener(this);
    }

    @Override
    public void init() {
        // The view model and adapter are created before initRecyclerView sets the adapter and its
        // click listener, and initViews runs last.
        viewModel = createViewModel();
        if (viewModel != null) {
            menuFilter = viewModel.getFilter();
        }
        adapter = createAdapter();
        // The check keeps a second init() from registering again, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindSearchView();
        initRecyclerView();
        if (menuFilter != null) {
            initMenuFilter();
        }
        initViews();
    }

    @Subscribe
    public void getEvent(EventModel event) {
        Logger.traceNotice("tag_wh", "getEvent: " + event.what);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onScreenClick(View v) {
        // Opens the end-side drawer, then tells the view model the filter was opened.
        mBinding.slideMenu.openDrawerDelayedByGravity(Gravity.END);
        if (viewModel != null) {
            viewModel.openFilter();
        }
    }


    @Override
    public void onSearchClick(String q) {
        if (viewModel != null) {
            // Only passes the query on; any reload is left to the view model.
            viewModel.setKeyword(q);
        }
    }

    public void hideScreening() {
        mBinding.searchView.getScreeningView().setVisibility(View.GONE);
    }

    public void hideSearch() {
        mBinding.searchView.setVisibility(View.GONE);
    }

    /**
     * Subclass hook; receives the tag of the clicked button.
     */
    public void onButtonAction(Context context, String action) {
    }

    public void reload() {
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    private void onButtonClick(IBtnItem item) {
        handleButtonItem(item);
    }

    /**
     * A null item is ignored; otherwise only its tag reaches onButtonAction.
     */
    public final void handleButtonItem(IBtnItem item) {
        if (item == null) {
            return;
        }
        onButtonAction(mContext, item.getShowBtnTag());
    }

    public void setSingleButton(String buttonTag) {
        // An empty tag returns early and leaves any existing buttons in place.
        if (TextUtils.isEmpty(buttonTag)) {
            return;
        }
        buttons = new ArrayList<>();
        List<String> buttonTags = new ArrayList<>();
        buttonTags.add(buttonTag);
        setButtons(buttonTags);
    }

    public void setButtons(List<String> buttonTags) {
        // A null or empty list leaves buttons and the layout unchanged.
        if (buttonTags != null && buttonTags.size() != 0) {
            buttons = new ArrayList<>();
            for (int i = 0; i < buttonTags.size(); i++) {
                // Each tag is passed as both constructor arguments.
                buttons.add(new CoreButtonModel_Detail(buttonTags.get(i), buttonTags.get(i)));
            }
            for (IBtnItem button : buttons) {
                button.setShowCurrentBtn(true);
            }
            // Buttons go into buttonLayout, not the root layout, and each click is routed through
            // onButtonClick.
            BtnLayoutHelper.addButtonsToLayout(mContext, buttons, mBinding.buttonLayout, this::onButtonClick);
        }
    }


    public void setSearchHint(String hint) {
        // An empty hint keeps the hint already set on the edit view.
        if (!TextUtils.isEmpty(hint)) {
            mBinding.searchView.getEditView().setHint(hint);
        }
    }

    /**
     * Every cell gets the same spacing on all four sides, so two neighbours are 2 × spacing apart
     * while the outer edges get 1 × spacing. With 5 dp, that gives 10 dp between cells and 5 dp at
     * the grid's edges.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            parent.getChildAdapterPosition(view); // item position

            outRect.top = spacing;
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing; // item bottom

        }
    }
}
