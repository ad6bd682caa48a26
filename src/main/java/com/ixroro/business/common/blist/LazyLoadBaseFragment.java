/*
 * List fragment base whose view model must be a LazyLoadListVM; it adds no members.
 */
package com.ixroro.business.common.blist;

import com.ixroro.business.base.adapter.BaseAdapter;

public abstract class LazyLoadBaseFragment<VM extends LazyLoadListVM, ADAPT extends BaseAdapter> extends CoreBaseListFragment<VM, ADAPT> {

}
