/*
 * Builds a side filter panel from a model object whose fields carry the FilterMenu annotation and
 * each hold a MenuItem, one row per field, sorted by the annotation's pos. Tapping a row slides in
 * a second list of options for that menu, optionally with a search box and a letter side bar.
 * Picking an option goes back through the row's IMenuLayout to MenuFunctionListener, which stores
 * the value and clears rows that depend on it. Option lists arrive through putFilterList, called
 * directly or through a sticky EventBus event, and are built off the main thread. Confirm writes
 * each chosen result into the model's MenuItems and passes the model to the confirm callback;
 * setSimpleFilter has to run before init, which does nothing without a model.
 */
package com.ixroro.business.views.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixroro.business.base.adapter.BaseAdapter;
import com.ixroro.business.base.adapter.BaseViewHolder;
import com.ixroro.business.base.mvvm.DataBindingFragment;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreSimpleFilterFragmentBinding;
import com.ixroro.business.core.databinding.CoreSimpleFilterItemBinding;
import com.ixroro.business.model.EventModel;
import com.ixroro.business.views.SideBar;
import com.ixroro.business.views.SlideMenuLayout;
import com.ixroro.business.views.filter.annotation.FilterMenu;
import com.ixroro.business.views.filter.base.IMenuFunction;
import com.ixroro.business.views.filter.base.IMenuLayout;
import com.ixroro.business.views.filter.menuview.FilterMenuItemFactory;
import com.ixroro.business.views.filter.model.MenuBean;
import com.ixroro.business.views.filter.model.MenuItem;
import com.ixroro.business.widget.HxListSearchView;

import app.core.Logger;
import app.request.ResponseConsumer;
import app.util3.PinyinSorter;
import app.util3.ToastUtils;

