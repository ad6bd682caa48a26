/*
 * Router provider contract with one no-argument call that queries a bubble count.
 */
package com.ixroro.business.router.initialize;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface BubbleProvider extends IProvider {
    void queryBubbleNum();
}
