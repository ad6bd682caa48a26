/*
 * Hosts one of three workbench home fragments in R.id.frame and switches between them. On start,
 * the saved type is read from the currentWorkbench preferences, and only the matching child is
 * built through ARouter and added. Later picks from TypeFilterPopup arrive in onTypeSelected. It
 * builds or shows the chosen child, hides the other two and saves the choice. The three nullable
 * fields cache the children, so each is built at most once per instance. EventBus events from
 * elsewhere toggle the switch label and refresh the shop title.
 */
package com.ixroro.business.fragment

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroro.business.apphome.R
import com.ixroro.business.apphome.databinding.AppWorkbenchFragmentBinding
import com.ixroro.business.base.HXBaseFragment
import com.ixroro.business.model.EventModel
import com.ixroro.business.usercontrol.model.CoreUser
import com.ixroro.business.views.TypeFilterPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.sdk.Router

@Route(path = "/App/WorkbenchFragment")
class HomeWorkbenchFragment : HXBaseFragment(), TypeFilterPopup.TypeFilterListener {

    private lateinit var binding: AppWorkbenchFragmentBinding;

    // 使用完整版，销售版，二手车
    private val TYPE_ALL = "all"
    /**
     * These strings are both the values saved under the name preference key and the types
     * exchanged with TypeFilterPopup.
     */
    private val TYPE_SALE = "sale"
    private val TYPE_USED = "used"

    // 选中的类型
    private var currentType = ""

    /**
     * Cached children. Each is null until first needed and is then reused, so switching only shows
     * and hides them.
     */
    private var workbenchFragment: HXBaseFragment? = null
    private var saleFragment: HXBaseFragment? = null
    private var usedCarFragment: HXBaseFragment? = null

    // 完整版显示
    private val EVENT_COMPLETE_SHOW = "COMPLETE_SHOW"

