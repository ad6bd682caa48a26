/*
 * Router provider contract whose one call asks to select a person, passing a
 * ContactsRouter.PersonSelectListener.
 */
package com.ixroro.business.router.module2contact;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleToContactsProvider extends IProvider {
    void selectPerson(ContactsRouter.PersonSelectListener listener);
}
