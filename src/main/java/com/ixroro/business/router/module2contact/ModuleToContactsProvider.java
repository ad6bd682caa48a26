package com.ixroro.business.router.module2contact;

import service.BaseService;

/**
 * Contract for picking a person; the result is delivered through the given listener.
 */
public interface ModuleToContactsProvider extends BaseService {
    void selectPerson(ContactsRouter.PersonSelectListener listener);
}