    // 可切换显示
    private val EVENT_SWITCH_SHOW = "SWITCH_SHOW"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AppWorkbenchFragmentBinding.inflateView(inflater)
        return binding.root
    }


    /**
     * This runs after onCreateView, so binding is already inflated when the listeners and the
     * title are set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initWorkbench(savedInstanceState)
    }


    //初始化WorkbenchFragment
    fun initWorkbench(savedInstanceState: Bundle?) {
        // EventBus rejects a second registration of the same subscriber, so this method must run
        // only once before onDestroy unregisters it.
        EventBus.getDefault().register(this)
        val transaction = childFragmentManager.beginTransaction()
        // 首先判断当前的版本设置
        val sharedPreferences = mContext.getSharedPreferences("currentWorkbench", Activity.MODE_PRIVATE);
        // Falls back to TYPE_ALL when nothing has been saved, so on a first launch the full
        // workbench is shown.
        currentType = sharedPreferences.getString("name", TYPE_ALL).toString()
        updateTitle()
        binding.switchText.setOnClickListener {
            if (!TextUtils.isEmpty(currentType)) {
                TypeFilterPopup(mContext, currentType, this).showBelow(binding.switchText)
            }
        }
        binding.editImage.setOnClickListener {
            Router.navigate(mContext, "/workbench/WorkbenchSettingActivity")
        }
        binding.scanImage.setOnClickListener {
            Router.navigate(mContext, "/Core/CommonQRActivity")
        }
        // Only the saved type's child is built and added here, without a tag. The others stay null
        // until onTypeSelected needs them. An unknown saved value is treated as TYPE_ALL.
        when (currentType) {
            TYPE_SALE -> {
                if (saleFragment == null) {
                    saleFragment = createFragment("/sale/SaleHomeFragment")
                }
                saleFragment?.apply {
                    transaction.add(R.id.frame, this)
                }
            }
            TYPE_USED -> {
                if (usedCarFragment == null) {
                    usedCarFragment = createFragment("/usedCar/UsedCarHomeFragment")
                }
                usedCarFragment?.apply {
                    transaction.add(R.id.frame, this)
                }
            }
            TYPE_ALL -> {
                if (workbenchFragment == null) {
                    workbenchFragment = createFragment("/workbench/WorkbenchFragment")
                }
                workbenchFragment?.apply {
                    transaction.add(R.id.frame, this)
                }
            }
            else -> {
                if (workbenchFragment == null) {
                    workbenchFragment = createFragment("/workbench/WorkbenchFragment")
                }
                workbenchFragment?.apply {
                    transaction.add(R.id.frame, this)
                }
            }
        }
        // Lets the commit go through even after state has been saved, at the cost that the change
        // may be lost if that state is restored.
        transaction.commitAllowingStateLoss()

    }

    /**
     * The router returns an untyped object. A null result gives null, while an object of another
     * type throws ClassCastException.
     */
    fun createFragment(path: String): HXBaseFragment? {
        val fragmentObj = ARouter.getInstance().build(path).navigation()
        return fragmentObj as HXBaseFragment?
    }

    //隐藏Fragment
    fun hideFragments(transaction: FragmentTransaction, type: Int) {
        // type names the child that stays visible: 0 hides sale and used-car, 1 hides workbench
        // and used-car, 2 hides sale and workbench. Children that are still null are skipped.
        when (type) {
            0 -> {
                saleFragment?.apply {
                    transaction.hide(this)
                }
                usedCarFragment?.apply {
                    transaction.hide(this)
                }
            }
            1 -> {
                workbenchFragment?.apply {
                    transaction.hide(this)
                }
                usedCarFragment?.apply {
                    transaction.hide(this)
                }
            }
            2 -> {
                saleFragment?.apply {
                    transaction.hide(this)
                }
                workbenchFragment?.apply {
                    transaction.hide(this)
                }
            }
        }

    }

    // 更新标题
    fun updateTitle() {
        // An unknown type leaves the label as it was.
        if (currentType == TYPE_ALL) {
            binding.switchText.text = "完整版"
        } else if (currentType == TYPE_SALE) {
            binding.switchText.text = "销售版"
        } else if (currentType == TYPE_USED) {
            binding.switchText.text = "二手车"
        }
    }

    // 切换类型
    override fun onTypeSelected(type: String) {
        // currentType takes the raw type even when it is none of the three, while the preferences
        // below store TYPE_ALL for it.
        currentType = type
        // Other subscribers learn of the switch through an EventModel built from the type string.
        EventBus.getDefault().post(EventModel(type))
        updateTitle()
        val sharedPreferences: SharedPreferences = mContext.getSharedPreferences("currentWorkbench", Activity.MODE_PRIVATE);
        val editor: SharedPreferences.Editor = sharedPreferences.edit();
        val transaction = childFragmentManager.beginTransaction()
        // For example, picking TYPE_SALE while the full workbench shows hides workbenchFragment
        // (and usedCarFragment if built), then adds or shows saleFragment.
        if (type == TYPE_SALE) {
            if (saleFragment == null) {
                saleFragment = createFragment("/sale/SaleHomeFragment")
            }
            // The first time, the fragment is added with a tag. Later switches show it. Either way
            // the other two are hidden.
            if (saleFragment!!.isAdded) {
                hideFragments(transaction, 1)
                transaction.show(saleFragment!!)
            } else {
                hideFragments(transaction, 1)
                transaction.add(R.id.frame, saleFragment!!, "saleFragment")
            }
            editor.putString("name", TYPE_SALE)
        } else if (type == TYPE_USED) {
            if (usedCarFragment == null) {
                usedCarFragment = createFragment("/usedCar/UsedCarHomeFragment")
            }
            if (usedCarFragment!!.isAdded) {
                hideFragments(transaction, 2)
                transaction.show(usedCarFragment!!)
            } else {
                hideFragments(transaction, 2)
                transaction.add(R.id.frame, usedCarFragment!!, "usedCarFragment")
            }
            editor.putString("name", TYPE_USED)
        } else if (type == TYPE_ALL) {
            if (workbenchFragment == null) {
                workbenchFragment = createFragment("/workbench/WorkbenchFragment")
            }
            // Children added in initWorkbench carry no tag, but isAdded still reports them, so
            // they are shown rather than added twice.
            if (workbenchFragment!!.isAdded) {
                hideFragments(transaction, 0)
                transaction.show(workbenchFragment!!)
            } else {
                hideFragments(transaction, 0)
                transaction.add(R.id.frame, workbenchFragment!!, "completeFragment")
            }
            editor.putString("name", TYPE_ALL)
        } else {
            // Any other type falls back to the full workbench and is saved as TYPE_ALL.
            if (workbenchFragment == null) {
                workbenchFragment = createFragment("/workbench/WorkbenchFragment")
            }
            if (workbenchFragment!!.isAdded) {
                hideFragments(transaction, 0)
                transaction.show(workbenchFragment!!)
            } else {
                hideFragments(transaction, 0)
                transaction.add(R.id.frame, workbenchFragment!!, "completeFragment")
            }
            editor.putString("name", TYPE_ALL)
        }
        // commit writes the choice synchronously, before the fragment transaction is committed.
        editor.commit()
        transaction.commitAllowingStateLoss()

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The MAIN thread mode is needed because every branch touches views, and posts from background
     * threads are moved to the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventModel) {
        if (event.what == EVENT_COMPLETE_SHOW) {
            // 切换隐藏
            binding.switchText.visibility = View.GONE
        } else if (event.what == EVENT_SWITCH_SHOW) {
            binding.switchText.visibility = View.VISIBLE
        }else if (event.what =="changeCompanyAction"){
            // On a company change, the title shows the shop's short name, or the full shop name
            // when the short name is empty.
            val currentShop = CoreUser
            binding.titleText.text = if (TextUtils.isEmpty(currentShop.getShopShortName())) currentShop.getShopName() else currentShop.getShopShortName()
        }
    }
}
