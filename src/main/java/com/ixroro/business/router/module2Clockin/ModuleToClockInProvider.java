package com.ixroro.business.router.module2Clockin;

import service.BaseService;

/**
 * Contract for syncing a record; the flag states whether it is for clock-in.
 */
public interface ModuleToClockInProvider extends BaseService {
    void syncRecord(boolean clockin);
}
