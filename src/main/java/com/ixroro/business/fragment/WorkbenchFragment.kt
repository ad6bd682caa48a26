/*
 * Shows the workbench's module groups in a five-column grid and keeps the locally cached module
 * data up to date. delayInit builds the views first and then calls fetchModuleList, which asks
 * WorkbenchApi for the module list at most once every 60 seconds, using a timestamp stored in
 * MMKV. On success it caches the full list and rewrites the icons and titles of the user's saved
 * commonly used modules. onFinish then reloads the groups from the cache into the adapter.
 * EventBus is registered in init and unregistered in onDestroy, and its events either reload the
 * cached groups or stop the refresh spinner.
 */
package com.ixroro.business.fragment

import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ModuleListCallback
import app.api.WorkbenchApi
import app.core.JsonUtils
import app.workbench.WorkbenchDataHelper
import app.workbench.WorkbenchGroupNode
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.ixroro.business.apphome.R
import com.ixroro.business.apphome.databinding.WorkWorkbenchFragmentBinding
import com.ixroro.business.base.mvvm.DataBindingFragment
import com.ixroro.business.model.EventModel
import com.ixroro.business.usercontrol.model.CoreUser
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/workbench/WorkbenchFragment")
class WorkbenchFragment : DataBindingFragment<WorkWorkbenchFragmentBinding>() {
    /**
     * Holds the list last given to the adapter; each reload replaces it rather than changing it in
     * place.
     */
    private var sections: List<WorkbenchGroupNode> = mutableListOf()
    /**
     * Assigned in initViews; onFinish and onEvent both use it, so it must be set before either of
     * them runs.
     */
    private lateinit var homeSectionAdapter: WorkHomeSectionAdapter
    private val refreshItemTag = "REFRESH_ITEM_FRAGMENT"
    override fun getLayoutId() = R.layout.work_workbench_fragment

    override fun init() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun delayInit() {
        super.delayInit()
        // initViews must come before fetchModuleList, because the callback's onFinish uses the
        // adapter and the binding views.
        initViews()
        fetchModuleList()
        prepareData()
    }

    fun prepareData() {

    }

    private fun fetchModuleList() {
        val lastGetModuleTime: Long = MMKV.defaultMMKV().getLong("lastGetModuleTime", 0L)
        // Throttle check: if the last fetch was 30,000 ms ago this is false and no request is
        // made. With the default of 0 the difference is the full current epoch time, so the first
        // call always fetches.
        val isCostLongTime: Boolean = System.currentTimeMillis() - lastGetModuleTime > 60000
        if (isCostLongTime) {
            WorkbenchApi.getAllModuleList(object : ModuleListCallback {
                override fun onSuccess(moduleList: MutableList<out WorkModuleModel>?) {
                    // The timestamp is written only in onSuccess, so the 60-second window starts
                    // only after a successful reply.
                    MMKV.defaultMMKV().putLong("lastGetModuleTime", System.currentTimeMillis())
                    // A null or empty reply leaves both cached JSON entries unchanged.
                    if (moduleList.isNullOrEmpty()) {
                        return
                    } else {
                        // 去更新首页本地化的常用应用数据
                        val allModuleJson = JsonUtils.toJson(moduleList)
                        MMKV.defaultMMKV().putString("dms_cache_all_module_json", allModuleJson)
                        // 重新组装本地化的常用数据
                        val localCommonlyModuleStr =
                            MMKV.defaultMMKV()
                                .getString("dms_cache_local_commonly_used_json" + CoreUser.getEntityCode() + CoreUser.getIdNumber(), "")
                        // If the user has no saved commonly used modules, there is nothing to
                        // patch.
                        if (TextUtils.isEmpty(localCommonlyModuleStr)) {
                            return
                        }
                        val localCommonlyModule: WorkModuleModel = JsonUtils.fromJson<WorkModuleModel>(
                            localCommonlyModuleStr,
                            object : TypeToken<WorkModuleModel>() {}
                        )
//                        当前最新的业务模块数据
                        val currentModuleList: MutableList<WorkbenchModule> = mutableListOf()
                        // Flattens every group's modules into one list to search by route.
                        for (item in moduleList) {
                            currentModuleList.addAll(item.moduleList)
                        }
//                        改变原常用组件的图标和名称
                        for (commonlyModuleItem in localCommonlyModule.moduleList) {
                            for (currentModuleItem in currentModuleList) {
//                                    相等的。route是唯一的
                                if (commonlyModuleItem.routerPath == currentModuleItem.routerPath) {
                                    commonlyModuleItem.icon = currentModuleItem.icon
                                    commonlyModuleItem.title = currentModuleItem.title
                                }
                            }
                        }
//                        保持常用排序不动，只更新图标和名称
                        MMKV.defaultMMKV()
                            .putString(
                                "dms_cache_local_commonly_used_json" + CoreUser.getEntityCode() + CoreUser.getIdNumber(),
                                JsonUtils.toJson(localCommonlyModule)
                            )
                    }

                }

                override fun onFinish() {
                    // Reloads from the cache whatever the reply was, so the grid shows the patched
                    // data.
                    sections = WorkbenchDataHelper.loadCachedGroups(
                        mContext
                    )
                    homeSectionAdapter.setNewInstance(sections)
                    if (mBinding.refreshLayout.isRefreshing) {
                        mBinding.refreshLayout.isRefreshing = false
                    }
                }
            })
        } else if (mBinding.refreshLayout.isRefreshing) {
            mBinding.refreshLayout.isRefreshing = false
        }
    }

    private fun initViews() {
        homeSectionAdapter = WorkHomeSectionAdapter()
        // Five modules per row.
        mBinding.recyclerView.layoutManager = GridLayoutManager(mContext, 5)
        mBinding.recyclerView.adapter = homeSectionAdapter
        mBinding.recyclerView.scheduleLayoutAnimation()
        sections = WorkbenchDataHelper.loadGroups(mContext)
        sections = WorkbenchDataHelper.loadCachedGroups(mContext)
        homeSectionAdapter.setNewInstance(sections)

        mBinding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.core_blue_base))
        // Pull-to-refresh goes through the same 60-second throttle as the first load.
        mBinding.refreshLayout.setOnRefreshListener {
            prepareData()
            fetchModuleList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventModel) {
        // "event_home_load_local" reloads the grid from the cache; "refreshFinish" only ends the
        // refresh animation.
        if (event.what == "event_home_load_local") {
            sections = WorkbenchDataHelper.loadCachedGroups(mContext)
            homeSectionAdapter.setNewInstance(sections)
        } else if (event.what == "refreshFinish") {
            if (mBinding.refreshLayout.isRefreshing) mBinding.refreshLayout.isRefreshing = false
        }
    }
}
