/*
 * Fetches the contacts provider by route path through ARouter and hands it a listener that later
 * receives the picked person's id.
 */
package com.ixroro.business.router.module2contact

import com.alibaba.android.arouter.launcher.ARouter

object ContactsRouter {


    /**
     * 通过通讯录模块选择人员，结果回调给 listener
     */
    fun selectPerson(listener: PersonSelectListener) {
        try {
            val module = ARouter.getInstance()
                .build(CONTACTS_PROVIDER_PATH)
                .navigation()
            (module as ModuleToContactsProvider).selectPerson(listener)
        } catch (e: java.lang.Exception) {
            // A failed lookup or cast is only logged, so in that case the listener is never
            // called.
            e.printStackTrace()
        }
    }

    const val CONTACTS_PROVIDER_PATH = "/ChatContacts/ContactsProvider"


    /**
     * 人员选择接口
     */
    interface PersonSelectListener {
        fun onPersonSelected(id: String)
    }
}
