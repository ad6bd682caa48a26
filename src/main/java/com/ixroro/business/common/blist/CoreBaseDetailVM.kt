package com.ixroro.business.common.blist

import com.ixroro.business.base.mvvm.BaseViewModel
import com.ixroro.business.base.mvvm.DataModel
import com.ixroro.business.core.databinding.CoreBaseDetailFragmentBinding

abstract class CoreBaseDetailVM : BaseViewModel<CoreBaseDetailFragmentBinding>() {
    var extra: Any? = null
    var detailList: DataModel<List<DetailsItemModel>> = DataModel<List<DetailsItemModel>>()
    var needLoad = true


    /**
     * Assigns vm to the binding before the first load of currentPage.
     */
    override fun bindBinding(binding: CoreBaseDetailFragmentBinding?) {
        binding!!.vm = (this)
        loadData(currentPage)
    }

    /**
     * State 1 resets needLoad and reloads page 1. Other states only reach super.
     */
    override fun onStateChanged(state: Int) {
        super.onStateChanged(state)
        when (state) {
            1 -> {
                needLoad = true
                loadData(1)
            }
        }
    }

    /**
     * loadDetail sees needLoad true on the first load and after state 1. It is cleared only after
     * loadDetail returns.
     */
    override fun loadData(page: Int) {
        super.loadData(page)
        loadDetail(page)
        if (needLoad) needLoad = false
    }

    abstract fun loadDetail(page: Int)

    fun reload() {
        loadData(1)
    }
}
