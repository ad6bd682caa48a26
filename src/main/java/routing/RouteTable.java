package routing;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Looks up the class registered for a route path.
 */
public class RouteTable {

    /** The @Route class of path, or null when no class has that path. */
    public static Class getRouteClass(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            return null;
        }
        return postcard.getDestination();
    }
}
