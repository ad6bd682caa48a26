package com.ixroro.business.router.module2app;

import service.BaseService;

/**
 * Contract exposing one operation: startWorkers.
 */
public interface ModuleToAppProvider extends BaseService {
    void startWorkers();
}
