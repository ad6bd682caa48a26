/*
 * Binds a router path to a single-list screen whose body is a DeviceManagementFragment and whose
 * title is a fixed label.
 */
package com.ixroro.business.device

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixroro.business.common.activity.BaseSingleListActivity

@Route(path = "/Core/DeviceManagementActivity")
class DeviceManagementActivity : BaseSingleListActivity() {
    override fun createFragment(): Fragment? {
        return DeviceManagementFragment()
    }

    override fun getPageTitle(): String? {
        return "设备管理"
    }
}
