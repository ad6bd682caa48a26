package com.ixroro.business.usercontrol.logout;

import service.BaseService;

public interface LogoutService extends BaseService {

    /**
     * Clears the local session only.
     */
    void logoutAction();
    /**
     * Also ends the session on the server.
     */
    void logoutActive();
}
