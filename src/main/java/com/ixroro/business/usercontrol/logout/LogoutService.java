/*
 * ARouter provider interface for the two logout paths that CoreLogoutImpl implements.
 */
package com.ixroro.business.usercontrol.logout;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LogoutService extends IProvider {

    void logoutAction();
    void logoutActive();
}
