/*
 * Base view model for a searchable, filterable paged list; subclasses supply the filter parameters
 * and loadData(pageNo). onBindView builds the filter menu and loads the first page. Search, filter
 * confirm (onNext), refresh and pull-to-refresh on page 1 all restart at page 1 through
 * requestPage, which updates the base class and then calls loadData. When the filter parameters
 * implement FilterCallback, they get hooks at setup, when the filter opens and on each result;
 * exceptions from these hooks are printed, not thrown.
 */
package com.ixroro.business.common.blist;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.base.mvvm.BaseViewModel;
import com.ixroro.business.base.mvvm.DataModel;
import com.ixroro.business.core.databinding.CoreBaseListFragmentBinding;
import com.ixroro.business.views.filter.SimpleMenuFilter;
import com.ixroro.business.views.filter.model.MenuBean;

import filter.FilterCallback;

import java.util.List;

public abstract class CoreBaseFragmentListVM<MM> extends BaseViewModel<CoreBaseListFragmentBinding> implements SimpleMenuFilter.OnFilterMenuConfirm<MM>, SimpleMenuFilter.OnMenuSelectListener, SimpleMenuFilter.OnMenuItemClick {


    public DataModel<CoreBaseFragmentListModel> listData = new DataModel<>();
    /**
     * Starts empty; search() stores the query here before reloading, so loadData can read it.
     */
    public String keyword = "";
    public MM filterParam;
    /**
     * True during the first loadData and during reloads started by search, onNext or onRefresh(1);
     * requestPage clears it after loadData returns. refresh() does not set it.
     */
    public boolean needLoad = true;
    public SimpleMenuFilter<MM> menuFilter;
    public SparseArray<Object> tags;

    public SparseArray<Object> getTags() {
        if (tags == null) {
            tags = new SparseArray<>();
        }
        return tags;
    }

    public abstract MM createFilterParam();

    /**
     * A null createFilterParam result leaves menuFilter null, and the fragment then attaches no
     * filter drawer.
     */
    public void initFilter() {
        filterParam = createFilterParam();
        if (filterParam != null) {
            menuFilter = SimpleMenuFilter.newInstance(filterParam);
            menuFilter.setOnMenuSelect(this);
            menuFilter.setOnMenuItemClick(this);
            menuFilter.setOnMenuConfirm(this);

            // The catch keeps a failing hook from stopping setup.
            try {
                if (filterParam instanceof FilterCallback) {
                    ((FilterCallback) filterParam).initFilterOperates();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void search(String query) {
        this.keyword = query;
        if (!needLoad) {
            needLoad = true;
        }
        requestPage(1);
    }

    public void refresh() {
        requestPage(1);
    }

    @Override
    public void onBindView(CoreBaseListFragmentBinding binding) {
        binding.setVm(this);
        initFilter();
        // The first load uses the page inherited from the base class.
        requestPage(page);
    }

    /**
     * Page 1 (pull-to-refresh) is requested again from here. Later pages go no further than the
     * base handling.
     */
    @Override
    public void onRefresh(int pageNoOnFailure) {
        // Only page 1 is requested again here; for any other page the switch does nothing beyond
        // the base handling.
        super.onRefresh(pageNoOnFailure);
        switch (pageNoOnFailure) {
            case 1:
                needLoad = true;
                requestPage(1);
                break;
        }
    }

    @Override
    public void requestPage(int pageNo) {
        // The base class records the page before loadData runs.
        super.requestPage(pageNo);
        loadData(pageNo);
        if (needLoad) {
            needLoad = false;
        }
    }

    public void onFilterOpen() {
        if (filterParam != null) {
            try {
                if (filterParam instanceof FilterCallback) {
                    ((FilterCallback) filterParam).onFilterClickOpen();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void loadData(int pageNo);


    public SimpleMenuFilter getMenuFilter() {
        return menuFilter;
    }


    @Override
    public void onNext(MM params) {
        // The confirmed parameters replace the current ones before page 1 is reloaded with them.
        this.filterParam = params;
        needLoad = true;
        requestPage(1);
    }

    @Override
    public void onResult(int pageNo, @NonNull List list, @NonNull Object listData, int itemCount) {
        // Passes the raw response object and its page number to the FilterCallback, so filter
        // options can follow the data.
        if (filterParam != null) {
            try {
                if (filterParam instanceof FilterCallback) {
                    ((FilterCallback) filterParam).getList(listData, pageNo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(ViewDataBinding itemView, MenuBean obj, int layoutPosition) {

    }
}
