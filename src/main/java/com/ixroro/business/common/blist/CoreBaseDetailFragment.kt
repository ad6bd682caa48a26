/*
 * Base fragment for a detail screen that shows a vertical list and a row of buttons built from
 * string tags. In init the subclass supplies the view model and adapter, the fragment joins the
 * default EventBus, and then the list gets its layout manager and that adapter; onDestroy leaves
 * the bus again. Tags arrive through setButtonTags, and each click is passed back as its tag to
 * onButtonTagClick.
 */
package com.ixroro.business.common.blist

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.Logger
import com.ixroro.business.base.adapter.BaseAdapter
import com.ixroro.business.base.mvvm.DataBindingFragment
import com.ixroro.business.common.blist.btn.BtnLayoutHelper
import com.ixroro.business.common.blist.btn.CoreButtonModel_Detail
import com.ixroro.business.common.blist.btn.IBtnItem
import com.ixroro.business.core.R
import com.ixroro.business.core.databinding.CoreBaseDetailFragmentBinding
import com.ixroro.business.model.EventModel
import detail.DetailView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class CoreBaseDetailFragment<VM : CoreBaseDetailVM, ADAPT : BaseAdapter<*, *>> : DataBindingFragment<CoreBaseDetailFragmentBinding>(), DetailView {
    var btnItems: List<IBtnItem>? = null
    //init必须传参的mvvm组件
    var viewModel: VM? = null
    var adapter: ADAPT? = null

    override fun getLayoutId(): Int = R.layout.core_base_detail_fragment

    abstract fun createViewModel(): VM
    abstract fun createAdapter(): ADAPT

    open fun onButtonTagClick(context: Context?, btnTag: String?) {

    }

    fun onViewReady() {

    }

    /**
     * Relies on init having called createAdapter first; otherwise the list is given a null
     * adapter.
     */
    fun initRecyclerView() {
        mBinding!!.recyclerView.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@CoreBaseDetailFragment.adapter
        }
    }

    override fun setButtonTags(btnTags: MutableList<String>?) {
        createButtons(btnTags)
    }

    /**
     * Each tag is passed as both arguments of its button model, and every button is marked
     * visible, so ["ok","cancel"] yields two buttons in that order. Null or empty tags leave
     * btnItems empty and touch no layout.
     */
    fun createButtons(btnTags: List<String>?) {
        btnItems = ArrayList<IBtnItem>()
        var itemBtn: CoreButtonModel_Detail
        if (btnTags != null && btnTags.size > 0) {
            for (index in btnTags.indices) {
                itemBtn = CoreButtonModel_Detail(btnTags[index], btnTags[index])
                (btnItems as ArrayList<IBtnItem>).add(itemBtn)
            }
            for (e in btnItems as ArrayList<IBtnItem>) {
                e.isShowCurrentBtn = true
            }
            BtnLayoutHelper.addButtonsToLayout(mContext, btnItems, mBinding!!.btnLayout, BtnLayoutHelper.OnBtnClickListener { item -> onButtonClick(item) })
        }
    }

    fun onButtonClick(item: IBtnItem?) {
        if (item == null) {
            return
        }
        onButtonTagClick(mContext, item.showBtnTag)
    }

    override fun init() {
        viewModel = createViewModel()
        adapter = createAdapter()
        // The check avoids registering twice if init runs again, which EventBus would refuse.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initRecyclerView()
        onViewReady()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    @Subscribe
    open fun getEvent(model: EventModel) {
        Logger.traceNotice("tag_wh", "getEvent: ${model.what}")
    }
}
