/*
 * A reusable selectable-list screen: subclasses supply a view model, an adapter and initData, and
 * init wires them into the bound layout, registers on EventBus, attaches an optional filter menu
 * and sets the confirm label. Item checks flow from the adapter into onItemChecked, which either
 * refreshes the select-all icon and the count, or returns one tapped item and closes the activity.
 * The select-all toggle, the confirm button and the optional left and right buttons all read check
 * flags straight from the adapter's data list, so that list holds the selection state.
 * getSelectedCount also refreshes the count label, which is why several paths call it and ignore
 * its result.
 */
package com.ixroro.business.common.selectlist

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.DebouncedClickListener
import com.ixroro.business.base.adapter.BaseAdapter
import com.ixroro.business.base.mvvm.DataBindingFragment
import com.ixroro.business.core.R
import com.ixroro.business.core.databinding.CoreSelectBaseListFragmentBinding
import com.ixroro.business.model.EventModel
import com.ixroro.business.views.filter.SimpleMenuFilter
import com.ixroro.business.widget.HxListSearchView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import select.SelectBaseSet

/**
 * description: 筛选列表的BaseListFragment
 */

abstract class SelectBaseListFragment<T : SelectBaseSet, VM : SelectBaseListFragmentVM<*>, ADAPT : BaseAdapter<*, *>> :
    DataBindingFragment<CoreSelectBaseListFragmentBinding>(),
    HxListSearchView.OnSearchClickListener, HxListSearchView.OnScreenClickListener,
    SelectBaseAdapter.OnItemCheckListener<T> {

    var viewModel: VM? = null
    /**
     * Whether every loaded row is checked; the bottom toggle flips it and updateSelectAllState
     * recomputes it.
     */
    var isAllSelected = false
    /**
     * Read from the "lastData" argument in init and handed to the view model so earlier choices
     * start checked.
     */
    var lastSelectedData: ArrayList<T>? = null
    var adapter: ADAPT? = null
    var menuFilter: SimpleMenuFilter<*>? = null//筛选
    /**
     * Set by hideChangeButton so that setEditMode(false) keeps the change button hidden.
     */
    private var screenHidden = false//更改按钮是否隐藏
    /**
     * When set, the confirm button hands the checked rows here instead of posting them on EventBus
     * and finishing the activity.
     */
    private var selectResultListener: OnSelectResultListener<T>? = null
    /**
     * When set, replaces the change button's default action of entering multi-select mode.
     */
    private var changeClickListener: OnChangeClickListener? = null
    /**
     * When set, the select-all toggle calls it instead of notifyDataSetChanged, so the listener
     * takes over refreshing the list.
     */
    var selectAllClickListener: OnSelectAllClickListener? = null
    /**
     * Base label of the confirm button; the checked count is appended in parentheses.
     */
    private var confirmText = "确定"


    interface OnSelectResultListener<T> {
        fun onResult(result: ArrayList<T>)
    }

    interface OnChangeClickListener {
        fun onChangeClick()
    }

    interface OnSelectAllClickListener {
        fun onSelectAllClick()
    }

    /**
     * 搜索
     *
     * @param s 关键字
     */
    override fun onSearchClick(s: String) {
        viewModel?.searchKeyword(s)
    }

    /**
     * isFromCheck true means a checkbox changed, so only the icon and count update; false means a
     * single-choice tap, which posts that item as "return_select_data" and finishes the host
     * activity.
     */
    override fun onItemChecked(selectBaseSet: T, isFromCheck: Boolean) {
        if (isFromCheck) {//多选或多选变单选（复选框勾选）
            updateSelectAllState()
        } else {// 点击单选
            EventBus.getDefault().post(EventModel(selectBaseSet, "return_select_data"))
            requireActivity().finish()
        }
    }

    /**
     * 更新全选状态
     */
    fun updateSelectAllState() {
        val listSize = getSelectedCount()
        if (adapter?.getDatas() != null) {
            val totalCount = (adapter?.getDatas() as ArrayList<T>).size
            // An empty list never counts as all selected: 0 of 0 gives false and the unchecked
            // icon, while 5 of 5 gives true and the checked icon.
            val isAll = listSize != 0 && listSize == totalCount
            if (isAll) {
                mBinding?.clearIcon?.setBackgroundResource(R.drawable.widget_bg_check)
            } else {
                mBinding?.clearIcon?.setBackgroundResource(R.drawable.widget_bg_check_unable)
            }
            isAllSelected = isAll
        }
    }

    /**
     * 重置全选状态
     */
    fun resetSelection() {
        // Clears the icon and count without touching item flags; "checkRefresh" calls it after
        // reloading page 1.
        isAllSelected = false
        mBinding?.clearIcon?.setBackgroundResource(R.drawable.widget_bg_check_unable)
        mBinding?.emptyText?.text = confirmText + "(0)"
    }

    /**
     * 全选
     */
    fun selectAll() {
        // Marks every loaded row checked; getSelectedCount runs only to refresh the count label.
        val list: ArrayList<T> = adapter?.getDatas() as ArrayList<T>
        isAllSelected = true
        mBinding?.clearIcon?.setBackgroundResource(R.drawable.widget_bg_check)
        for (i in list.indices) {
            list[i].setCheck(true)
        }
        getSelectedCount()
        adapter?.notifyDataSetChanged()
    }

    /**
     * 隐藏更改
     */
    open fun hideChangeButton() {
        screenHidden = true
        mBinding?.cancelText?.visibility = View.GONE
    }

    /**
     * 隐藏底部选择的部分，不能多选
     *
     */
    open fun hideSelectLayout() {
        // Turns checkboxes off so taps act as single selection.
        if (adapter != null) (adapter as SelectBaseAdapter<*, *>).setCheckable(false)
        mBinding?.cancelText?.visibility = View.GONE//不能多选也不显示取消按钮
        mBinding?.rootLayout?.visibility = View.GONE  //并且隐藏列表底部的布局
    }

    /**
     * 绑定监听
     */
    fun bindClickListeners() {
        // Select-all toggle: the icon is set for the new state, then each row gets the inverse of
        // the old flag. With isAllSelected false, all rows become checked and the flag turns true.
        mBinding?.bottomLayout?.setOnClickListener {
            val list = adapter?.getDatas() as ArrayList<T>
            if (isAllSelected) {//全选状态
                mBinding?.clearIcon?.setBackgroundResource(R.drawable.widget_bg_check_unable)
            } else {//非全选状态 全选
                mBinding?.clearIcon?.setBackgroundResource(R.drawable.widget_bg_check)
            }
            for (i in list.indices) {
                list[i].setCheck(!isAllSelected)
            }
            isAllSelected = !isAllSelected
            getSelectedCount()
            if (selectAllClickListener != null) {
                selectAllClickListener?.onSelectAllClick()
            } else {
                adapter?.notifyDataSetChanged()
            }
        }

        // Confirm button: collects checked rows in list order; without a result listener it posts
        // them as "return_select_data" and finishes the activity.
        mBinding?.emptyText?.setOnClickListener {
            val list = ArrayList<T>()
            val datas = adapter?.getDatas() as ArrayList<T>
            for (i in datas.indices) {
                if (datas[i].isChecked()) {
                    list.add(datas[i])
                }
            }
            if (selectResultListener != null) {
                selectResultListener?.onResult(list)
            } else {
                EventBus.getDefault().post(EventModel(list, "return_select_data"))
                activity?.finish()
            }
        }

        // titleText serves as the cancel button (see setCancelText) and leaves edit mode.
        mBinding?.titleText?.setOnClickListener { setEditMode(false) }

        // cancelText serves as the change button (see setChangeText); by default it enters
        // multi-select mode.
        mBinding?.cancelText?.setOnClickListener {
            if (changeClickListener != null) {
                changeClickListener!!.onChangeClick()
            } else {
                setEditMode(true)
            }
        }
    }

    fun initRecyclerView() {
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(mContext)
        mBinding?.recyclerView?.adapter = adapter
        val divider = ContextCompat.getDrawable(mContext, R.drawable.core_base_list_recycler_v_divider)
        val recyclerItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        // The !! makes a missing divider drawable throw instead of being skipped.
        recyclerItemDecoration.setDrawable(divider!!)
        mBinding?.recyclerView?.addItemDecoration(recyclerItemDecoration)
    }

    fun showFilterMenu() {
        if (viewModel == null) return
        // 添加筛选视图
        val menu = viewModel?.menuFilter
        // Docks the view model's filter menu at the end edge; onScreenClick opens it later.
        mBinding?.slideMenu?.attachFragmentToHost(this@SelectBaseListFragment, menu, Gravity.END)
    }

    fun initSearchListeners() {
        mBinding?.searchView?.setSearchClickListener(this)
        mBinding?.searchView?.setScreenClickListener(this)
    }

    /**
     * Receives events while registered, from init until onDestroy: "checkRefresh" reloads page 1
     * and clears the count, "checkSelect" recomputes select-all, and "isMulti" carries a Boolean
     * that shows or hides the bottom bar and switches checkboxes.
     */
    @Subscribe
    fun getEvent(event: EventModel) {
        if (event.what == "checkRefresh") {
            viewModel?.selectPage(1, true)
            resetSelection()
        } else if (event.what == "checkSelect") {
            updateSelectAllState()
        } else if (event.what == "isMulti") {
            //是否显示复选框
            val isMulti = event.obj as Boolean
            if (isMulti) {
                mBinding?.rootLayout?.visibility = View.VISIBLE
            } else {
                mBinding?.rootLayout?.visibility = View.GONE
            }
            (adapter as? SelectBaseAdapter<*, *>)?.setCheckable(isMulti)
        }
    }

    public override fun init() {
        // Earlier choices must arrive under "lastData" as an ArrayList of T.
        if (arguments != null && null != requireArguments()["lastData"]) {
            lastSelectedData = requireArguments()["lastData"] as ArrayList<T>
        }
        // Order matters: the view model must exist before its filter and checked items are read,
        // and the adapter before the listeners and RecyclerView use it.
        viewModel = createViewModel()

        if (viewModel != null) {
            menuFilter = viewModel?.menuFilter
            if (lastSelectedData != null) viewModel?.setCheckedItems(lastSelectedData as ArrayList<SelectBaseSet>)
        }
        adapter = createAdapter()
        if (adapter is SelectBaseAdapter<*, *>) //多选单选用的适配器
            (adapter as SelectBaseAdapter<T, *>).setOnItemCheckListener(this)
        // The check stops a second registration if init runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initSearchListeners()
        initRecyclerView()
        //固定的事件
        bindClickListeners()
        //是否有筛选项
        if (menuFilter != null) {
            showFilterMenu()
        }
        //子项的特有事件写在initData()方法中，以及子项需要调用的方法（根据具体情况）
        initData()
        // Plain label without a count until the next count update.
        mBinding?.emptyText?.text = confirmText
    }

    /**
     * Counts checked rows and writes them into the label, e.g. confirmText followed by "(3)"; with
     * no adapter data it writes "(0)" and returns 0.
     */
    fun getSelectedCount(): Int {
        var i = 0
        if (adapter?.getDatas() != null) {
            val datas = adapter?.getDatas() as ArrayList<T>
            for (data in datas) {
                if (data.isChecked()) {//是否被选中
                    i++
                }
            }
        }
        mBinding?.emptyText?.text = confirmText + "(" + i + ")"
        return i
    }

    /**
     * 设置确认按钮的文字
     * @param ok
     */
    open fun setConfirmText(ok: String) {
        // Shows a zero count; the real count returns at the next getSelectedCount.
        confirmText = ok
        mBinding?.emptyText?.text = confirmText + "(0)"
    }

    /**
     * 子项初始化数据和特有事件
     */
    abstract fun initData()

    /**
     * @return Adapter实例
     */
    abstract fun createAdapter(): ADAPT

    /**
     * @return ViewModel实例
     */
    abstract fun createViewModel(): VM

    /**
     * Exposes the bottom selection bar, the same view that edit mode and "isMulti" show or hide.
     */
    val bottomLayout: View?
        get() = mBinding?.rootLayout

    open fun hideCancelButton() {
        mBinding?.titleText?.visibility = View.GONE
    }

    open fun hideConfirmButton() {
        mBinding?.emptyText?.visibility = View.GONE
    }

    open fun hideTopBar() {
        mBinding?.searchView?.visibility = View.GONE
    }

    override fun getLayoutId() = R.layout.core_select_base_list_fragment

    /**
     * Unregistering pairs with the registration in init, so events stop reaching a destroyed
     * fragment.
     */
    public override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun reloadData() {
        if (viewModel != null) {
            viewModel!!.reload()
        }
    }

    /**
     * Opens the filter drawer at the end edge and notifies the view model.
     */
    override fun onScreenClick(view: View) {
        mBinding?.slideMenu?.openDrawerDelayedByGravity(Gravity.END)
        viewModel?.openFilter()
    }

    /**
     * Shows an extra button that passes the checked rows, in list order, to the given listener
     * without closing the screen.
     */
    open fun setLeftButton(left: String, leftOnClickListener: OnSelectResultListener<T>) {
        mBinding?.confirmText?.text = left
        mBinding?.confirmText?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val result = ArrayList<T>()
                val datas = adapter?.getDatas() as ArrayList<T>
                for (i in datas.indices) {
                    if (datas[i].isChecked()) {
                        result.add(datas[i])
                    }
                }
                leftOnClickListener.onResult(result)
            }
        })
        mBinding?.confirmText?.visibility = View.VISIBLE
    }

    /**
     * Same as setLeftButton, but on the hintText view.
     */
    open fun setRightButton(right: String, rightOnClickListener: OnSelectResultListener<T>) {
        mBinding?.hintText?.text = right
        mBinding?.hintText?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val result = ArrayList<T>()
                val datas = adapter?.getDatas() as ArrayList<T>
                var i = 0
                while (i < datas.size) {
                    if (datas[i].isChecked()) {
                        result.add(datas[i])
                    }
                    ++i
                }
                rightOnClickListener.onResult(result)
            }
        })
        mBinding?.hintText?.visibility = View.VISIBLE
    }

    /**
     * 切换是否多选编辑
     */
    open fun setEditMode(isMulti: Boolean) {
        // true shows checkboxes and the bottom bar and hides the change button; false hides the
        // bar, restores the change button unless hideChangeButton ran, and posts "closeChange".
        if (adapter != null) (adapter as SelectBaseAdapter<*, *>).setCheckable(isMulti)
        if (isMulti) {//复选框展示 点击了“取消”进入编辑状态，显示完成按钮
            mBinding?.cancelText?.visibility = View.GONE
            mBinding?.rootLayout?.visibility = View.VISIBLE
        } else {
            mBinding?.run {
                if (!screenHidden) {//更改按钮未隐藏时才显示
                    cancelText?.visibility = View.VISIBLE
                }
            }
            // Tells other subscribers that edit mode ended.
            EventBus.getDefault().post(EventModel("closeChange"))
            mBinding?.rootLayout?.visibility = View.GONE
        }
    }

    open fun setOnSelectAllClickListener(mOnSelectAllClickListener: OnSelectAllClickListener) {
        selectAllClickListener = mOnSelectAllClickListener
    }

    open fun setCancelText(cancel: String) {
        mBinding?.titleText?.text = cancel
    }

    open fun setChangeText(change: String) {
        mBinding?.cancelText?.text = change
    }

    open fun setSelectResultListener(listener: OnSelectResultListener<T>) {
        selectResultListener = listener
    }

    open fun setChangeClickListener(listener: OnChangeClickListener) {
        changeClickListener = listener
    }

    /**
     * Null or empty hints are ignored, so the current hint stays.
     */
    fun setSearchHint(hint: String?) {
        if (!TextUtils.isEmpty(hint)) {
            mBinding?.searchView?.getEditView()?.hint = hint
        }
    }

    open fun showTopBar() {
        mBinding?.searchView?.visibility = View.VISIBLE
    }
}
