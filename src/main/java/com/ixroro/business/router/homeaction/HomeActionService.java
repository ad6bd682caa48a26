package com.ixroro.business.router.homeaction;

import service.BaseService;

/**
 * Contract for page control by page number: setting the current page and recreating a page.
 */
public interface HomeActionService extends BaseService {
    void setCurrentPage(int pageNum);
    void recreate(int pageNum);
}
