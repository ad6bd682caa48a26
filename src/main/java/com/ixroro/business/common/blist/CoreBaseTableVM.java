/*
 * View model for a table-style fragment that builds a menu filter from a model of type MM and
 * loads pages through requestPage. onBindView attaches itself to the layout, builds the filter
 * from createModel, then requests the current page. When the filter is confirmed, onNext swaps in
 * the chosen model and restarts from page 1. pendingRefresh is raised before some page-1 reloads
 * and lowered right after loadData runs, so loadData can tell a refresh from a load-more. A model
 * that implements FilterCallback is called when the filter is set up, when it is opened and when
 * each result arrives.
 */
package com.ixroro.business.common.blist;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.base.mvvm.BaseViewModel;
import com.ixroro.business.base.mvvm.DataModel;
import com.ixroro.business.core.databinding.CoreBaseTableFragmentBinding;
import com.ixroro.business.views.filter.SimpleMenuFilter;
import com.ixroro.business.views.filter.model.MenuBean;

import java.util.List;

import filter.FilterCallback;

public abstract class CoreBaseTableVM<MM> extends BaseViewModel<CoreBaseTableFragmentBinding>
        implements SimpleMenuFilter.OnFilterMenuConfirm<MM>, SimpleMenuFilter.OnMenuSelectListener,
        SimpleMenuFilter.OnMenuItemClick {
    /**
     * Stays null when createModel returns null, so callers of getFilter must handle null.
     */
    public SimpleMenuFilter<MM> filter;
    public MM model;
    public DataModel<CoreBaseFragmentListModel> listModel = new DataModel<>();
    public String keyword = "";
    /**
     * Created on first use by getSparseData; read it through that getter, because the field is
     * null until then.
     */
    public SparseArray<Object> sparseData;
    /**
     * 刷新列表需要走刷新网络逻辑而不是loadMore
     * 初始为true
     */
    public boolean pendingRefresh = true;

    public SparseArray<Object> getSparseData() {
        if (sparseData == null) {
            sparseData = new SparseArray<>();
        }
        return sparseData;
    }

    /**
     * A new keyword always restarts from page 1, so rows found for the old keyword are not
     * appended to.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        requestPage(1);
    }

    public abstract MM createModel();

    /**
     * A null model skips the whole filter setup, which leaves filter null and makes openFilter do
     * nothing.
     */
    public void initMenuFilter() {
        model = createModel();
        if (model == null) {
            return;
        }
        filter = SimpleMenuFilter.newInstance(model);
        filter.setOnMenuSelect(this);
        filter.setOnMenuItemClick(this);
        filter.setOnMenuConfirm(this);
        // Exceptions thrown by the model's hook are printed and swallowed, so a failing hook does
        // not stop onBindView from requesting the first page.
        try {
            if (model instanceof FilterCallback) {
                ((FilterCallback) model).initFilterOperates();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openFilter() {
        if (model != null)
            try {
                if (model instanceof FilterCallback) {
                    ((FilterCallback) model).onFilterClickOpen();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public void onClick(ViewDataBinding dataBinding, MenuBean bean, int position) {
    }

    @Override
    public void onBindView(CoreBaseTableFragmentBinding dataBinding) {
        // The filter is built before the first request, so loadData can already read model on its
        // first call.
        dataBinding.setVm(this);
        initMenuFilter();
        requestPage(page);
    }

    public SimpleMenuFilter getFilter() {
        return filter;
    }

    /**
     * Unlike onRefresh and onNext, this does not raise pendingRefresh first.
     */
    public void refresh() {
        requestPage(1);
    }

    /**
     * Only page 1 triggers a reload here. pendingRefresh is raised first so the loadData call
     * inside requestPage sees a refresh.
     */
    @Override
    public void onRefresh(int page) {
        super.onRefresh(page);
        if (page == 1) {
            pendingRefresh = true;
            requestPage(1);
        }
    }

    /**
     * loadData sees pendingRefresh as it was before this call; it is lowered afterwards. Example:
     * at bind time loadData runs with true, and the next load-more request sees false.
     */
    @Override
    public void requestPage(int page) {
        super.requestPage(page);
        loadData(page);
        if (pendingRefresh)
            pendingRefresh = false;
    }

    abstract public void loadData(int page);

    /**
     * The filter calls this on confirm with the selected model, which replaces the current one and
     * forces a refresh from page 1.
     */
    @Override
    public void onNext(MM model) {
        this.model = model;
        pendingRefresh = true;
        requestPage(1);
    }

    /**
     * Only the raw result object and the page number are passed on to a FilterCallback model.
     */
    @Override
    public void onResult(int page, @NonNull List list, @NonNull Object object, int totalSize) {
        if (model != null)
            try {
                if (model instanceof FilterCallback) {
                    ((FilterCallback) model).getList(object, page);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }


}
