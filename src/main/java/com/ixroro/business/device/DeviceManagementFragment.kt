/*
 * Hosts the device list. It keeps its own references to the adapter and view model that the base
 * class asks it to create, so its EventBus handler can reach them.
 */
package com.ixroro.business.device

import com.ixroro.business.common.blist.CoreBaseListFragment
import com.ixroro.business.model.EventModel
import org.greenrobot.eventbus.Subscribe

class DeviceManagementFragment : CoreBaseListFragment<DeviceManagementVM, DeviceManagementAdapter>() {

    var adapter2: DeviceManagementAdapter? = null
    var viewModel2: DeviceManagementVM? = null

    override fun createAdapter(): DeviceManagementAdapter {
        adapter2 = DeviceManagementAdapter(requireActivity())
        return adapter2!!
    }

    override fun createViewModel(): DeviceManagementVM {
        // loadData never sends a page number to the API, so loading more pages is turned off.
        mBinding.refreshLayout.setEnableLoadmore(false)
        viewModel2 = createViewModel(DeviceManagementVM())
        return viewModel2!!
    }


    @Subscribe
    fun onEvent(model: EventModel) {
        // The isMain flag, posted by the view model after each load, becomes the adapter's edit
        // mode. The refresh event reloads from page 1.
        if ("isMain" == model.what) {
            val b = model.obj as Boolean
            adapter2?.updateEditMode(b)
        } else if ("DEVICE_MANAGEMENT_REFRESH_LIST" == model.what) {
            viewModel2?.requestPage(1)
        }
    }

    override fun initViews() {
        setSearchHint("请输入设备名称/型号搜索")
    }

}
