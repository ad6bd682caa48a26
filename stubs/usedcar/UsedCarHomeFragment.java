// Stand-in for the used-car module's home page (the used-car module is not in this repository):
// an empty page under the route the workbench's "used" choice opens.
package usedcar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixroro.business.base.HXBaseFragment;

@Route(path = "/usedCar/UsedCarHomeFragment")
public class UsedCarHomeFragment extends HXBaseFragment {
}
