/*
 * Wraps a HomeActionService that is looked up through ARouter when the object is built, and
 * forwards page-recreate and page-select calls to it by index. Both calls do nothing if the lookup
 * returned null.
 */
package app.homeaction;

import com.ixroro.business.router.homeaction.HomeActionService;

import com.alibaba.android.arouter.launcher.ARouter;

public class HomeActionClient {
    public HomeActionService service;
    public static final String ROUTE_PATH = "/HomePage/HomePageAction";

    public HomeActionClient() {
        ARouter.getInstance().inject(this);
        service = ARouter.getInstance().navigation(HomeActionService.class);
    }

    public void recreatePage(int index) {
        if (service != null) service.recreate(index);
    }

    public void selectPage(int index) {
        if (service != null) service.setCurrentPage(index);
    }
}
