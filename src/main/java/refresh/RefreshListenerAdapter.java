/*
 * Gives every RefreshListener callback an empty body, so a subclass overrides only the events it
 * needs and any other callback does nothing. The class is abstract although it declares no
 * abstract methods, so it can only be used through a subclass.
 */
package refresh;

import com.ixroro.business.refreshlayout.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 刷新监听器的默认空实现
 */
public abstract class RefreshListenerAdapter implements RefreshListener {
    @Override
    public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {

    }

    @Override
    public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onPullingUp(TwinklingRefreshLayout refreshLayout, float fraction) {

    }

    @Override
    public void onPullUpReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {

    }

    @Override
    public void onRefreshBegin(TwinklingRefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMoreBegin(TwinklingRefreshLayout refreshLayout) {

    }

    @Override
    public void onFinishRefresh() {

    }

    @Override
    public void onFinishLoadMore() {

    }

    @Override
    public void onRefreshCanceled() {

    }
}
