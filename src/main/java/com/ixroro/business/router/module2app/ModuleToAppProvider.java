/*
 * Router provider contract with a single no-argument call that starts workers.
 */
package com.ixroro.business.router.module2app;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleToAppProvider extends IProvider {
    void startWorkers();
}
