/*
 * Base screen hosting one fragment: subclasses supply the title and the fragment, and init shows
 * both.
 */
package com.ixroro.business.common.activity

import androidx.fragment.app.Fragment
import com.ixroro.business.base.mvvm.DataBindingActivity
import com.ixroro.business.core.R
import com.ixroro.business.core.databinding.BaseSingleListActivityBinding

abstract class BaseSingleListActivity : DataBindingActivity<BaseSingleListActivityBinding>() {
    override fun init() {
        binding.toolBar.setTitle(getPageTitle())
        // A null from createFragment leaves the fragment_container empty.
        createFragment()?.let {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, it)
                .commit()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.base_single_list_activity
    }

    abstract fun createFragment(): Fragment?
    abstract fun getPageTitle(): String?
}
