/*
 * Base fragment for a searchable list screen. init() gets the view model and adapter from
 * subclasses, registers on the default EventBus, wires the search view and sets up a vertical
 * RecyclerView with a divider. When the view model has a filter menu, init() also attaches it as
 * an end-side drawer. A search goes to the view model's search(), the filter icon opens the drawer
 * and calls onFilterOpen, and reload() refreshes. setButtons builds a button row from tags, and a
 * click passes the tag to the onButtonAction hook; onDestroy undoes the EventBus registration.
 */
package com.ixroro.business.common.blist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixroro.business.base.adapter.BaseAdapter;
import com.ixroro.business.base.mvvm.DataBindingFragment;
import com.ixroro.business.common.blist.btn.BtnLayoutHelper;
import com.ixroro.business.common.blist.btn.CoreButtonModel_Detail;
import com.ixroro.business.common.blist.btn.IBtnItem;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreBaseListFragmentBinding;
import com.ixroro.business.model.EventModel;
import com.ixroro.business.views.filter.SimpleMenuFilter;
import com.ixroro.business.widget.HxListSearchView;

import app.core.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class CoreBaseListFragment<VM extends CoreBaseFragmentListVM, ADAPT extends BaseAdapter> extends DataBindingFragment<CoreBaseListFragmentBinding> implements HxListSearchView.OnSearchClickListener, HxListSearchView.OnScreenClickListener {
    public VM viewModel;
    public ADAPT adapter;
    /**
     * Taken from the view model in init(); when it is null, no drawer is attached.
     */
    public SimpleMenuFilter menuFilter;
    public List<IBtnItem> buttons;

    @Override
    public int getLayoutId() {
        return R.layout.core_base_list_fragment;
    }

    /**
     * Needs adapter already created, as init() does before calling this.
     */
    public final void initRecyclerView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //获取分隔符
        Drawable drawable = getResources().getDrawable(R.drawable.core_base_list_recycler_v_divider);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(drawable);
        mBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        mBinding.recyclerView.setAdapter(adapter);
    }

    public abstract VM createViewModel();

    public abstract ADAPT createAdapter();

    public abstract void initViews();

    /**
     * Returns early when there is no view model; it reads the menu from the view model again
     * rather than from the field.
     */
    public final void initMenuFilter() {
        if (viewModel == null) {
            return;
        }
        mBinding.slideMenu.attachFragmentToHost(this, viewModel.getMenuFilter(), Gravity.END);
    }

    public final void bindSearchView() {
        mBinding.searchView.setSearchClickListener(this);
        mBinding.searchView.setScreenClickListener(this);
    }

    @Override
    public void init() {
        // The view model and adapter are created before the views that use them, and initViews
        // runs last, so subclasses see every field set.
        viewModel = createViewModel();
        if (viewModel != null) {
            menuFilter = viewModel.getMenuFilter();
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
        // Opens the end-side drawer, then lets the view model's FilterCallback react to the
        // opening.
        mBinding.slideMenu.openDrawerDelayedByGravity(Gravity.END);
        if (viewModel != null) {
            viewModel.onFilterOpen();
        }
    }


    @Override
    public void onSearchClick(String q) {
        if (viewModel != null) {
            viewModel.search(q);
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
            // Buttons go into rootLayout, and each click is routed through onButtonClick to
            // handleButtonItem.
            BtnLayoutHelper.addButtonsToLayout(mContext, buttons, mBinding.rootLayout, this::onButtonClick);
        }
    }


    public void setSearchHint(String hint) {
        // An empty hint keeps the hint already set on the edit view.
        if (!TextUtils.isEmpty(hint)) {
            mBinding.searchView.getEditView().setHint(hint);
        }
    }
}
