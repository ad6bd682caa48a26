/*
 * Node-list counterpart of the detail view model, holding CommonDetailListOne rows. Binding
 * requests the current page, while reload and a refresh with state 1 go back to page 1; each goes
 * through requestPage and the subclass's loadDetail.
 */
package com.ixroro.business.common.blist

import com.ixroro.business.base.mvvm.BaseViewModel
import com.ixroro.business.base.mvvm.DataModel
import com.ixroro.business.common.node.CommonDetailListOne
import com.ixroro.business.core.databinding.CoreBaseNodeDetailFragmentBinding

abstract class CoreBaseNodeDetailVM : BaseViewModel<CoreBaseNodeDetailFragmentBinding>() {
    var extra: Any? = null
    var detailList: DataModel<List<CommonDetailListOne>> = DataModel<List<CommonDetailListOne>>()
    var needLoad = true


    override fun onBindView(binding: CoreBaseNodeDetailFragmentBinding?) {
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
        // needLoad is still true here for the first request and right after a state-1 refresh,
        // which lets loadDetail tell a fresh load from a later page.
        loadDetail(page)
        if (needLoad) needLoad = false
    }

    abstract fun loadDetail(page: Int)

    override fun reload(){
        requestPage(1)
    }
}
