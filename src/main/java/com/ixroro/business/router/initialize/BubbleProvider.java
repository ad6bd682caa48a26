package com.ixroro.business.router.initialize;

import service.BaseService;

/**
 * Contract exposing one operation: queryBubbleNum.
 */
public interface BubbleProvider extends BaseService {
    void queryBubbleNum();
}
