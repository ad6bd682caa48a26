/*
 * View model for a paged, searchable list of selectable items with an optional menu filter.
 * onBindView attaches itself to the layout binding, builds the filter and requests the current
 * page. Keyword search, pull-to-refresh, reload and filter confirmation all go through
 * requestPage, which records the page and calls the subclass's loadData. Subclasses supply
 * createFilterModel and loadData and put results into listModel, after which applyCheckedItems
 * marks rows whose key matches a previously checked item. When the filter model implements
 * FilterCallback, it is told about setup, opening and results, and any exception it throws is
 * printed and swallowed.
 */
package com.ixroro.business.common.selectlist;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.base.mvvm.BaseViewModel;
import com.ixroro.business.base.mvvm.DataModel;
import com.ixroro.business.core.databinding.CoreSelectBaseListFragmentBinding;
import com.ixroro.business.views.filter.SimpleMenuFilter;
import com.ixroro.business.views.filter.model.MenuBean;

import java.util.ArrayList;
import java.util.List;

import filter.FilterCallback;
import select.SelectBaseSet;

public abstract class SelectBaseListFragmentVM<MM> extends BaseViewModel<CoreSelectBaseListFragmentBinding>
        implements SimpleMenuFilter.OnFilterMenuConfirm<MM>, SimpleMenuFilter.OnMenuSelectListener,
        SimpleMenuFilter.OnMenuItemClick {
    public SimpleMenuFilter<MM> menuFilter;
    public DataModel<SelectListBaseFragmentModel> listModel = new DataModel<>();
    /**
     * Latest search text, stored by searchKeyword before page 1 is requested so that loadData can
     * read it.
     */
    public String keyword = "";
    public MM filterTarget;
    /**
     * Starts true and is cleared by applyCheckedItems.
     */
    public boolean firstLoad = true;
    public boolean needRefresh = true;
    /**
     * Items chosen earlier, matched against loaded rows by getKey in applyCheckedItems; when null,
     * no rows are marked.
     */
    public ArrayList<SelectBaseSet> checkedItems;
    public SparseArray<Object> sparseArray;

    public void setCheckedItems(ArrayList<SelectBaseSet> items) {
        this.checkedItems = items;
    }

    @Override
    public void selectPage(int tab, boolean isClick) {
        setPage(tab);
        loadData(tab);
        this.needRefresh = isClick;
        super.selectPage(tab, isClick);
    }

    public abstract void loadData(int pageNum);

    public abstract MM createFilterModel();

    /**
     * Does nothing when createFilterModel returns null, which leaves menuFilter null; otherwise it
     * registers this object for the select, item-click and confirm callbacks before letting the
     * model set up its operations.
     */
    public void initMenuFilter() {
        filterTarget = createFilterModel();
        if (filterTarget != null) {
            menuFilter = SimpleMenuFilter.newInstance(filterTarget);
            menuFilter.setOnMenuSelect(this);
            menuFilter.setOnMenuItemClick(this);
            menuFilter.setOnMenuConfirm(this);
            try {
                if (filterTarget instanceof FilterCallback) {
                    FilterCallback callback = (FilterCallback) filterTarget;
                    callback.initFilterOperates();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares every loaded row with every checked item and sets a row checked when the keys are
     * equal; nothing is ever unchecked here. For example, with rows keyed A, B and C and
     * checkedItems keyed B, only B gets setCheck(true).
     */
    public void applyCheckedItems() {
        if (checkedItems != null) {
            SelectListBaseFragmentModel model = listModel.data;
            if (model != null) {
                List<Object> dataList = model.getList();
                if (dataList != null) {
                    for (Object itemTmp : dataList) {
                        if (itemTmp instanceof SelectBaseSet) {
                            for (SelectBaseSet item : checkedItems) {
                                if (item.getKey().equals(((SelectBaseSet) itemTmp).getKey())) {
                                    ((SelectBaseSet) itemTmp).setCheck(true);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Passes the same data back through listModel.set after marking; this step runs even when
        // checkedItems or the data is null.
        listModel.set(listModel.data);
        firstLoad = false;
    }

    /**
     * Created on the first call, and the same instance is returned on later calls.
     */
    public SparseArray<Object> getSparseArray() {
        if (sparseArray == null) {
            sparseArray = new SparseArray<>();
        }
        return sparseArray;
    }

    @Override
    public void onBindView(CoreSelectBaseListFragmentBinding binding) {
        binding.setVm(this);
        initMenuFilter();
        requestPage(page);
    }

    @Override
    public void onClick(ViewDataBinding binding, MenuBean item, int position) {
    }

    /**
     * Only position 1 raises needRefresh and reloads page 1; other positions reach only the
     * superclass handler.
     */
    @Override
    public void onRefresh(int position) {
        super.onRefresh(position);
        if (position == 1) {
            needRefresh = true;
            requestPage(1);
        }
    }

    public void reload() {
        requestPage(1);
    }

    public void openFilter() {
        if (filterTarget != null) {
            try {
                if (filterTarget instanceof FilterCallback) {
                    FilterCallback callback = (FilterCallback) filterTarget;
                    callback.onFilterClickOpen();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNext(MM filterModel) {
        filterTarget = filterModel;
        requestPage(1);
    }

    @Override
    public void onResult(int count, @NonNull List list, @NonNull Object object, int page) {
        if (filterTarget != null) {
            try {
                if (filterTarget instanceof FilterCallback) {
                    FilterCallback callback = (FilterCallback) filterTarget;
                    callback.getList(object, count);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public SimpleMenuFilter getMenuFilter() {
        return menuFilter;
    }

    public void searchKeyword(String keyword) {
        this.keyword = keyword;
        requestPage(1);
    }

    @Override
    public void requestPage(int pageNum) {
        setPage(pageNum);
        loadData(pageNum);
        if (needRefresh) {
            needRefresh = false;
        }
    }

}
