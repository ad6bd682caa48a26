/*
 * Loads the device list from DeviceApi using the current filter and the search keyword, then
 * decides whether this phone is the main device. Each result is scanned for an entry whose isMain
 * equals 12781001 and whose deviceNo equals this device's id. The answer is posted on EventBus as
 * an isMain EventModel before the result is published through listData.
 */
package com.ixroro.business.device

import android.text.TextUtils
import com.ixroro.business.application.CoreApplicationContext
import com.ixroro.business.common.blist.CoreBaseFragmentListVM
import com.ixroro.business.model.EventModel
import com.ixroro.business.views.filter.util.MenuUtil
import app.device.DeviceApi
import app.util3.DeviceUtils
import app.core.Logger
import org.greenrobot.eventbus.EventBus
import app.network.subscriber.ViewModelSubscriber

class DeviceManagementVM : CoreBaseFragmentListVM<DeviceManagementMenuModel>() {

    /**
     * The page argument is not passed on, so every call sends the same query for the current
     * filter.
     */
    override fun loadData(page: Int) {
        var deviceType: String = ""
        var startDate: String = ""
        var endDate: String = ""
        // Without a filter, all three arguments stay as empty strings.
        if (filterParam != null) {
            if (!TextUtils.isEmpty(filterParam!!.deviceType?.value)) {
                deviceType = filterParam!!.deviceType?.value!!
            }

            // Index 0 becomes the start date and index 1 the end date, so parserArray must return
            // at least two elements for filterParam.date.
            val dateArgs: Array<String> = MenuUtil.parserArray(filterParam!!.date)
            startDate = dateArgs[0]
            endDate = dateArgs[1]

        }

        DeviceApi().queryOperationLogs(
            startDate,
            endDate,
            deviceType,
            keyword,
            object : ViewModelSubscriber<DeviceManagementResultModel>(this@DeviceManagementVM) {
                override fun onDataResult(result: DeviceManagementResultModel) {
                    val uniqueIdentifier = DeviceUtils.getDeviceId(CoreApplicationContext.context)
                    Logger.errorTrace("UniqueIdentifier", uniqueIdentifier)
                    var isMain = false
                    // isMain turns true when any entry matches and is never reset within one
                    // result, so a single match is enough.
                    result!!.list!!.forEach { item ->
                        //后台记录为主设备,且当前设备标识与后台记录的一致
                        if (null != item
                            && 12781001 == item!!.isMain
                            && uniqueIdentifier == item!!.deviceNo
                        ) {
                            isMain = true
                        }
                    }

                    // The fragment's handler uses the default posting thread mode, so it runs
                    // synchronously here, before listData.set below.
                    EventBus.getDefault().post(
                        EventModel(
                            isMain,
                            "isMain"
                        )
                    )


                    listData.set(result)
                }
            })
    }


    override fun createFilterParam(): DeviceManagementMenuModel {
        return DeviceManagementMenuModel()
    }
}
