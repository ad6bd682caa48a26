/*
 * List view model base over CoreBaseFragmentListVM with no added members.
 */
package com.ixroro.business.common.blist;

public abstract class ERPBaseListVM<MM> extends CoreBaseFragmentListVM<MM> {

}
