// Stand-in for the sale module's home page (the sale module is not in this repository): an empty
// page under the route the workbench's "sale" choice opens.
package sale;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixroro.business.base.HXBaseFragment;

@Route(path = "/sale/SaleHomeFragment")
public class SaleHomeFragment extends HXBaseFragment {
}