import json.GsonHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * API:
 * {@link #SimpleMenuFilter()}
 * {@link #setSimpleFilter(Object, Class)} 设置菜单项数据
 * {@link #getView()}
 * {@link #getLayoutMap()}
 * {@link #getItemView(int)}
 * {@link #putFilterList(int, List)}
 * {@link #setOnMenuConfirm(OnFilterMenuConfirm)}
 * {@link #onDestroy()}
 * <p>
 * FilterMenu {@code key}：选项显示内容
 * FilterMenu {@code resultKey}：选项结果key，不提供则用key代替
 * FilterMenu {@code sortBy}：0为原顺序，1为首字母排序
 */

public class SimpleMenuFilter<T> extends DataBindingFragment<CoreSimpleFilterFragmentBinding> {

    /**
     * Stored by setSimpleFilter; nothing else in this class reads it.
     */
    private Class cls;
    public static final String EVENT_KEY_LIST_ITEM_CLICK = "onListDataItemClick";
    public static final String EVENT_KEY_PUT_LIST_ARRAY = "put_list_array";
    /**
     * Menu beans in ascending pos order; list index i is the row at adapter position i.
     */
    private List<MenuBean> mMenuList;
    /**
     * Display strings of each menu's option list, keyed by menu pos and filled by putFilterList.
     */
    private Map<Integer, List<String>> listDataMap = new HashMap<>();
    /**
     * Bound row layouts keyed by pos, filled as rows are bound; confirm and reset read it by list
     * index, so both agree when the pos values run 0, 1, 2 and so on.
     */
    private Map<Integer, IMenuLayout> menuLayoutMap = new HashMap<>();
    private SlideMenuLayout drawerMenuLayout;
    private ViewGroup mainView;
    private static int SHOW_LETTER = 1;
    /**
     * Only handles SHOW_LETTER, which shows the letter side bar for the open option list.
     */
    private Handler mHandler = new LetterHandler();
    private T model;
    /**
     * The model's MenuItem objects keyed by pos; getEvent matches incoming MenuItems against these
     * values.
     */
    private Map<Integer, MenuItem> itemMap = new HashMap<>();
    private OnFilterMenuConfirm<T> onFilterMenuConfirm;
    private Map<Integer, List<String>> pageList = new HashMap<>();
    /**
     * Saved scroll state of each menu's option list as "position,top", for example "12,-40";
     * putFilterList stores null so a fresh list opens at the top.
     */
    private Map<Integer, String> scrollTopTag = new HashMap<>();
    private int nowPage = 1;
    /**
     * Page number per menu; when present, a picked index is shifted by whole pages of listCount
     * items.
     */
    private Map<Integer, Integer> pageMap = new HashMap<>();
    private int pages;
    /**
     * Result strings parallel to listDataMap: entry j is the value sent on confirm when display
     * entry j is chosen.
     */
    private Map<Integer, List<String>> resultTypeMap = new HashMap<>();
    private OnMenuSelect onMenuSelect;
    /**
     * Original option objects parallel to listDataMap, handed to OnMenuSelectListener.
     */
    private Map<Integer, List> filterListMap = new HashMap<>();
    private OnMenuSelectListener mOnMenuSelectListener;

    private HxListSearchView mHxListSearchView;

    /**
     * The returned fragment is already registered on EventBus, because setSimpleFilter registers
     * it.
     */
    public static <T> SimpleMenuFilter<T> newInstance(T model) {
        SimpleMenuFilter<T> filter = new SimpleMenuFilter<>();
        filter.setSimpleFilter(model);
        return filter;
    }

    /**
     * Reads every declared field of the model that has FilterMenu, takes its MenuItem's title and
     * label, and uses the annotation's key (or the field name when key is empty) and defaultValue
     * (when label is empty). Any failure during reflection is printed and mMenuList keeps the
     * beans added before it, unsorted.
     */
    private void annotationUtil(Object model) {
        Field[] fields;
        try {
            mMenuList = new ArrayList<>();
            fields = model.getClass().getDeclaredFields();


            for (Field field : fields) {
                FilterMenu filterMenu = field.getAnnotation(FilterMenu.class);
                if (filterMenu != null) {
                    // The same MenuItem instance is kept by pos so later option lists and confirm
                    // results land on the model's own objects.
                    itemMap.put(filterMenu.pos(), (MenuItem) field.get(model));
                    String title = ((MenuItem) field.get(model)).title;
                    String key = TextUtils.isEmpty(filterMenu.key()) ? field.getName() : filterMenu.key();
                    String value = ((MenuItem) field.get(model)).label;
                    if (TextUtils.isEmpty(value)) value = filterMenu.defaultValue();

                    MenuBean bean = new MenuBean(filterMenu, title, field.getName(),
                            key, value,
                            filterMenu.canSearch());

                    mMenuList.add(bean);
                }
            }
            // Orders beans by pos ascending, for example pos 2, 0, 1 becomes 0, 1, 2, so list
            // indices line up with pos.
            Collections.sort(mMenuList, new Comparator<MenuBean>() {
                @Override
                public int compare(MenuBean menuBean, MenuBean t1) {
                    return new BigDecimal(menuBean.filterMenu.pos()).compareTo(new BigDecimal(t1.filterMenu.pos()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkMenuList(mMenuList);
    }

    @Deprecated
    public void setSimpleFilter(T model, Class<T> cls) {
        this.model = model;
        this.cls = cls;
        annotationUtil(model);
        // This is a sticky subscriber, so registering delivers the most recent put_list_array
        // event straight away, to the menus just read from the model.
        EventBus.getDefault().register(this);
    }

    /**
     * Uses the model's runtime class as the Class argument.
     */
    public void setSimpleFilter(T model) {
        setSimpleFilter(model, (Class<T>) model.getClass());
    }

    public T menuModel() {
        return model;
    }

    private void checkMenuList(List<MenuBean> menuList) {

    }

    /**
     * Called by the base fragment once the binding exists; without a model nothing is wired.
     */
    @Override
    public void init() {
        if (model == null) return;
        if (mainView != null) return;
        bindListener();
        // The menu adapter goes first so rows get bound and enter menuLayoutMap; the option
        // adapter only needs to exist before a row is tapped.
        initMenuAdapter();
        initListDataAdapter();
    }

    private void bindListener() {
        mBinding.getRoot().setVisibility(View.VISIBLE);
        // Confirm closes the drawer, then works out each menu's result value in list order and
        // writes it into the MenuItem of the field with the same name.
        mBinding.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerMenuLayout != null) {
                    drawerMenuLayout.closeDrawerByGravity(Gravity.END);
                }
                JsonObject result = new JsonObject();

                int i = 0;
                for (MenuBean menuData : mMenuList) {
                    // The row's chosen index in its option list, or 0 when the row has not been
                    // bound.
                    int resultPos = menuLayoutMap.get(i) == null ? 0 : menuLayoutMap.get(i).getResultPos();
                    List<String> resultType = resultTypeMap.get(i);
                    String value = menuData.value;
                    // A non-empty result from the row layout itself wins over anything derived
                    // here.
                    if (menuLayoutMap.get(i) != null && !TextUtils.isEmpty(menuLayoutMap.get(i).getResultValue())) {
                        value = menuLayoutMap.get(i).getResultValue();
                    } else if (!TextUtils.isEmpty(menuData.value)) {
                        if (!menuData.value.contains(",")) { // 单值得情况
                            // Maps the chosen index to its result string; for example value "B",
                            // result list ["1","2","3"] and resultPos 1 give "2". An index outside
                            // the list keeps the display value.
                            if (resultType != null && resultPos >= 0 && resultType.size() > resultPos)
                                value = resultType.get(resultPos);
                        } else { // 多值得情况
                            // Each comma-separated display value is matched against the option
                            // list and replaced by the result string at the same index. For
                            // example "C,A" with options ["A","B","C"] and results
                            // ["a1","b1","c1"] gives "a1,c1", in option-list order and not in the
                            // order they were picked.
                            String[] values = menuData.value.split(",");
                            List<String> listItems = listDataMap.get(i);
                            List<String> newValues = new ArrayList<>();
                            if (listItems != null) {
                                for (int j = 0; j < listItems.size(); j++) {
                                    for (String tempValue : values) {
                                        if (listItems.get(j).equals(tempValue)) newValues.add(resultType.get(j));
                                    }
                                }
                                // Turns "[a1, c1]" into "a1,c1"; spaces inside values are removed
                                // as well.
                                value = (newValues.toString().replace("[", "")
                                        .replace("]", "")
                                        .replace(" ", ""));
                            }
                        }
                    }
                    MenuItem menuItem = getMenuItem(menuData.fieldName);
                    if (menuItem != null) {
                        menuItem.value = value;
                        Logger.traceLog("menu_ok", "title: " + menuItem.title + "  value: " + menuItem.value);
                    }
                    i++;
                }
                // The listener gets the same model instance, whose MenuItem values were just set.
                if (onFilterMenuConfirm != null) onFilterMenuConfirm.onNext(model);
            }
        });

        // Reset clears every bean's value and every row, first through setData("") and then
        // reset().
        mBinding.resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<MenuBean> newList = new ArrayList<>();
                int index = 0;
                for (MenuBean menuData : mMenuList) {
                    // setValue's return value is what goes into the new list.
                    newList.add(menuData.setValue(""));
                    menuLayoutMap.get(index).setData("");
                    index++;
                }
                mMenuList = new ArrayList<>(newList);
                for (Map.Entry<Integer, IMenuLayout> entry :
                        menuLayoutMap.entrySet()) {
                    entry.getValue().reset();
                }
            }
        });
    }

    /**
     * Reads the field again by name; null on any failure, so confirm skips that menu.
     */
    private MenuItem getMenuItem(String fieldName) {
        try {
            Field field = this.model.getClass().getDeclaredField(fieldName);
            return (MenuItem) field.get(this.model);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private FilterDataAdapter listDataAdapter;

    /**
     * Second list, showing the options of whichever menu was tapped.
     */
    private void initListDataAdapter() {
        mBinding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        listDataAdapter = new FilterDataAdapter(mContext);
        mBinding.secondRecyclerView.setAdapter(listDataAdapter);
        mBinding.secondRecyclerView.setNestedScrollingEnabled(false);
    }


    private void initMenuAdapter() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        FilterMenuAdapter menuAdapter = new FilterMenuAdapter(mContext);
        mBinding.recyclerView.setAdapter(menuAdapter);
        menuAdapter.setData(mMenuList);
    }


    private boolean isListDataShow() {
        return mBinding.secondRecyclerView != null && mBinding.secondRecyclerView.isShown();
    }


    /**
     * Fills the option list for the menu at position; it needs clickMenuItem to be set first,
     * which onMenuClickListener does before calling it.
     */
    private void setListData(final int position) {
        List<String> listItems = listDataMap.get(position);
        if (listItems == null) listItems = new ArrayList<>();

        if (clickMenuItem != null && clickMenuItem.canSearch) {
            final List<String> finalListItems = listItems;
            mHxListSearchView = mBinding.searchView;
            // The search filters the full list of this menu by substring and shows the matches; an
            // empty query shows the full list again.
            mHxListSearchView.setSearchClickListener(s -> {
                if (TextUtils.isEmpty(s)) {
                    listDataAdapter.setData(finalListItems);
                } else {
                    List<String> newData = new ArrayList<>();
                    for (String baseStation : finalListItems) {
                        if (!TextUtils.isEmpty(baseStation))
                            if (!TextUtils.isEmpty(s))
                                if (baseStation.contains(s)) newData.add(baseStation);
                    }
                    listDataAdapter.setData(newData);
                }
            });
        }

        listDataAdapter.setData(listItems);
        // Restores the scroll saved when this menu's list was last closed; for example "12,-40"
        // scrolls to item 12 with its top 40 px above the edge.
        String oldOffset = scrollTopTag.get(position);
        if (!TextUtils.isEmpty(oldOffset)) {
            String one = oldOffset.split(",")[0];
            String two = oldOffset.split(",")[1];
            scrollToTop(Integer.parseInt(one), Integer.parseInt(two));
        } else {
            scrollToTop(0, 0);
        }
    }


    /**
     * Posted with a delay rather than run at once, so the scroll happens after the adapter has
     * received the new data.
     */
    private void scrollToTop(int position, int offset) {
        mBinding.secondRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.secondRecyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position, offset);
            }
        }, 20);
    }

    /**
     * Callbacks from each row layout: a tap on a row, and a value picked for a row.
     */
    public class MenuFunctionListener implements IMenuFunction {
        @Override
        public void onMenuClickListener(View v, final int position, int selectPosition) {
            // require() is the index of another menu in mMenuList that must have a value first; -1
            // means none. For example if menu 2 requires menu 1 and menu 1 is empty, a toast names
            // menu 1's title and nothing opens.
            if (mMenuList.get(position).filterMenu.require() != -1
                    && TextUtils.isEmpty(mMenuList.get(mMenuList.get(position).filterMenu.require()).value)) {
                ToastUtils.showToast("请先选择" + mMenuList.get(mMenuList.get(position).filterMenu.require()).title);
                return;
            }
            // Records the tapped menu before the show and fill steps, which both read
            // clickMenuItem.
            onMenuItemClick(null, mMenuList.get(position), position);
            showListDataRecyclerView();
            setListData(position);
        }

        @Override
        public void onMenuDataChange(final String value, final int position, int menuPosition) {
            // the comparison result is not used
            menuLayoutMap.get(position).menuBean.value.equals(value);
            // Stores the value first so both listeners below see the updated bean.
            upDataMenuItem(position, value);
            if (onMenuSelect != null) {
                // The legacy listener gets the display string and the chosen index.
                int resultPos = menuLayoutMap.get(position) == null ? 0 : menuLayoutMap.get(position).getResultPos();
                onMenuSelect.onResult(position, value, resultPos);
            }
            if (mOnMenuSelectListener != null) {
                int resultPos = menuLayoutMap.get(position) == null ? 0 : menuLayoutMap.get(position).getResultPos();
                // The newer listener gets the original object at the chosen index from the list
                // built by putFilterList.
                List list = filterListMap.get(position);
                if (list != null && list.get(resultPos) != null) {
                    mOnMenuSelectListener.onResult(position, list, list.get(resultPos), resultPos);
                }
            }
            // Dependent rows are cleared after a short delay rather than in this callback.
            mBinding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetRequireItem(position, value);
                }
            }, 50);
        }
    }

    /**
     * Clears every row whose require() points at position and which has a value, then repeats for
     * each cleared row, so a chain is emptied. For example if menu 1 requires 0 and menu 2
     * requires 1, changing menu 0 clears 1 and then 2.
     */
    private void resetRequireItem(int position, String value) {
        for (Map.Entry<Integer, IMenuLayout> entry :
                menuLayoutMap.entrySet()) {
            if (entry.getValue().menuBean.filterMenu.require() == position
                    && !TextUtils.isEmpty(entry.getValue().menuBean.value)) {
                upDataMenuItem(entry.getKey(), "");
                entry.getValue().reset();
                resetRequireItem(entry.getKey(), entry.getValue().menuBean.value);
            }
        }
    }

    /**
     * Replaces the bean at position with its updated form at the same index, keeping the list
     * order, and pushes the value to the row layout.
     */
    public void upDataMenuItem(int position, String value) {
        MenuBean menu = mMenuList.get(position);
        mMenuList.remove(menu);
        mMenuList.add(position, menu.setValue(value));
        menuLayoutMap.get(position).setData(value);
    }

    /**
     * Main-thread, sticky subscriber: only the put_list_array event is handled, and its obj must
     * be one of the model's MenuItems.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(EventModel event) {
        if (event.what.equals(EVENT_KEY_PUT_LIST_ARRAY)) {
            MenuItem menuItem = (MenuItem) event.obj;
            for (Map.Entry<Integer, MenuItem> entry : itemMap.entrySet()) {
                // Only the first MenuItem that matches by equals gets the list; a MenuItem that is
                // not in the model is ignored.
                if (entry.getValue().equals(menuItem)) {
                    putFilterList(entry.getKey(), menuItem.getMenuListData());
                    return;
                }
            }
        }
    }


    /**
     * Hides the option list, which also saves its scroll, then sends the picked value and its
     * absolute index to the row of the open menu.
     */
    private void onListDataItemClick(CoreSimpleFilterItemBinding itemBinding, String data, int position) {
        Logger.debug("onMenuItemClick", "" + position);
        closeListDataRecyclerView();
        // A searched list shows only the matches; the pick's index is its place in the menu's list.
        List<String> all = listDataMap.get(clickMenuPosition);
        if (all != null && listDataAdapter.getDatas() != all) position = all.indexOf(data);
        int newPosition;
        if (pageMap.get(clickMenuPosition) != null) {
            // Adds whole pages before this one; for example page 3 with listCount 20 and a pick at
            // 4 gives (3 - 1) * 20 + 4 = 44.
            newPosition = (pageMap.get(clickMenuPosition) - 1) * clickMenuItem.filterMenu.listCount() + position;
        } else {
            newPosition = position;
        }
        menuLayoutMap.get(clickMenuPosition).onMenuDataChange(data, newPosition);
    }

    /**
     * Menu whose option list is open, or was last open; set only by onMenuItemClick.
     */
    private MenuBean clickMenuItem;
    private int clickMenuPosition;

    /**
     * Records which menu is open and forwards the tap to the optional external listener.
     */
    private void onMenuItemClick(ViewDataBinding binding, MenuBean item, int position) {
        clickMenuItem = item;
        clickMenuPosition = position;
        Logger.debug("onMenuItemClick", "" + position);
        if (onMenuItemClick != null) onMenuItemClick.onClick(binding, item, position);
    }

    /**
     * Hides the list and its search box, side bar and bottom bar, cancels a pending side bar, and
     * saves the scroll position of the open menu.
     */
    private void closeListDataRecyclerView() {
        if (!mBinding.secondRecyclerView.isShown()) return;
        mBinding.secondRecyclerView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.core_slide_out_to_right));
        mBinding.secondRecyclerView.setVisibility(View.GONE);
        mBinding.searchView.setVisibility(View.GONE);
        mBinding.sideBar.setVisibility(View.GONE);
        mBinding.bottom.setVisibility(View.GONE);
        mHandler.removeMessages(SHOW_LETTER);
        scrollTopTag.put(clickMenuPosition, getScollYDistance());
        // The drawer lock set when the list opened is released after a delay.
        if (this.drawerMenuLayout != null)
            this.drawerMenuLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawerMenuLayout.setDrawerLockMode(SlideMenuLayout.LOCK_MODE_UNDEFINED);
                }
            }, 300);
    }

    /**
     * Shows the option list for clickMenuItem, with the search box only for canSearch menus.
     */
    private void showListDataRecyclerView() {
        if (mBinding.secondRecyclerView.isShown()) return;
        mBinding.bottom.setVisibility(View.VISIBLE);
        if (clickMenuItem.filterMenu.canSearch()) {
            mBinding.searchView.setVisibility(View.VISIBLE);
        } else {
            mBinding.searchView.setVisibility(View.GONE);
        }
        mBinding.secondRecyclerView.setVisibility(View.VISIBLE);
        mBinding.secondRecyclerView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.core_slide_in_from_right));
        // Keeps the drawer open while the second list is shown.
        if (drawerMenuLayout != null)
            drawerMenuLayout.setDrawerLockMode(SlideMenuLayout.LOCK_MODE_LOCKED_OPEN);
        // Only alphabetically sorted menus get the letter side bar, shown after a delay.
        if (clickMenuItem.filterMenu.sortBy() == 1) {
            mHandler.sendEmptyMessageDelayed(SHOW_LETTER, 300);
        }
    }


    /**
     * Walks up the parent chain from view until a SlideMenuLayout parent is found, then sets the
     * drawer's touch handling.
     */
    private void findDrawerMenuLayout(View view) {
        if (view != null) if (view.getParent() instanceof SlideMenuLayout) {
            drawerMenuLayout = (SlideMenuLayout) view.getParent();
        } else if (view.getParent() instanceof View) {
            findDrawerMenuLayout((View) view.getParent());
        }
        touchListener();
    }

    /**
     * While the option list is showing, a touch on the drawer closes it and consumes the event;
     * otherwise the touch passes on.
     */
    private void touchListener() {
        if (drawerMenuLayout != null)
            drawerMenuLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (isListDataShow()) {
                        closeListDataRecyclerView();
                        return true;
                    }
                    return false;
                }
            });
    }

    /**
     * Returns "position,top" of the first visible option, for example "12,-40"; when no item is
     * visible the position is RecyclerView's NO_POSITION, giving "-1,0".
     */
    public String getScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.secondRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int top = 0;
        if (firstVisiableChildView != null) top = firstVisiableChildView.getTop();
        return position + "," + top;
    }

    @Override
    public int getLayoutId() {
        return R.layout.core_simple_filter_fragment;
    }

    /**
     * Creates the menu's customMenu class through its Context constructor, non-public ones
     * included; a failed construction or a class that is not an IMenuLayout ends in
     * IllegalArgumentException.
     */
    private IMenuLayout getCustomMenu(MenuBean menuBean) {
        Class<?> clazz = menuBean.filterMenu.customMenu();
        Object customMenu = null;
        try {
            Constructor constructor = clazz.getDeclaredConstructor(Context.class);
            constructor.setAccessible(true);
            customMenu = constructor.newInstance(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (customMenu instanceof IMenuLayout) {
            return (IMenuLayout) customMenu;
        }
        throw new IllegalArgumentException("should defined customMenu extends IMenuLayout ");
    }

    /**
     * Connects a bound row to its bean, option lists and listener, and stores it under the bean's
     * pos; a row bound before its list arrives gets null lists until putFilterList initialises it
     * again.
     */
    private void putInMenuLayMap(MenuBean menuBean, IMenuLayout iMenuLayout) {
        int index = menuBean.filterMenu.pos();
        iMenuLayout.initMenu(mMenuList.get(index),
                listDataMap.get(index), resultTypeMap.get(index));
        iMenuLayout.setData(mMenuList.get(index).value);
        iMenuLayout.setOnMenuFunctionListener(new MenuFunctionListener());
        menuLayoutMap.put(index, iMenuLayout);
        int topMargin = 0;
        if (iMenuLayout.getChildCount() > 0) {
            ViewGroup.LayoutParams params = iMenuLayout.getChildAt(0).getLayoutParams();
            if (params instanceof RelativeLayout.LayoutParams)
                topMargin = ((RelativeLayout.LayoutParams) params).topMargin;
        }
        // A non-zero top margin on the row's first child shows the divider line of the row above,
        // if that row is already bound.
        if (topMargin != 0 && menuLayoutMap.get(index - 1) != null && menuLayoutMap.get(index - 1).getLine() != null)
            menuLayoutMap.get(index - 1).getLine().setVisibility(View.VISIBLE);
    }

    /**
     * Builds the display, result and original-object lists for the menu at position from a list of
     * Strings or of beans, then stores them and re-initialises that row if it is bound. A null
     * list counts as empty, and the input is copied, so later changes to the caller's list are not
     * picked up.
     */
    @SuppressLint("CheckResult")
    public void putFilterList(final int position, final List originItems) {
        scrollTopTag.put(position, null);
        final List items = originItems == null ? new ArrayList() : new ArrayList(originItems);
        final List<Entity> sortList = new ArrayList<>();
        final List<String> result = new ArrayList<>();
        final List<String> resultType = new ArrayList<>();
        final List newResult = new ArrayList();
        final int sortBy = mMenuList.get(position).filterMenu.sortBy(); // 0.原顺序；1.首字母
        final String key = mMenuList.get(position).key;
        final String sKey = mMenuList.get(position).filterMenu.resultKey();
        // The lists are built on a computation thread; the maps are filled and the bound layout
        // is re-initialised on the main thread once they are ready.
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            if (!items.isEmpty()) {
                // Only the first element is checked: a String list is used as display, result and
                // object list alike, sorted when sortBy is 1.
                if (items.get(0) instanceof String) {
                    result.addAll(sort(sortBy, items));
                    newResult.addAll(result);
                    resultType.addAll(result);
                } else {
                    try {
                        for (Object bean : items) {
                            // Each bean is turned into JSON with Gson so its key and resultKey
                            // properties can be read by name; with no resultKey the display value
                            // is used as the result too.
                            JsonElement jsonParser = new JsonParser().parse(GsonHolder.getInstance().gson.toJson(bean));
                            JsonObject jo = jsonParser.getAsJsonObject();
                            String value = jo.get(key).getAsString();
                            String sValue;
                            if (!TextUtils.isEmpty(sKey)) sValue = jo.get(sKey).getAsString();
                            else sValue = value;
                            if (sortBy == 0) {
                                result.add(value);
                                resultType.add(sValue);
                            } else if (sortBy == 1)
                                sortList.add(new Entity(bean, PinyinSorter.getInitial(value), value, sValue));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (sortBy == 0) {
                        // Keeps the original objects aligned with the rows that were read, so
                        // index j means the same option in all three lists.
                        newResult.addAll(items.subList(0, result.size()));
                    } else if (sortBy == 1) { // 针对字母的筛选排序
                        Log.e("SimpleMenuFilter1", System.currentTimeMillis() + " " + position);
                        // Compares only the initial letter with a Chinese-locale Collator, so
                        // options with the same initial keep no set order among themselves.
                        Collections.sort(sortList, new Comparator<Entity>() {
                            @Override
                            public int compare(Entity s1, Entity s2) {
                                Comparator<Object> cmp = Collator.getInstance(Locale.CHINA);
                                return cmp.compare(s1.letter, s2.letter);
                            }
                        });
                        for (Entity entity : sortList) {
                            newResult.add(entity.object);
                            result.add(entity.value);
                            resultType.add(entity.resultKey);
                        }
                        Log.e("SimpleMenuFilter2", System.currentTimeMillis() + " " + position);
                    }
                }
            }
            emitter.onNext(true);
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {
                        // Writes the list back into the model's MenuItem in display order; itemMap
                        // must have an entry at this position.
                        itemMap.get(position).setMenuListData(newResult);
                        listDataMap.put(position, result);
                        resultTypeMap.put(position, resultType);
                        filterListMap.put(position, newResult);
                        if (menuLayoutMap.get(position) != null) {
                            menuLayoutMap.get(position).initMenu(mMenuList.get(position),
                                    listDataMap.get(position), resultTypeMap.get(position));
                        }
                    }
                });
    }

    /**
     * Sorts the given list in place and returns it; the caller makes sure it is non-empty, because
     * the first element is read.
     */
    private List sort(int sortBy, List result) {
        if (result.get(0) instanceof String) {
            if (sortBy == 1) { // 针对字母的筛选排序
                Collections.sort(result, new Comparator<String>() {
                    @Override
                    public int compare(String s1, String s2) {
                        Comparator cmp = Collator.getInstance(Locale.CHINA);
                        return cmp.compare(s1, s2);
                    }
                });
            }
        }
        return result;
    }

    /**
     * One bean option during alphabetical sorting: the original object, the initial letter used
     * for sorting, the display value and the result value.
     */
    public static class Entity {
        public Object object;
        public String letter; // 字典list用
        public String value;
        public String resultKey;

        public Entity(Object o, String l, String v, String k) {
            object = o;
            letter = l;
            value = v;
            resultKey = k;
        }
    }

    /**
     * Runs on the main thread, since the Handler is created on it with the fragment.
     */
    public class LetterHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SHOW_LETTER) {
                mBinding.sideBar.setVisibility(View.VISIBLE);
                // The side bar shows each distinct initial of the open menu's display list.
                List<String> letters = listDataMap.get(clickMenuPosition);
                letters = PinyinSorter.distinctByInitial(letters);
                mBinding.sideBar.setLetters(letters.toArray(new String[letters.size()]));
                mBinding.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                    @Override
                    public void onTouchingLetterChanged(String t, StringBuffer s) {
                        Logger.debug("THandler", "" + t);
                        int position = 0;
                        // Scrolls to the first option whose initial matches the touched letter;
                        // with no match the list stays where it is.
                        for (String bean : listDataMap.get(clickMenuPosition)) {
                            if (t.equals(PinyinSorter.getInitial(bean))) {
                                LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.secondRecyclerView.getLayoutManager();

                                layoutManager.scrollToPositionWithOffset(position, 0);
                                break;
                            }
                            position++;
                        }
                    }
                });
            }
        }
    }

    /**
     * One row per MenuBean, with the view type taken from the bean's FilterMenu type.
     */
    public class FilterMenuAdapter extends RecyclerView.Adapter<FilterMenuAdapter.MenuViewHolder> {
        private List<MenuBean> datas;
        private Context context;
        private int posTag = -1;

        public FilterMenuAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<MenuBean> datas) {
            setData(datas, 1);
        }

        /**
         * Mode 1 or less replaces the data; a higher mode appends to the current list.
         */
        public void setData(List<MenuBean> datas, int mode) {
            if (datas == null) datas = new ArrayList<>();
            if (mode <= 1) {
                this.datas = datas;
            } else {
                this.datas.addAll(datas);
            }
            notifyDataSetChanged();
        }

        public MenuBean getItem(int pos) {
            return datas.get(pos);
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        @NonNull
        @Override
        public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            IMenuLayout menuLayout;
            // Type 0 means a custom menu class. Its bean is taken as the one after the last bound
            // position, so a type-0 row is expected to be created just after the row above it is
            // bound; the first row created uses index 0.
            if (viewType != 0) menuLayout = FilterMenuItemFactory.newItemView(context, viewType);
            else menuLayout = getCustomMenu(datas.get(posTag + 1));
            MenuViewHolder holder = new MenuViewHolder(menuLayout);
            menuLayout.setType(viewType);
            return holder;
        }

        public class MenuViewHolder extends RecyclerView.ViewHolder {

            public int position;
            public IMenuLayout layout;

            public MenuViewHolder(IMenuLayout itemView) {
                super(itemView);
                layout = itemView;
            }

            public int getBindPosition() {
                return position;
            }

            public void setBindPosition(int position) {
                this.position = position;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
            // Records this position for onCreateViewHolder, then registers the row under its
            // bean's pos.
            posTag = position;
            holder.setBindPosition(position);
            putInMenuLayMap(getItem(position), holder.layout);
            if (position == 0)
                Logger.debug("onBindViewHolder", holder.layout + " " + holder);
        }

        @Override
        public int getItemViewType(int position) {
            return datas.get(position).filterMenu.type();
        }
    }

    /**
     * Option list rows, each a single text label.
     */
    public class FilterDataAdapter extends BaseAdapter<String, CoreSimpleFilterItemBinding> {

        public FilterDataAdapter(Context context) {
            super(context);
        }

        @Override
        public int inflateLayout(int viewType) {
            return R.layout.core_simple_filter_item;
        }

        @Override
        public void bindData(CoreSimpleFilterItemBinding binding, int position, String data) {
            binding.text.setText("" + data);
        }

        @Override
        public void onViewHolderCreate(BaseViewHolder<CoreSimpleFilterItemBinding> holder) {
            // A click sends the row's item and adapter position to onListDataItemClick.
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onListDataItemClick(holder.getBinding(), getItem(holder), holder.getItemPosition());
                }
            });
        }
    }

    /**
     * Receives the model after confirm has filled in every MenuItem value.
     */
    public interface OnFilterMenuConfirm<T> {
        void onNext(T t);
    }

    public void setOnMenuConfirm(OnFilterMenuConfirm<T> onFilterMenuConfirm) {
        this.onFilterMenuConfirm = onFilterMenuConfirm;
    }

    public interface OnMenuItemClick {
        void onClick(ViewDataBinding binding, MenuBean item, int position);
    }

    private OnMenuItemClick onMenuItemClick;

    public void setOnMenuItemClick(OnMenuItemClick onMenuItemClick) {
        this.onMenuItemClick = onMenuItemClick;
    }

    /**
     * Row layout for a pos, or null if that row has not been bound.
     */
    public IMenuLayout getItemView(int index) {
        return menuLayoutMap.get(index);
    }

    public Map<Integer, IMenuLayout> getLayoutMap() {
        return menuLayoutMap;
    }

    /**
     * Legacy callback: the position of the menu, the picked display string and its index.
     */
    public interface OnMenuSelect {
        void onResult(int position, String result, int menuPosition);
    }

    @Deprecated
    public void setOnMenuSelect(OnMenuSelect onMenuSelect) {
        this.onMenuSelect = onMenuSelect;
    }

    /**
     * Callback with the menu position, the original option list, the picked object and its index.
     */
    public interface OnMenuSelectListener {
        void onResult(int position, @NonNull List list, @NonNull Object result, int itemPosition);
    }

    public void setOnMenuSelect(OnMenuSelectListener menuSelectListener) {
        this.mOnMenuSelectListener = menuSelectListener;
    }

    /**
     * Registers again after onStop and finds the drawer from the fragment view, which must be
     * attached by now.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        findDrawerMenuLayout(getView());
        if (onLifecycleCallbacks != null) {
            onLifecycleCallbacks.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters so no list events are handled while stopped; the sticky event is delivered
        // again on the next register.
        EventBus.getDefault().unregister(this);
        if (onLifecycleCallbacks != null) {
            onLifecycleCallbacks.onStop();
        }
    }

    /**
     * Optional hooks run after this fragment's own onResume, onStop and onDestroy; only onResume
     * has to be implemented.
     */
    public abstract static class OnLifecycleCallbacks {
        public abstract void onResume();

        public void onStop() {
        }

        public void onDestroy() {
        }

    }

    public void setOnLifecycleCallbacks(OnLifecycleCallbacks onLifecycleCallbacks) {
        this.onLifecycleCallbacks = onLifecycleCallbacks;
    }

    private OnLifecycleCallbacks onLifecycleCallbacks;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (onLifecycleCallbacks != null) {
            onLifecycleCallbacks.onDestroy();
        }
        onLifecycleCallbacks = null;
        // Drops a pending side bar message so it cannot touch the binding after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }
}
