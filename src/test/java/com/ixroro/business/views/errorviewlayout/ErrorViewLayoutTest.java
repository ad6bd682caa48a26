/*
 * A list fragment whose view model fakes its loads: OfflineVM's flags decide whether loadData
 * reports an error, a row or an empty page, and the test flips them between loads. The first test
 * goes from the initial failed load, through the error button's reload, to an empty refresh. The
 * second test drives ErrorViewHelper directly on a bare FrameLayout.
 */
package com.ixroro.business.views.errorviewlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.business.common.blist.CoreBaseFragmentListModel;
import com.ixroro.business.common.blist.CoreBaseFragmentListVM;
import com.ixroro.business.common.blist.CoreBaseListFragment;
import com.ixroro.business.common.blist.CoreBaseListFragmentTest.RowsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.network.HttpClient;
import app.network.NetworkInit;
import errorview.ErrorViewHelper;

/**
 * The list screen's error view: a failed load shows the network error over the list, its
 * "重新加载" button loads page 1 again and the view goes once the rows are there; an empty page
 * shows "暂无数据".
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorViewLayoutTest {

    public static class OfflineVM extends CoreBaseFragmentListVM<Object> {
        /**
         * Both flags are read on each loadData call, so changing them affects only later loads.
         */
        boolean offline = true, empty;

        @Override
        public Object createFilterParam() {
            return null;
        }

        @Override
        public void loadData(int pageNo) {
            // What the request's subscriber does on a failure or a reply.
            if (offline) {
                showError();
                return;
            }
            CoreBaseFragmentListModel<String> model = new CoreBaseFragmentListModel<>();
            // Either one row named after the page (row1 for page 1) or no rows when empty. The
            // ArrayList copy keeps the list resizable.
            model.list = new ArrayList<>(empty ? Arrays.asList() : Arrays.asList("row" + pageNo));
            // The rows are in listData before showContent or showEmpty is called.
            listData.set(model);
            if (empty) showEmpty(); else showContent();
        }
    }

    public static class OfflineFragment extends CoreBaseListFragment<OfflineVM, RowsAdapter> {
        @Override
        public OfflineVM createViewModel() {
            return createViewModel(new OfflineVM());
        }

        @Override
        public RowsAdapter createAdapter() {
            return new RowsAdapter(mContext);
        }

        @Override
        public void initViews() {
        }
    }

    @Before
    public void initNetwork() {
        // HttpClient.instance is static, so the client is set up only when no earlier test has
        // done so.
        if (HttpClient.instance == null) {
            NetworkInit.init(RuntimeEnvironment.getApplication());
        }
    }

    /**
     * Looks only at direct children and returns the first error layout, or null when there is
     * none.
     */
    private static ErrorViewLayout errorView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ErrorViewLayout) return (ErrorViewLayout) group.getChildAt(i);
        }
        return null;
    }

    @Test
    public void networkErrorReloadsThePage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OfflineFragment fragment = new OfflineFragment();
        // commitNow adds the fragment synchronously. Idle then runs the posted work, and with
        // offline still true the error view is expected right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ErrorViewLayout error = errorView(fragment.mBinding.refreshLayout);
        assertEquals("重新加载", error.binding.errorBtn.getText().toString());

        // Cleared before the click so that the reload it triggers succeeds.
        fragment.viewModel.offline = false;
        error.binding.errorBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("row1"), fragment.adapter.getDatas());
        // Null means the error view was removed from the refresh layout once the rows were shown.
        assertNull(errorView(fragment.mBinding.refreshLayout));

        fragment.viewModel.empty = true;
        // Refreshes page 1 again, this time with no rows.
        fragment.viewModel.onRefresh(1);
        shadowOf(Looper.getMainLooper()).idle();
        error = errorView(fragment.mBinding.refreshLayout);
        assertEquals("暂无数据", error.binding.errorInfo.getText().toString());
    }

    @Test
    public void anEmptyPageAfterANetworkErrorDropsTheNetworkMessage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout group = new FrameLayout(activity);
        activity.setContentView(group);
        ErrorViewHelper.showNetError(group, null, "重新加载", null);
        // The empty view replaces the network error on the same group. Its sub text is expected to
        // be hidden rather than keep the network message.
        ErrorViewHelper.showEmptyView(group, "", "返回", null);
        ErrorViewLayout error = ErrorViewHelper.getErrorView(group);
        assertEquals(View.GONE, error.binding.errorSubText.getVisibility());
    }
}
