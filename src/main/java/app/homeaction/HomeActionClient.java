package app.homeaction;

import com.ixroro.business.router.homeaction.HomeActionService;

import app.router.AppHelper;

public class HomeActionClient {
    public HomeActionService service;
    public static final String ROUTE_PATH = "/HomePage/HomePageAction";

    public HomeActionClient() {
        AppHelper.getInstance().register(this);
        // The lookup can yield null. recreatePage and selectPage then do nothing.
        service = AppHelper.getInstance().getService(HomeActionService.class);
    }

    public void recreatePage(int index) {
        if (service != null) service.recreate(index);
    }

    public void selectPage(int index) {
        if (service != null) service.setCurrentPage(index);
    }
}
