/*
 * Binds device rows whose button area shows only in edit mode. The flag lives here, and the
 * fragment flips it when it receives EventBus events.
 */
package com.ixroro.business.device

import android.app.Activity
import android.content.Context
import android.view.View
import com.ixroro.business.base.adapter.BaseAdapter
import com.ixroro.business.common.blist.btn.IBtnItem
import com.ixroro.business.core.R
import com.ixroro.business.core.databinding.CoreDeviceManagementItemBinding

class DeviceManagementAdapter(context: Context) :
    BaseAdapter<DeviceManagementItemModel<IBtnItem>, CoreDeviceManagementItemBinding>(context) {

    private var editMode = false


    override fun bindData(
        binding: CoreDeviceManagementItemBinding,
        position: Int,
        item: DeviceManagementItemModel<IBtnItem>
    ) {
        // Casts context to Activity, so the adapter must be built with an Activity context, as the
        // fragment does with requireActivity().
        item.doBtnViewsShow(binding.rootLayout, context as Activity)
        binding.rootLayout.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.deviceManagementItem = item
    }

    override fun inflateLayout(position: Int): Int {
        return R.layout.core_device_management_item
    }

    fun updateEditMode(b: Boolean) {
        editMode = b
        notifyDataSetChanged()
    }

    fun isEditMode(): Boolean {
        return editMode
    }

    /**
     * Unlike updateEditMode, this only stores the flag. Rows already on screen keep their old
     * visibility until they are bound again.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }
}
