/*
 * List fragment base whose view model must be an ERPBaseListVM; it adds no members.
 */
package com.ixroro.business.common.blist;

import com.ixroro.business.base.adapter.BaseAdapter;

public abstract class ERPBaseListFragment<VM extends ERPBaseListVM, ADAPT extends BaseAdapter> extends CoreBaseListFragment<VM, ADAPT> {

}
