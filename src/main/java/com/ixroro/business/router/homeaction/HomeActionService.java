/*
 * Router provider contract taking a page number to select or recreate a page.
 */
package com.ixroro.business.router.homeaction;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface HomeActionService extends IProvider {
    void setCurrentPage(int pageNum);
    void recreate(int pageNum);
}
