package refresh;

import com.ixroro.business.refreshlayout.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 刷新监听器
 */
public interface RefreshListener {

    /**
     * 下拉刷新监听
     */
    void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction);

    /**
     * 下拉刷新正在释放
     *
     * @param refreshLayout 下拉刷新控件
     * @param fraction      当前滑动百分比
     */
    void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction);

    /**
     * 刷新开始回调（下拉、上拉）
     */
    void onRefresh();

    /**
     * 上拉加载监听
     */
    void onPullingUp(TwinklingRefreshLayout refreshLayout, float fraction);

    /**
     * 上拉加载更多正在释放
     *
     * @param refreshLayout 下拉刷新控件
     * @param fraction      当前滑动百分比
     */
    void onPullUpReleasing(TwinklingRefreshLayout refreshLayout, float fraction);

    /**
     * 下拉刷新开始
     *
     * @param refreshLayout 下拉刷新控件
     */
    void onRefreshBegin(TwinklingRefreshLayout refreshLayout);

    /**
     * 上拉加载开始
     *
     * @param refreshLayout 下拉刷新控件
     */
    void onLoadMoreBegin(TwinklingRefreshLayout refreshLayout);

    /**
     * 完成下拉刷新
     */
    void onFinishRefresh();

    /**
     * 完成上拉加载
     */
    void onFinishLoadMore();

    /**
     * 刷新取消
     */
    void onRefreshCanceled();
}
