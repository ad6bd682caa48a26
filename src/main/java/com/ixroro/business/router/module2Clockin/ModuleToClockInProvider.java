/*
 * Router provider contract with one call that syncs a record, given a clock-in flag.
 */
package com.ixroro.business.router.module2Clockin;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleToClockInProvider extends IProvider {
    void syncRecord(boolean clockin);
}
