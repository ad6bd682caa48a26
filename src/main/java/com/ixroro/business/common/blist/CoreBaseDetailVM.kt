/*
 * Base view model for the detail list: binding loads the current page, a state-1 refresh or reload
 * restarts at page 1, and each request reaches the subclass's loadDetail through requestPage.
 */
package com.ixroro.business.common.blist

import com.ixroro.business.base.mvvm.BaseViewModel
import com.ixroro.business.base.mvvm.DataModel
import com.ixroro.business.core.databinding.CoreBaseDetailFragmentBinding

abstract class CoreBaseDetailVM : BaseViewModel<CoreBaseDetailFragmentBinding>() {
    var extra: Any? = null
    var detailList: DataModel<List<DetailsItemModel>> = DataModel<List<DetailsItemModel>>()
    var needLoad = true


    override fun onBindView(binding: CoreBaseDetailFragmentBinding?) {
        binding!!.vm = (this)
        requestPage(page)
    }

    override fun onRefresh(state: Int) {
        super.onRefresh(state)
        when (state) {
            1 -> {
                needLoad = true
                requestPage(1)
            }
        }
    }

    override fun requestPage(page: Int) {
        super.requestPage(page)
        // loadDetail runs before needLoad is cleared, so it sees true on the first load and after
        // a state-1 refresh.
        loadDetail(page)
        if (needLoad) needLoad = false
    }

    abstract fun loadDetail(page: Int)

    override fun reload() {
        requestPage(1)
    }
}
