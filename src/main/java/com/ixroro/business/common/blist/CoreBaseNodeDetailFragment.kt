/*
 * Node-list variant of the base detail fragment, where the subclass builds a view model and a node
 * adapter. init joins the default EventBus and then wires that adapter into a vertical list, and
 * onDestroy leaves the bus. Buttons come from string tags given to setButtonTags, and a tap is
 * reported to onButtonTagClick with the button's tag. Unlike the plain variant, the event handler
 * here cannot be overridden.
 */
package com.ixroro.business.common.blist

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.Logger
import com.ixroro.business.base.mvvm.DataBindingFragment
import com.ixroro.business.common.blist.btn.BtnLayoutHelper
import com.ixroro.business.common.blist.btn.CoreButtonModel_Detail
import com.ixroro.business.common.blist.btn.IBtnItem
import com.ixroro.business.core.R
import com.ixroro.business.core.databinding.CoreBaseNodeDetailFragmentBinding
import com.ixroro.business.model.EventModel
import com.ixroro.business.widget.adapterhelper.BaseNodeAdapter
import detail.DetailView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class CoreBaseNodeDetailFragment<VM : CoreBaseNodeDetailVM, ADAPT : BaseNodeAdapter> : DataBindingFragment<CoreBaseNodeDetailFragmentBinding>(), DetailView {
    var btnItems: List<IBtnItem>? = null
    //init必须传参的mvvm组件
    var viewModel: VM? = null
    var adapter: ADAPT? = null

    override fun getLayoutId(): Int = R.layout.core_base_node_detail_fragment

    abstract fun createViewModel(): VM
    abstract fun createAdapter(): ADAPT

    open fun onButtonTagClick(context: Context?, btnTag: String?) {

    }

    fun onViewReady() {

    }

    /**
     * Has to follow createAdapter, as it does in init, or the list receives a null adapter.
     */
    fun initRecyclerView() {
        mBinding!!.recyclerView.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@CoreBaseNodeDetailFragment.adapter
        }
    }

    override fun setButtonTags(btnTags: MutableList<String>?) {
        createButtons(btnTags)
    }

    /**
     * btnItems is replaced by a new list on every call. With tags ["a","b"], two buttons are made,
     * each uses its tag for both arguments and is set visible, and then they are added to
     * btnLayout. Null or empty input adds nothing.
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
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initRecyclerView()
        onViewReady()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Only logs the whole model; because this method is final, subclasses must add their own
     * subscriber method to react to events.
     */
    @Subscribe
    fun getEventModel(model: EventModel) {
        Logger.traceNotice("tag_wh", "getEventModel: $model")
    }
}
